package unnamed;

import java.util.List;

/** Stand-in for Minecraft's item: made with an id, it takes 256 + id and registers itself in e. */
public class up {
	public static final up[] e = new up[32000];

	public static final up m = new up(7).b("coal"), n = new up(8).b("diamond"), o = new up(9).b("ingotIron"),
			p = new up(10).b("ingotGold"), D = new up(24).b("stick"), ap = new up(33), aw = new up(69).b("bucket"),
			ay = new up(71).d(1).b("bucketLava"), aC = new up(75), bn = new up(112), bo = new up(113).b("blazeRod"),
			bx = new up(143), bA = new up(146), bp = new up(114);

	static {
		ay.containerItem = aw;
	}

	public final int cj;
	public int maxStack = 64;
	public int maxDamage;
	public int iconIndex;
	public String name = "item.null";
	public tj tab;
	/** What a used-up stack of this item leaves behind. */
	public up containerItem;
	private String textureFile = "/gui/items.png";

	public up(int id) {
		cj = 256 + id;
		e[cj] = this;
	}

	public up d(int maxStack) { this.maxStack = maxStack; return this; }

	public up a(tj tab) { this.tab = tab; return this; }

	public up b(int column, int row) { iconIndex = column + row * 16; return this; }

	public up b(String name) { this.name = "item." + name; return this; }

	public up e(int maxDamage) { this.maxDamage = maxDamage; return this; }

	/** The icon for a damage value. */
	public int b(int damage) { return iconIndex; }

	public void setTextureFile(String file) { textureFile = file; }

	public String getTextureFile() { return textureFile; }

	public ur getContainerItemStack(ur stack) { return containerItem == null ? null : new ur(containerItem); }

	/** The name key of a stack of this item. */
	public String nameKey(ur stack) { return name; }

	/** Used by a player on a block. */
	public boolean a(ur stack, qx player, yc world, int x, int y, int z, int side, float hx, float hy, float hz) { return false; }

	/** Adds the tooltip lines. */
	public void a(ur stack, qx player, List lines, boolean advanced) {}
}
