package ic2.api;

/** Stand-in for IC2's direction. */
public enum Direction {
	XN, XP, YN, YP, ZN, ZP
}
