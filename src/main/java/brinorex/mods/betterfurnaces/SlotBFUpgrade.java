package brinorex.mods.betterfurnaces;

import unnamed.la;
import unnamed.sr;
import unnamed.up;
import unnamed.ur;

/**
 * Slot for the upgrade positions (inventory 6 to 8). Only items that BetterFurnaces.isUpgrade
 * accepts can be placed here.
 */
public class SlotBFUpgrade extends sr
{
	private ContainerBetterFurnace container;
	private boolean closing;
	public SlotBFUpgrade(la furnace, int furnaceInvID, int x, int y, ContainerBetterFurnace container, boolean closing)
	{
		super(furnace, furnaceInvID, x, y);
		this.container = container;
		this.closing = closing;
	}

	/**
	 * Check if the stack is a valid item for this slot. Only upgrades are accepted.
	 */
	public boolean a(ur stack)//tells youn what item is allowed in this slot.
	{
		up item = stack.b();
		if (BetterFurnaces.isUpgrade(item))
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns 1 for every upgrade slot.
	 */
	public int a()
	{
		return 1;
	}
}
