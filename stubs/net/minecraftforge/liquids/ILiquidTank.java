package net.minecraftforge.liquids;

/** Stand-in for Forge's liquid tank. */
public interface ILiquidTank {
	LiquidStack getLiquid();

	int getCapacity();

	int fill(LiquidStack resource, boolean doFill);

	LiquidStack drain(int maxDrain, boolean doDrain);
}
