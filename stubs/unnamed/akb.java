package unnamed;

/** Stand-in for Minecraft's block with a tile entity: added, it stores its new tile; broken, it removes it. */
public abstract class akb extends amq {
	protected akb(int id, agi material) { super(id, material); }

	/** The new tile entity for this block, or null. */
	public abstract any a(yc world);

	@Override
	public void g(yc world, int x, int y, int z) {
		any tile = a(world);
		if (tile != null)
			world.a(x, y, z, tile);
	}

	@Override
	public void a(yc world, int x, int y, int z, int id, int meta) { world.removeTile(x, y, z); }
}
