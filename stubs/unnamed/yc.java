package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for Minecraft's world: block ids, metadata and tile entities by place, and the
 * entities spawned, particles and sounds kept so that they can be read back.
 */
public class yc implements ym {
	private record Pos(int x, int y, int z) {}

	public record Particle(String name, double x, double y, double z) {}

	/** True on the client side. */
	public final boolean I;
	public final Random t = new Random();
	private final Map<Pos, int[]> blocks = new HashMap<>();
	private final Map<Pos, any> tiles = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<Particle> particles = new ArrayList<>();
	public final List<String> sounds = new ArrayList<>();

	public yc(boolean client) { I = client; }

	public any q(int x, int y, int z) { return tiles.get(new Pos(x, y, z)); }

	public int a(int x, int y, int z) { return blocks.getOrDefault(new Pos(x, y, z), new int[2])[0]; }

	public int h(int x, int y, int z) { return blocks.getOrDefault(new Pos(x, y, z), new int[2])[1]; }

	/** Sets a block: the old block's broken handler, metadata 0, then the new block's added handler. */
	public boolean b(int x, int y, int z, int id) {
		int old = a(x, y, z);
		if (old == id)
			return false;
		if (amq.p[old] != null)
			amq.p[old].a(this, x, y, z, old, h(x, y, z));
		blocks.put(new Pos(x, y, z), new int[] { id, 0 });
		if (amq.p[id] != null)
			amq.p[id].g(this, x, y, z);
		return true;
	}

	public void c(int x, int y, int z, int meta) { blocks.get(new Pos(x, y, z))[1] = meta; }

	public void a(int x, int y, int z, any tile) {
		tile.k = this;
		tile.l = x;
		tile.m = y;
		tile.n = z;
		tiles.put(new Pos(x, y, z), tile);
	}

	/** Removes the tile at a place and invalidates it. */
	public void removeTile(int x, int y, int z) {
		any tile = tiles.remove(new Pos(x, y, z));
		if (tile != null)
			tile.w_();
	}

	public boolean d(Entity entity) { return entities.add(entity); }

	public void a(String name, double x, double y, double z, double dx, double dy, double dz) {
		particles.add(new Particle(name, x, y, z));
	}

	public void a(double x, double y, double z, String sound, float volume, float pitch) { sounds.add(sound); }
}
