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

	public ItemSpecialUpgrade(int id, int texture_y, String itemName, int maxdamage, boolean upgrade, String... toDisplay)
	{
		super(id);
		display = toDisplay;
		setTextureFile("/brinorex/mods/betterfurnaces/sprites/Blocks.png");
		d(1);
		a(BetterFurnaces.instance.creativeTab);
		b(4, texture_y);
		b(itemName);
		e(maxdamage);
		isUpgrade = upgrade;
	}

	public boolean a(ur stack, qx par2EntityPlayer, yc world, int x, int y, int z, int par7, float par8, float par9, float par10)
	{
		// Items that BetterFurnaces.isUpgrade accepts do nothing when used on a block. They go
		// into the upgrade slots instead.
		if(BetterFurnaces.isUpgrade(this)) {
			return false;
		}
		// Acts only when world.I is false and the player's ah() is true.
		if(world.I || !par2EntityPlayer.ah()) return false;
		any tileentity = world.q(x, y, z);
		if (tileentity instanceof TileEntityBetterFurnace)
		{
			((TileEntityBetterFurnace)tileentity).hasStorageUpgrade = true;
			if (par2EntityPlayer instanceof iq)//sends the furnace's update packet to the client
			{
				iq mpPlayer = (iq)par2EntityPlayer;
				ef packet = tileentity.l();
				mpPlayer.a.b(packet);
			}
			// One item is used up unless the player's cd.d is set.
			if (!par2EntityPlayer.cd.d)
			{
				ur stack1 = par2EntityPlayer.bS();
				--stack1.a;
				if (stack1.a == 0)
				{
					stack1 = null;
				}
			}
			return true;
		}
		return false;
	}

	public void a(ur stack, qx par2EntityPlayer, List par3List, boolean par4)
	{
		par3List.add("For a BetterFurnace");
		for (String line : display)
		{
			par3List.add(line);
		}
	}
}
