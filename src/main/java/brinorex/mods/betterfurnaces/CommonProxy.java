/*
 * GUI handler whose server side builds a ContainerBetterFurnace for the tile entity at the given
 * position, while the client side returns null.
 */
package brinorex.mods.betterfurnaces;

import cpw.mods.fml.common.network.IGuiHandler;

import unnamed.qx;
import unnamed.yc;

public class CommonProxy implements IGuiHandler
	{
		// Client stuff
		public void registerRenderInfo()
		{
			// Nothing here as the server doesn't render graphics!
		}

		public Object getServerGuiElement(int ID, qx player, yc world, int x, int y, int z)
		{
			// The container's storage layout comes from the tile entity's own hasStorageUpgrade
			// flag, and the ID argument is not consulted.
			return new ContainerBetterFurnace(player.bJ, (TileEntityBetterFurnace)world.q(x, y, z), ((TileEntityBetterFurnace)world.q(x, y, z)).hasStorageUpgrade);
		}
		
		public Object getClientGuiElement(int ID, qx player, yc world, int x, int y, int z)
		{
			return null;
		}
		
	}
