package unnamed;

/** Stand-in for Minecraft's dropped item entity. */
public class px extends Entity {
	private final ur stack;

	public px(yc world, double x, double y, double z, ur stack) {
		super(world);
		posX = x;
		posY = y;
		posZ = z;
		this.stack = stack;
	}

	public ur d() { return stack; }
}
