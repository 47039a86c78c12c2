package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's container: its slots, its listeners and the stack merge of shift-clicks. */
public abstract class rq {
	public List<sr> c = new ArrayList<>();
	public List<rw> e = new ArrayList<>();

	protected sr a(sr slot) {
		c.add(slot);
		return slot;
	}

	public void a(rw listener) { e.add(listener); }

	/** Sends the changes to the listeners. */
	public void b() {}

	/** A progress value from the server. */
	public void b(int id, int value) {}

	public abstract boolean a(qx player);

	/** Shift-click on a slot. */
	public ur b(qx player, int slot) { return null; }

	/**
	 * Merges a stack into the slots from..to-1 (backwards when reverse): first onto stacks of the
	 * same item and damage, then into the first empty slot. True when anything moved.
	 */
	protected boolean a(ur stack, int from, int to, boolean reverse) {
		boolean moved = false;
		for (int i = 0; i < to - from && stack.a > 0; i++) {
			sr slot = c.get(reverse ? to - 1 - i : from + i);
			ur held = slot.c();
			int room = held == null ? 0 : Math.min(stack.d(), slot.a()) - held.a;
			if (held != null && held.a(stack) && room > 0) {
				int n = Math.min(room, stack.a);
				held.a += n;
				stack.a -= n;
				slot.e();
				moved = true;
			}
		}
		for (int i = 0; i < to - from && stack.a > 0; i++) {
			sr slot = c.get(reverse ? to - 1 - i : from + i);
			if (slot.c() == null) {
				slot.c(stack.a(Math.min(stack.a, slot.a())));
				return true;
			}
		}
		return moved;
	}
}
