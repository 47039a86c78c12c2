package unnamed;

/** Stand-in for Minecraft's tile-data packet: the place, an action and the NBT data e. */
public class fg extends ef {
	public final int a, b, c, d;
	public final bq e;

	public fg(int x, int y, int z, int action, bq data) {
		a = x;
		b = y;
		c = z;
		d = action;
		e = data;
	}
}
