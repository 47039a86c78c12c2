package net.minecraftforge.common;

/** Stand-in for Forge's direction. */
public enum ForgeDirection {
	DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN
}
