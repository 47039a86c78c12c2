package unnamed;

/** Stand-in for Minecraft's block material: d is wood (its blocks burn 300), f the furnace's stone-like one. */
public class agi {
	public static final agi d = new agi(true), f = new agi(true), plant = new agi(false), liquid = new agi(false);
	/** Blocks of a solid material are opaque cubes (amq.q). */
	public final boolean solid;

	public agi(boolean solid) { this.solid = solid; }
}
