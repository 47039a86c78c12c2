/*
 * Item for the furnaceIdle block, given four names: iron, gold, diamond and extreme furnace.
 */
package brinorex.mods.betterfurnaces;

import unnamed.ux;

public class ItemBetterFurnace extends ux
{
    public ItemBetterFurnace(int id)
    {
        super(id, BetterFurnaces.instance.furnaceIdle, new String[] { "ironfurnace", "goldfurnace", "diamondfurnace", "extremefurnace" });
    }
}
