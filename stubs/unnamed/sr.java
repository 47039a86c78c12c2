package unnamed;

/** Stand-in for Minecraft's container slot: a place in an inventory. */
public class sr {
	public final la inventory;
	public final int index;

	public sr(la inventory, int index, int x, int y) {
		this.inventory = inventory;
		this.index = index;
	}

	/** Whether the slot may hold the stack. */
	public boolean a(ur stack) { return true; }

	/** The slot's stack limit. */
	public int a() { return inventory.c(); }

	public boolean d() { return c() != null; }

	public ur c() { return inventory.a(index); }

	public void c(ur stack) {
		inventory.a(index, stack);
		e();
	}

	public void e() { inventory.d(); }

	/** A shift-click moved the stack from the first to the second count. */
	public void a(ur moved, ur before) {}

	/** A player took the stack. */
	public void a(qx player, ur stack) { e(); }
}
