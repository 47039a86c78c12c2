package unnamed;

/** Stand-in for Minecraft's living entity. */
public class md extends Entity {
	public md(yc world) { super(world); }
}
