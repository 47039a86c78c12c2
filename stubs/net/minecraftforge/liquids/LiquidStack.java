package net.minecraftforge.liquids;

import unnamed.bq;
import unnamed.ur;

/** Stand-in for Forge's liquid stack: the liquid's item id and metadata, and an amount in mB. */
public class LiquidStack {
	public int itemID, itemMeta, amount;

	public LiquidStack(int itemID, int itemMeta, int amount) {
		this.itemID = itemID;
		this.itemMeta = itemMeta;
		this.amount = amount;
	}

	public boolean isLiquidEqual(LiquidStack other) { return other != null && itemID == other.itemID && itemMeta == other.itemMeta; }

	public ur asItemStack() { return new ur(itemID, 1, itemMeta); }

	public bq writeToNBT(bq nbt) {
		nbt.a("Id", itemID);
		nbt.a("Meta", itemMeta);
		nbt.a("Amount", amount);
		return nbt;
	}

	public static LiquidStack loadLiquidStackFromNBT(bq nbt) { return new LiquidStack(nbt.e("Id"), nbt.e("Meta"), nbt.e("Amount")); }
}
