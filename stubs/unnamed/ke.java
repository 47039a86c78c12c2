package unnamed;

/** Stand-in for Minecraft's math helper. */
public class ke {
	/** Floor. */
	public static int c(double d) { return (int)Math.floor(d); }
}
