/*
 * Server and client container for a TileEntityBetterFurnace. The constructor picks one of two slot
 * layouts from hasStorageUpgrade, and the shift-click method b(qx, int) routes stacks by the same
 * indices. Furnace progress, energy and liquid are sent as numbered values: ids 0–3 are furnace
 * fields, 4 is rounded BuildCraft energy, and 5–7 are liquid amount, id and meta. a(rw) sends them
 * all once, b() sends only changed ones each time it runs, and b(int, int) writes them back on the
 * client for the scaled getters.
 */
package brinorex.mods.betterfurnaces;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.liquids.LiquidStack;

import unnamed.qw;
import unnamed.qx;
import unnamed.rq;
import unnamed.rw;
import unnamed.se;
import unnamed.sr;
import unnamed.ur;
import unnamed.wj;

public class ContainerBetterFurnace extends rq
{
	public TileEntityBetterFurnace furnace;
	public qw invP;
	private int lastCookTime = 0;
	private int lastBurnTime = 0;
	private int lastItemBurnTime = 0;
	private int lastLiquidAmount = 0;
	private int lastLiquidid = 0;
	private int lastLiquidmeta = 0;
	private int lastICEnergyStored = 0;
	private int lastBCEnergyStored = 0;
	public int referenceBCEnergyStored;
	public LiquidStack referenceLiquid;
	private SlotBFUpgrade slotUpgrade1;
	private SlotBFUpgrade slotUpgrade2;
	private SlotBFUpgrade slotUpgrade3;
	
	public ContainerBetterFurnace(qw inventoryPlayer, TileEntityBetterFurnace tileEntity, boolean hasStorageUpgrade)
	{
		referenceBCEnergyStored = 0;
		invP = inventoryPlayer;
		furnace = tileEntity;
		// Writes the flag back to the furnace, so shift-click routing and block drops see the same
		// layout this container builds.
		furnace.hasStorageUpgrade = hasStorageUpgrade;

		// With the upgrade, container indices 0–8 are furnace slots 0–8; without it, only furnace
		// slots 1, 3, 4, 6, 7 and 8 are added, as indices 0–5, and every later index shifts down
		// by three.
		if (hasStorageUpgrade)
		{
			a(new sr(tileEntity, 0, 38, 17));
		}

		a(new sr(tileEntity, 1, 56, 17));

		if (hasStorageUpgrade)
		{
			a(new sr(tileEntity, 2, 38, 53));
		}

		a(new sr(tileEntity, 3, 56, 53));
		a(new se(inventoryPlayer.d, tileEntity, 4, 116, 35));

		if (hasStorageUpgrade)
		{
			a(new se(inventoryPlayer.d, tileEntity, 5, 142, 35));
		}

		slotUpgrade1 = (SlotBFUpgrade)a(new SlotBFUpgrade(tileEntity, 6, 10, 17, this, true));
		slotUpgrade2 = (SlotBFUpgrade)a(new SlotBFUpgrade(tileEntity, 7, 10, 35, this, true));
		slotUpgrade3 = (SlotBFUpgrade)a(new SlotBFUpgrade(tileEntity, 8, 10, 53, this, true));
		int i;

		// Player inventory slots 9–35 come first, then hotbar slots 0–8, giving 9–35 and 36–44
		// with the upgrade, or 6–32 and 33–41 without.
		for (i = 0; i < 3; ++i)
		{
			for (int j = 0; j < 9; ++j)
			{
				a(new sr(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}

		for (i = 0; i < 9; ++i)
		{
			a(new sr(inventoryPlayer, i, 8 + i * 18, 142));
		}
	}

	@Override
	public void a(rw listener)
	{
		super.a(listener);
		listener.a(this, 0, furnace.furnaceCookTime);
		listener.a(this, 1, furnace.furnaceBurnTime);
		listener.a(this, 2, furnace.currentItemBurnTime);
		listener.a(this, 3, furnace.icEnergyStored);

		// Energy and liquid values are sent only when present, so a client that never gets them
		// keeps its zero or null defaults.
		if (furnace.powerprovider != null)
		{
			listener.a(this, 4, Math.round(furnace.powerprovider.getEnergyStored()));
		}

		if (furnace.tank.getLiquid() != null)
		{
			listener.a(this, 5, furnace.tank.getLiquid().amount);
			listener.a(this, 6, furnace.tank.getLiquid().itemID);
			listener.a(this, 7, furnace.tank.getLiquid().itemMeta);
		}
	}

	@Override
	public void b()
	{
		super.b();

		for (int i = 0; i < e.size(); ++i)
		{
			rw listener = (rw)e.get(i);
		
			// Each listener is compared against the same last values, which are only updated after
			// the loop, so every listener gets the same changes.
			if (lastCookTime != furnace.furnaceCookTime)
			{
				listener.a(this, 0, furnace.furnaceCookTime);
			}
		
			if (lastBurnTime != furnace.furnaceBurnTime)
			{
				listener.a(this, 1, furnace.furnaceBurnTime);
			}
		
			if (lastItemBurnTime != furnace.currentItemBurnTime)
			{
				listener.a(this, 2, furnace.currentItemBurnTime);
			}
		
			if (lastICEnergyStored != furnace.icEnergyStored)
			{
				listener.a(this, 3, furnace.icEnergyStored);
			}

			if (furnace.powerprovider != null)
			{
				if (lastBCEnergyStored != Math.round(furnace.powerprovider.getEnergyStored()))
				{
					listener.a(this, 4, Math.round(furnace.powerprovider.getEnergyStored()));
				}
			}

			if (furnace.tank.getLiquid() != null)
			{
				// Liquid id and meta are sent before the amount here, the reverse of a(rw).
				if (lastLiquidid != furnace.tank.getLiquid().itemID)
				{
					listener.a(this, 6, furnace.tank.getLiquid().itemID);
				}

				if (lastLiquidmeta != furnace.tank.getLiquid().itemMeta)
				{
					listener.a(this, 7, furnace.tank.getLiquid().itemMeta);
				}

				if (lastLiquidAmount != furnace.tank.getLiquid().amount)
				{
					listener.a(this, 5, furnace.tank.getLiquid().amount);
				}
			}
			else if (lastLiquidAmount != 0)
			{
				listener.a(this, 5, 0);
			}
		}

		lastCookTime = furnace.furnaceCookTime;
		lastBurnTime = furnace.furnaceBurnTime;
		lastItemBurnTime = furnace.currentItemBurnTime;
		lastICEnergyStored = furnace.icEnergyStored;

	    if (furnace.powerprovider != null)
	    {
	    	lastBCEnergyStored = Math.round(furnace.powerprovider.getEnergyStored());
	    }

		if (furnace.tank.getLiquid() != null)
		{
			lastLiquidAmount = furnace.tank.getLiquid().amount;
			lastLiquidid = furnace.tank.getLiquid().itemID;
			lastLiquidmeta = furnace.tank.getLiquid().itemMeta;
		}
		else
		{
			// Amount 0 is sent once when the tank empties. Id and meta are reset too, so a refill
			// sends them again.
			lastLiquidAmount = 0;
			lastLiquidid = 0;
			lastLiquidmeta = 0;
		}
	}

	@SideOnly(Side.CLIENT)
	public void b(int id, int value)
	{
		if (id == 0)
		{
			furnace.furnaceCookTime = value;
		}

		if (id == 1)
		{
			furnace.furnaceBurnTime = value;
		}

		if (id == 2)
		{
			furnace.currentItemBurnTime = value;
		}

		if (id == 3)
		{
			furnace.icEnergyStored = value;
		}

		if (id == 4)
		{
			referenceBCEnergyStored = value;
		}

		// Liquid values may arrive in any order, so a missing referenceLiquid is created from
		// whichever part comes first, with 1 or 0 for the others; an amount of 0 drops the
		// reference.
		if (id == 5)
		{
			if (referenceLiquid == null)
			{
				referenceLiquid = new LiquidStack(1, 0, value);
			}
			else
			{
				referenceLiquid.amount = value;
				if (value == 0) referenceLiquid = null;
			}
		}

		if (id == 6)
		{
			if (referenceLiquid == null)
			{
				referenceLiquid = new LiquidStack(value, 0, 1);
			}
			else
			{
				referenceLiquid.itemID = value;
			}
		}
		if (id == 7)
		{
			if (referenceLiquid == null)
			{
				referenceLiquid = new LiquidStack(1, value, 1);
			}
			else
			{
				referenceLiquid.itemMeta = value;
			}
		}
	}

	public int getBCEnergyScaled(int scale)
	{
		// Integer arithmetic: 250 stored with scale 50 and a maximum of 1000 gives 12500 / 1000 =
		// 12.
		if (furnace.powerprovider != null)
			return referenceBCEnergyStored * scale / furnace.powerprovider.getMaxEnergyStored();
		else
			return 0;
	}
	
	public boolean a(qx player)
	{
		return furnace.a_(player);
	}

	public ur b(qx player, int slotIndex)//shift
	{
		ur copy = null;
		sr slot = (sr)c.get(slotIndex);

		if (slot != null && slot.d())
		{
			ur stack = slot.c();
			copy = stack.l();

			// Indices 0, 1 and 2 get smeltables, fuel and output here, and 3–5 the upgrades,
			// matching the six-slot layout built without the upgrade.
			if(!furnace.hasStorageUpgrade) {
				// Index 2 is the se slot; its stack goes to player slots 6–41, with true as the
				// last argument, unlike the other calls.
				if (slotIndex == 2)
				{
					if (!a(stack, 6, 42, true))
					{
						return null;
					}

					slot.a(stack, copy);
				}
				else if (slotIndex != 1 && slotIndex != 0 && slotIndex != 3 && slotIndex != 4 && slotIndex != 5)
				{
					if (wj.a().getSmeltingResult(stack) != null)//tell it is smeltable with vanilla furnace.
					{
						if (!a(stack, 0, 1, false))
						{
							return null;
						}
					}
					else if (furnace.isItemFuel(stack) || BetterFurnaces.isFuelSource(stack.b()))
					{
						if (!a(stack, 1, 2, false))
						{
							return null;
						}
					}
					else if (BetterFurnaces.isUpgrade(stack.b()))
					{
						if (!a(stack, 3, 6, false))
						{
							return null;
						}
					}
					else if (slotIndex >= 6 && slotIndex < 33)
					{
						if (!a(stack, 33, 42, false))
						{
							return null;
						}
					}
					else if (slotIndex >= 33 && slotIndex < 42 && !a(stack, 6, 33, false))//hotbar
					{
						return null;
					}
				}
				else if (!a(stack, 6, 42, false))// from furnace slots to inventory
				{
					return null;
				}

				if (stack.a == 0)
				{
					slot.c(null);
				}
				else
				{
					slot.e();
				}

				// Returns null when the count is unchanged, which also stops the caller from
				// repeating the transfer.
				if (stack.a == copy.a)
				{
					return null;
				}
			}
			else
			{
				// With the upgrade, indices 4 and 5 are the two se slots and take the same
				// true-flagged path into player slots 9–44.
				if (slotIndex != 4 && slotIndex != 5)
				{
					if (slotIndex != 0 && slotIndex != 1 && slotIndex != 2 && slotIndex != 3 && slotIndex != 6 && slotIndex != 7 && slotIndex != 8)//player inventory
					{
						if (wj.a().getSmeltingResult(stack) != null)
						{
							if (!a(stack, 0, 2, false))
							{
								return null;
							}
						}
						else if (furnace.isItemFuel(stack) || BetterFurnaces.isFuelSource(stack.b()))
						{
							if (!a(stack, 2, 4, false))
							{
								return null;
							}
						}
						else if (BetterFurnaces.isUpgrade(stack.b()))
						{
							if (!a(stack, 6, 9, false))
							{
								return null;
							}
						}
						else if (slotIndex >= 9 && slotIndex < 36)
						{
							if (!a(stack, 36, 45, false))
							{
								return null;
							}
						}
						else if (slotIndex >= 36 && slotIndex < 45 && !a(stack, 9, 36, false))
						{
							return null;
						}
					}
					else if (!a(stack, 9, 45, false))// from input, fuel or upgrade slots to inventory
					{
						return null;
					}
				}
				else//pull from output
				{
					if (!a(stack, 9, 45, true))//pull from furnace to inventory. if not ok,returns null
					{
						return null;
					}

					slot.a(stack, copy);
				}

				if (stack.a == 0)
				{
					slot.c(null);
				}
				else
				{
					slot.e();
				}

				if (stack.a == copy.a)
				{
					return null;
				}

			}
			slot.a(player, stack);
		}
		return copy;
	}

	public int getScaledLiquid(int scale)
	{
		// Float division, then truncation: amount 3000 of capacity 8000 at scale 58 gives 0.375 ×
		// 58 = 21.75, returned as 21.
		return this.referenceLiquid != null ? (int)((float)this.referenceLiquid.amount / this.furnace.tank.getCapacity() * scale) : 0;
	}
	
	public int getFuelId(){
		return this.referenceLiquid != null ? this.referenceLiquid.itemID : 0;
	}
	public int getFuelMeta(){
		return this.referenceLiquid != null ? this.referenceLiquid.itemMeta : 0;
	}
	
}
