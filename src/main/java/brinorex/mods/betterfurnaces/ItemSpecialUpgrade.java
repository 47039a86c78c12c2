/*
 * Upgrade item that stores its tooltip lines and its isUpgrade flag. Used on a
 * TileEntityBetterFurnace by a player for whom ah() is true, outside world.I, it sets
 * hasStorageUpgrade, sends the tile entity's packet to an iq player, and lowers the held count
 * outside the cd.d case. Its list method adds a fixed heading and then each display line.
 */
package brinorex.mods.betterfurnaces;

import java.util.List;

import unnamed.any;
import unnamed.ef;
import unnamed.iq;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemSpecialUpgrade extends up
{
	public String[] display;
	public boolean isUpgrade;

	public ItemSpecialUpgrade(int id, int iconRow, String itemName, int maxdamage, boolean upgrade, String... toDisplay)
	{
		super(id);
		display = toDisplay;
		setTextureFile(Version.texFile);
		d(1);
		a(BetterFurnaces.instance.creativeTab);
		b(4, iconRow);
		b(itemName);
		e(maxdamage);
		isUpgrade = upgrade;
	}

	public boolean a(ur stack, qx player, yc world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// Items that BetterFurnaces.isUpgrade accepts stop here, so only the others can set the
		// storage flag.
		if(BetterFurnaces.isUpgrade(this)) {
			return false;
		}
		if(world.I || !player.ah()) return false;
		any tileentity = world.q(x, y, z);
		if (tileentity instanceof TileEntityBetterFurnace)
		{
			((TileEntityBetterFurnace)tileentity).hasStorageUpgrade = true;
			if (player instanceof iq)//sends the furnace's update packet to the client
			{
				iq mpPlayer = (iq)player;
				ef packet = tileentity.l();
				mpPlayer.a.b(packet);
			}
			if (!player.cd.d)
			{
				ur held = player.bS();
				--held.a;
				if (held.a == 0)
				{
					held = null;
				}
			}
			return true;
		}
		return false;
	}

	public void a(ur stack, qx player, List lines, boolean advanced)
	{
		lines.add("For a BetterFurnace");
		for (String line : display)
		{
			lines.add(line);
		}
	}
}
