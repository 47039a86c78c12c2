package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's tile entity: its world and place, NBT with its registered id, validity. */
public class any {
	private static final Map<Class<?>, String> ids = new HashMap<>();

	public yc k;
	public int l, m, n;
	public boolean invalid;

	/** Registers a tile entity class under an id. */
	public static void a(Class<?> type, String id) { ids.put(type, id); }

	public void a(bq nbt) {
		l = nbt.e("x");
		m = nbt.e("y");
		n = nbt.e("z");
	}

	public void b(bq nbt) {
		nbt.a("id", ids.get(getClass()));
		nbt.a("x", l);
		nbt.a("y", m);
		nbt.a("z", n);
	}

	public void g() {}

	public void d() {}

	public int p() { return k.h(l, m, n); }

	public void s() { invalid = false; }

	public void w_() { invalid = true; }

	public ef l() { return null; }

	public void onChunkUnload() {}

	public void onDataPacket(ce net, fg packet) {}
}
