package net.minecraftforge.liquids;

import unnamed.any;

/** Stand-in for Forge's liquid tank: one liquid up to its capacity; getLiquid() is the tank's own stack. */
public class LiquidTank implements ILiquidTank {
	private LiquidStack liquid;
	private final int capacity;

	public LiquidTank(LiquidStack liquid, int capacity, any tile) {
		this.liquid = liquid;
		this.capacity = capacity;
	}

	public LiquidStack getLiquid() { return liquid; }

	public void setLiquid(LiquidStack liquid) { this.liquid = liquid; }

	public int getCapacity() { return capacity; }

	/** The amount that fits (and is filled, with doFill) of the same liquid. */
	public int fill(LiquidStack resource, boolean doFill) {
		if (resource == null || liquid != null && !liquid.isLiquidEqual(resource))
			return 0;
		int filled = Math.min(resource.amount, capacity - (liquid == null ? 0 : liquid.amount));
		if (doFill && filled > 0) {
			if (liquid == null)
				liquid = new LiquidStack(resource.itemID, resource.itemMeta, 0);
			liquid.amount += filled;
		}
		return filled;
	}

	/** Up to maxDrain of the liquid, taken with doDrain; the tank empties at 0. */
	public LiquidStack drain(int maxDrain, boolean doDrain) {
		if (liquid == null)
			return null;
		LiquidStack drained = new LiquidStack(liquid.itemID, liquid.itemMeta, Math.min(maxDrain, liquid.amount));
		if (doDrain) {
			liquid.amount -= drained.amount;
			if (liquid.amount <= 0)
				liquid = null;
		}
		return drained;
	}
}
