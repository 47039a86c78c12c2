package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Stand-in for Minecraft's block. Every block registers itself by id in p (q tells whether it is
 * an opaque cube) and gets a plain block item (vq) unless an item already holds its id.
 */
public class amq {
	public static final amq[] p = new amq[4096];
	public static final boolean[] q = new boolean[4096];
	public static final StepSound i = new StepSound("stone");

	public static final amq w = new amq(4, agi.f), B = new amq(6, agi.plant), G = new amq(11, agi.liquid).b("lava"),
			J = new amq(14, agi.f), K = new amq(15, agi.f), L = new amq(16, agi.f), Q = new amq(21, agi.f),
			R = new amq(22, agi.f), P = new amq(20, agi.f), ac = new amq(33, agi.f), ax = new amq(54, agi.d),
			az = new amq(56, agi.f), aA = new amq(57, agi.f), aE = new amq(61, agi.f), aQ = new amq(73, agi.f),
			ap = new amq(42, agi.f), as = new amq(49, agi.f), bR = new amq(126, agi.d), bU = new amq(129, agi.f);

	public final int cm;
	public int cl;
	public final agi cB;
	public String name = "tile.null";
	public tj tab;
	public float light, hardness, resistance;
	public StepSound sound;
	private String textureFile = "/terrain.png";

	public amq(int id, agi material) {
		cm = id;
		cB = material;
		p[id] = this;
		q[id] = material.solid;
		if (up.e[id] == null)
			new vq(id - 256);
	}

	public amq a(tj tab) { this.tab = tab; return this; }

	public amq b(String name) { this.name = "tile." + name; return this; }

	public amq a(float light) { this.light = light; return this; }

	public amq c(float hardness) { this.hardness = hardness; return this; }

	public amq b(float resistance) { this.resistance = resistance; return this; }

	public amq a(StepSound sound) { this.sound = sound; return this; }

	public void setTextureFile(String file) { textureFile = file; }

	public String getTextureFile() { return textureFile; }

	/** The id dropped when broken. */
	public int a(int meta, Random rand, int fortune) { return cm; }

	/** The damage of the dropped stack. */
	public int b(int meta) { return 0; }

	/** The stacks listed in the creative tab. */
	public void a(int id, tj tab, List list) { list.add(new ur(id, 1, 0)); }

	/** Added to the world. */
	public void g(yc world, int x, int y, int z) {}

	/** Broken: the old id and metadata. */
	public void a(yc world, int x, int y, int z, int id, int meta) {}

	/** Right-clicked by a player. */
	public boolean a(yc world, int x, int y, int z, qx player, int side, float hx, float hy, float hz) { return false; }

	/** Placed by a living entity. */
	public void a(yc world, int x, int y, int z, md placer) {}

	/** The texture of a side in the world. */
	public int d(ym world, int x, int y, int z, int side) { return a(side, world.h(x, y, z)); }

	/** The texture of a side for a metadata. */
	public int a(int side, int meta) { return cl; }

	/** A display tick on the client. */
	public void a(yc world, int x, int y, int z, Random rand) {}
}
