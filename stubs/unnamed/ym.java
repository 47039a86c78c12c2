package unnamed;

/** Stand-in for Minecraft's block access: tile, block id and metadata at a place. */
public interface ym {
	any q(int x, int y, int z);

	int a(int x, int y, int z);

	int h(int x, int y, int z);
}
