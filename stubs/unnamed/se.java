package unnamed;

/** Stand-in for Minecraft's furnace output slot: nothing can be put in. */
public class se extends sr {
	public se(qx player, la inventory, int index, int x, int y) { super(inventory, index, x, y); }

	@Override
	public boolean a(ur stack) { return false; }
}
