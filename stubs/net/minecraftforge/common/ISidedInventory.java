package net.minecraftforge.common;

/** Stand-in for Forge's sided inventory: the slots that automation reaches from a side. */
public interface ISidedInventory {
	int getStartInventorySide(ForgeDirection side);

	int getSizeInventorySide(ForgeDirection side);
}
