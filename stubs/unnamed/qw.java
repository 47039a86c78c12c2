package unnamed;

/** Stand-in for Minecraft's player inventory: 27 main slots after the 9 of the hotbar, and its player. */
public class qw implements la {
	public qx d;
	public int currentItem;
	private final ur[] items = new ur[36];

	public qw(qx player) { d = player; }

	/**
	 * Gives 36, without the four armour slots that follow these in Minecraft's player inventory.
	 */
	public int k_() { return items.length; }

	public ur a(int slot) { return items[slot]; }

	public ur a(int slot, int amount) {
		ur stack = items[slot];
		if (stack == null || stack.a <= amount) {
			items[slot] = null;
			return stack;
		}
		return stack.a(amount);
	}

	public ur a_(int slot) { return a(slot, Integer.MAX_VALUE); }

	public void a(int slot, ur stack) { items[slot] = stack; }

	public String b() { return "container.inventory"; }

	public int c() { return 64; }

	public void d() {}

	public boolean a_(qx player) { return true; }

	public void l_() {}

	public void f() {}
}
