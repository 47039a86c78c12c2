package unnamed;

/** Stand-in for Minecraft's render helper: item lighting off (a) and on (b); nothing to light here. */
public class arw {
	public static void a() {}

	public static void b() {}
}
