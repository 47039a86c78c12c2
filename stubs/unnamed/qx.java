package unnamed;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

/** Stand-in for Minecraft's player: inventory, sneaking, creative mode, the open container and screen. */
public class qx extends md {
	public qw bJ = new qw(this);
	public PlayerCapabilities cd = new PlayerCapabilities();
	public boolean sneaking;
	public rq openContainer;
	public Object screen;

	public qx(yc world) { super(world); }

	public boolean ah() { return sneaking; }

	public ur bS() { return bJ.a(bJ.currentItem); }

	public double e(double x, double y, double z) {
		return (posX - x) * (posX - x) + (posY - y) * (posY - y) + (posZ - z) * (posZ - z);
	}

	/**
	 * As FML does: the mod's GUI handler gives the server element, opened as this player's
	 * container, and then, as on the player's client, the client element, kept as the screen.
	 */
	public void openGui(Object mod, int id, yc world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.instance().getGuiHandler(mod);
		openContainer = (rq)handler.getServerGuiElement(id, this, world, x, y, z);
		if (openContainer != null && this instanceof rw)
			openContainer.a((rw)this);
		screen = handler.getClientGuiElement(id, this, world, x, y, z);
	}
}
