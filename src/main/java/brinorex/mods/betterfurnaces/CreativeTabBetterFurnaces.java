package brinorex.mods.betterfurnaces;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.tj;

/**
 * The tab icon is the idle furnace block id.
 */
final class CreativeTabBetterFurnaces extends tj
{
	CreativeTabBetterFurnaces(String label)
	{
		super(label);
	}

	/**
	 * the itemID for the items to be displayed
	 */
	@SideOnly(Side.CLIENT)
	public int e()
	{
		return BetterFurnaces.instance.furnaceIdle.cm;
	}
}
