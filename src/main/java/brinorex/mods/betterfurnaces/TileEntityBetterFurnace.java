package brinorex.mods.betterfurnaces;

import buildcraft.api.fuels.IronEngineFuel;
import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerFramework;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.Direction;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySink;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.ISidedInventory;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;
import net.minecraftforge.oredict.OreDictionary;

import unnamed.agi;
import unnamed.amq;
import unnamed.any;
import unnamed.bq;
import unnamed.by;
import unnamed.ce;
import unnamed.ef;
import unnamed.fg;
import unnamed.la;
import unnamed.qx;
import unnamed.tw;
import unnamed.uo;
import unnamed.up;
import unnamed.ur;
import unnamed.vq;
import unnamed.vu;
import unnamed.wj;

/**
 * Furnace tile with nine slots. Slot 0 feeds slot 1 (the source) and slot 2 feeds slot 3 (fuel)
 * when the storage upgrade is set. Slots 4 and 5 take output, and slots 6 to 8 hold upgrades. It
 * burns item fuel, IC2 energy, BuildCraft power or liquid fuel from the tank.
 */
public class TileEntityBetterFurnace extends any implements la, ISidedInventory, IEnergySink, IPowerReceptor, ITankContainer {

	/**
	 * The ItemStacks that hold the items currently being used in the furnace
	 */
	private ur[] furnaceItemStacks = new ur[9];
	/** The direction the furnace faces, kept here so it is saved. */
	private byte dirFacing = 3;
	/** True until the tile has been added to the IC2 energy net on its first tick. */
	private boolean firstTick = true; 
	/** The number of ticks that the current furnace will keep burning */
	public int furnaceBurnTime;
	/** The number of ticks that a fresh copy of the currently-burning item would keep the furnace burning for */
	public int currentItemBurnTime;
	/** Whether there is a storage upgrade in this furnace.  false can be considered the same as 0 input slots */
	public boolean hasStorageUpgrade = false;
	/** The number of ticks that the furnace has been cooking for. 0 = just started*/
	public int furnaceCookTime;
	/** BC power provider **/
	public IPowerProvider powerprovider;
	/** Liquid fuel tank**/
	public LiquidTank tank = new LiquidTank(null, 4000, this);
	/** IC2 energy values **/  
	public int icEnergyStored = 0;
	/**
	 * demandsEnergy() is this limit minus what is stored, and getICEnergyScaled divides by it, so
	 * it must stay above zero.
	 */
	public int icEnergyLimit = 4000; 
	
	public TileEntityBetterFurnace() {
		super();
		// Without a BuildCraft power framework, powerprovider stays null. The BuildCraft refuel
		// branch in g() checks for that.
		if (PowerFramework.currentFramework != null) {
			this.powerprovider = PowerFramework.currentFramework.createPowerProvider();
			/* BC power values*/
			this.powerprovider.configure(0, 0, 200, 2000, 1600);     
		}
	}

	@Override
	public int k_() { return this.furnaceItemStacks.length; }

	@Override
	public ur a(int slot) { return this.furnaceItemStacks[slot]; }

	/**
	 * Decrease the size of the stack in slot (first int arg) by the amount of the second int arg. Returns the new
	 * stack.
	 */
	public ur a(int slot, int amount) {
		// An empty slot returns null. A request that covers the whole stack hands over the stack
		// itself and empties the slot.
		if (this.furnaceItemStacks[slot] != null) {
			ur taken;
			if (this.furnaceItemStacks[slot].a <= amount) {
				taken = this.furnaceItemStacks[slot];
				this.furnaceItemStacks[slot] = null;
				return taken;
			} else {
				taken = this.furnaceItemStacks[slot].a(amount);
				// An empty stack is never left in a slot.
				if (this.furnaceItemStacks[slot].a == 0)
					this.furnaceItemStacks[slot] = null;
				return taken;
			}
		} else
			return null;
	}

	/**
	 * When some containers are closed they call this on each slot, then drop whatever it returns as an EntityItem -
	 * like when you close a workbench GUI.
	 */
	public ur a_(int slot) {
		if (this.furnaceItemStacks[slot] != null) {
			ur stack = this.furnaceItemStacks[slot];
			this.furnaceItemStacks[slot] = null;
			return stack;
		} else
			return null;
	}

	@Override
	public void a(int slot, ur stack) {
		this.furnaceItemStacks[slot] = stack;
		// Stacks are cut down to c(), which is 64.
		if (stack != null && stack.a > this.c())
			stack.a = this.c();
	}

	/**
	 * Returns the name of the inventory.
	 */
	public String b() { return "container.furnace"; }

	/**
	 * Reads a tile entity from NBT.
	 */
	@Override
	public void a(bq nbt) {
		super.a(nbt);
		by list = nbt.m("Items");
		// The array is rebuilt first, so slots missing from the saved list come back empty instead
		// of keeping old stacks.
		this.furnaceItemStacks = new ur[this.k_()];

		for (int i = 0; i < list.c(); i++) {
			bq tag = (bq)list.b(i);
			byte slot = tag.c("Slot");

			// Saved slots outside the array are dropped.
			if (slot >= 0 && slot < this.furnaceItemStacks.length)
				this.furnaceItemStacks[slot] = ur.a(tag);
		}

		this.furnaceBurnTime = nbt.d("BurnTime");
		this.furnaceCookTime = nbt.d("CookTime");
		this.currentItemBurnTime = nbt.d("currentBurnTime");
		this.setDirFacing(nbt.c("dir"));
		this.hasStorageUpgrade = nbt.n("store");
		this.icEnergyStored = nbt.e("icenergyStored");
		if (PowerFramework.currentFramework != null) {
			PowerFramework.currentFramework.loadPowerProvider(this, nbt);
		}
		// The tank key is only written when the tank holds liquid.
		if(nbt.b("tank")){
			bq liquid = nbt.l("tank");
			tank.setLiquid(LiquidStack.loadLiquidStackFromNBT(liquid));
		}
	}

	/**
	 * Writes a tile entity to NBT.
	 */
	@Override
	public void b(bq nbt) {
		super.b(nbt);
		// Times are stored as shorts, so they must stay within 32767 to survive a reload.
		nbt.a("BurnTime", (short)this.furnaceBurnTime);
		nbt.a("CookTime", (short)this.furnaceCookTime);
		nbt.a("currentBurnTime", (short)this.currentItemBurnTime);
		nbt.a("dir", this.getDirFacing());
		nbt.a("store", this.hasStorageUpgrade);
		nbt.a("icenergyStored", this.icEnergyStored);
		by list = new by();

		for (int i = 0; i < this.furnaceItemStacks.length; i++) {
			if (this.furnaceItemStacks[i] != null) {
				bq compound = new bq();
				compound.a("Slot", (byte)i);
				this.furnaceItemStacks[i].b(compound);
				list.a(compound);
			}
		}

		nbt.a("Items", list);
		if (PowerFramework.currentFramework != null) {
			PowerFramework.currentFramework.savePowerProvider(this, nbt);
		}
		if(tank.getLiquid() != null) {
			bq liquid = new bq();
			tank.getLiquid().writeToNBT(liquid);
			nbt.a("tank", liquid);
		}

	}

	/**
	 * Returns the maximum stack size for an inventory slot.
	 */
	public int c() { return 64; }

	/**
	 * Returns an integer between 0 and the passed value representing how close the current item is to being completely
	 * cooked
	 */
	@SideOnly(Side.CLIENT)
	public int getCookProgressScaled(int scale) { return this.furnaceCookTime * scale / this.getBurnTime(this.p()); }

	/**
	 * Returns an integer between 0 and the passed value representing how much burn time is left on the current fuel item,
	 * where 0 means that the item is exhausted and the passed value means that the item is fresh
	 */
	@SideOnly(Side.CLIENT)
	public int getBurnTimeRemainingScaled(int scale) {
		// Filled in when zero, so the division below never divides by zero.
		if (this.currentItemBurnTime == 0)
			this.currentItemBurnTime = this.getBurnTime(this.p());

		return this.furnaceBurnTime * scale / this.currentItemBurnTime;
	}
	
	public int getICEnergyScaled(int scale) {
		return this.icEnergyStored * scale / this.icEnergyLimit;
	}

	/**
	 * Returns true if the furnace is currently burning
	 */
	public boolean isBurning() { return this.furnaceBurnTime > 0; }

	@Override
	public void onChunkUnload() {
		// Skipped while BlockBetterFurnace.keepFurnaceInventory is set. The load in g() is skipped
		// under the same flag.
		if(!BlockBetterFurnace.keepFurnaceInventory)
			MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this)); 
		super.onChunkUnload();
	}

	@Override
	public void w_() {
		// Leaves the IC2 energy net under the same condition as onChunkUnload.
		if(!BlockBetterFurnace.keepFurnaceInventory)
			MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this)); 
		super.w_();
	}

	/**
	 * Updates the furnace each tick: joins the energy net, refuels, cooks and moves items out of the storage slots.
	 */
	public void g() {
		// firstTick is only cleared once the load event is posted. While keepFurnaceInventory is
		// set, joining is retried every tick and isAddedToEnergyNet() stays false.
		if (this.firstTick) {
			if(!BlockBetterFurnace.keepFurnaceInventory) {
				MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
				this.firstTick = false; 
			}
		}

		// Taken before the countdown, so the block state switches on the tick the burn time
		// reaches zero.
		boolean wasBurning = this.furnaceBurnTime > 0;
		boolean needsUpdate = false;

		// The countdown runs on both sides. Refuelling, cooking and slot moves below run only in
		// the branch.
		if (this.furnaceBurnTime > 0)
			--this.furnaceBurnTime;
		
		// if not client
		if (!this.k.I) {
			// A filled container in fuel slot 3 is emptied into the tank, one item per tick. The
			// last item is replaced by its container item.
			if(hasUpgrade(BetterFurnaces.instance.liquidUpgrade)) {
				LiquidStack newLiquid = LiquidContainerRegistry.getLiquidForFilledItem(this.furnaceItemStacks[3]);
				IronEngineFuel newFuel = IronEngineFuel.getFuelForLiquid(newLiquid);

				if(newFuel != null) {
					// containers reporting no amount count as a full bucket
					if(newLiquid.amount == 0) newLiquid.amount = 1000;
					// Simulated first, so a container is used up only when all of its liquid fits.
					if(tank.fill(newLiquid, false) == newLiquid.amount) {
						tank.fill(newLiquid, true);
						if(this.furnaceItemStacks[3] != null) {
							--this.furnaceItemStacks[3].a;
							if(this.furnaceItemStacks[3].a == 0) {
								this.furnaceItemStacks[3] = this.furnaceItemStacks[3].b().getContainerItemStack(this.furnaceItemStacks[3]);
							}
						}
					}
				}
			}
			/* if the furnace is out of fuel but can smelt, try the item fuel first */
			if (this.furnaceBurnTime == 0 && this.canSmelt()) {
				// Both fields are set, so the burn gauge scales to this fuel's full time.
				this.currentItemBurnTime = this.furnaceBurnTime = this.getItemBurnTimeForType(this.furnaceItemStacks[3], this.p());

				if (this.furnaceBurnTime > 0) {
					needsUpdate    = true;
					if (this.furnaceItemStacks[3] != null) {
						--this.furnaceItemStacks[3].a;
						// Each item fuel burned wears the ender upgrade by one.
						if (this.hasUpgrade(BetterFurnaces.instance.enderUpgrade))
							this.damageItem(1, this.getUpgrade(BetterFurnaces.instance.enderUpgrade));
						if      (this.furnaceItemStacks[3].a == 0)
							this.furnaceItemStacks[3] = this.furnaceItemStacks[3].b().getContainerItemStack(this.furnaceItemStacks[3]);
					}
				}
				
				/*
				 * ELSE if there is still no fuel &&  the furnace still can burn && has fuel source && enough fuel in source,  use the second
				 */
				if ((this.furnaceBurnTime == 0) && this.hasFuelSource(BetterFurnaces.instance.icEnergyUpgrade)) {
					// 500 energy points per smelting process || 250 with ender
					int energyNeeded = this.hasUpgrade("ender") ? 250 : 500;
					if(this.icEnergyStored >= energyNeeded) {
						// This equals getBurnTime(p()), the cook length, so each payment covers
						// exactly one item. With ender the cost halves instead of the time
						// doubling.
						this.currentItemBurnTime = this.furnaceBurnTime = this.getFuelForType(200, this.p(), false);
						this.icEnergyStored -= energyNeeded;
						// Only the plain ender upgrade is worn. With just the advanced one,
						// getUpgrade returns -1 and damageItem ignores it.
						if (energyNeeded == 250)
							this.damageItem(1, this.getUpgrade(BetterFurnaces.instance.enderUpgrade));

					}
				}

				else if ((this.furnaceBurnTime == 0) && this.hasFuelSource(BetterFurnaces.instance.bcEnergyUpgrade) && this.powerprovider != null) {
					// 200 MJ per smelting process || 100 with ender
					int energyNeeded = this.hasUpgrade("ender") ? 100 : 200;

					// Simulated draw first, so power is only taken when the full amount is there.
					if(this.powerprovider.useEnergy(energyNeeded, energyNeeded, false) >= energyNeeded) {
						this.currentItemBurnTime = this.furnaceBurnTime = this.getFuelForType(200, this.p(), false);
						this.powerprovider.useEnergy(energyNeeded, energyNeeded, true);
						if (energyNeeded == 100)
							this.damageItem(1, this.getUpgrade(BetterFurnaces.instance.enderUpgrade));
					}
				}
				else if((this.furnaceBurnTime == 0) && this.hasUpgrade(BetterFurnaces.instance.liquidUpgrade)) {
					// Each burn takes 10 units from the tank, and the tank is emptied at zero or
					// below.
					LiquidStack liquid = this.tank.getLiquid();
					IronEngineFuel fuel = IronEngineFuel.getFuelForLiquid(liquid);
					if(fuel != null) {
						liquid.amount -= 10;
						if(liquid.amount <= 0) {
							this.tank.setLiquid(null);
						}
						// For example, totalBurningTime 1000 and powerPerCycle 3 give 30. With p()
						// of 1 that scales to 15, or 30 with ender.
						int burnTime = (int) (fuel.totalBurningTime * fuel.powerPerCycle / 100.0f);
						this.currentItemBurnTime = this.furnaceBurnTime = getFuelForType(burnTime, this.p(), this.hasUpgrade("ender"));
						if (this.hasUpgrade(BetterFurnaces.instance.enderUpgrade))
							this.damageItem(1, this.getUpgrade(BetterFurnaces.instance.enderUpgrade));
					}
				}
			}
			
			// Progress resets to 0 whenever fuel or output space runs out, so the item restarts
			// from the beginning.
			if (this.isBurning() && this.canSmelt()) {  // start to cook
				++this.furnaceCookTime;
				// For example, the cook length is 150 ticks for type 0 and 4 ticks for type 3.
				if (this.furnaceCookTime >= this.getBurnTime(this.p())) {  // smelt it
					this.furnaceCookTime = 0;
					this.smeltItem();
					needsUpdate = true;
				}
			} else
				this.furnaceCookTime = 0;

			// The block state is only touched when burning starts or stops.
			if (wasBurning != this.furnaceBurnTime > 0) {
				needsUpdate = true;
				BlockBetterFurnace.updateFurnaceBlockState(this.furnaceBurnTime > 0, this.k, this.l, this.m, this.n);
			}
			
			// Moves storage slot 0 into source slot 1 and slot 2 into fuel slot 3, when the target
			// is empty or matches.
			if (this.hasStorageUpgrade) {
				if (this.furnaceItemStacks[0] != null &&
						(this.furnaceItemStacks[1] == null || this.furnaceItemStacks[0].a(this.furnaceItemStacks[1]))) {
					if      (this.furnaceItemStacks[1] == null) {
						this.furnaceItemStacks[1] = this.furnaceItemStacks[0].l();
						this.furnaceItemStacks[0] = null;
						needsUpdate = true;
					}

					if      (this.furnaceItemStacks[0] != null) {
						int max = Math.min(this.c(), this.furnaceItemStacks[1].d());
						if (this.furnaceItemStacks[0].a + this.furnaceItemStacks[1].a <= max) {
							this.furnaceItemStacks[1].a += this.furnaceItemStacks[0].a;
							this.furnaceItemStacks[0] = null;
							needsUpdate = true;
						} else {
							// For example, slot 1 holds 60 and slot 0 holds 10. The gap is 4, so
							// slot 1 becomes 64 and slot 0 keeps 6.
							int gap = max - this.furnaceItemStacks[1].a;
							if (this.furnaceItemStacks[0].a < gap)
								gap = this.furnaceItemStacks[0].a;
							this.furnaceItemStacks[1].a = max;
							this.furnaceItemStacks[0].a -= gap;
							if (this.furnaceItemStacks[0].a <= 0)
								this.furnaceItemStacks[0] = null;
						}
					}
				}

				if (this.furnaceItemStacks[2] != null &&
						(this.furnaceItemStacks[3] == null || this.furnaceItemStacks[2].a(this.furnaceItemStacks[3]))) {
					if      (this.furnaceItemStacks[3] == null) {
						this.furnaceItemStacks[3] = this.furnaceItemStacks[2].l();
						this.furnaceItemStacks[2] = null;
						needsUpdate = true;
					}
					if      (this.furnaceItemStacks[2] != null) {
						int max = Math.min(this.c(), this.furnaceItemStacks[3].d());
						if (this.furnaceItemStacks[2].a + this.furnaceItemStacks[3].a <= max) {
							this.furnaceItemStacks[3].a += this.furnaceItemStacks[2].a;
							this.furnaceItemStacks[2] = null;
							needsUpdate = true;
						} else {
							int gap = max - this.furnaceItemStacks[3].a;
							if (this.furnaceItemStacks[2].a < gap)
								gap = this.furnaceItemStacks[2].a;
							this.furnaceItemStacks[3].a = max;
							this.furnaceItemStacks[2].a -= gap;
							if (this.furnaceItemStacks[2].a <= 0)
								this.furnaceItemStacks[2] = null;
						}
					}
				}
			}		}

		// Runs only when a slot or the burn state changed this tick.
		if (needsUpdate)
			this.d();
	}

	/**
	 * Returns true if the furnace can smelt an item, i.e. has a source item, destination stack isn't full, etc.
	 */
	private boolean canSmelt() {
		// A null smelting result makes fitsItemInSlot return false. The result must fit slot 4, or
		// slot 5 when the storage upgrade is set.
		if (this.furnaceItemStacks[1] == null)
			return false;

		ur smelted = wj.a().getSmeltingResult(this.furnaceItemStacks[1]);
		ur result;
		if (smelted == null) 	result = null;
		else                	result = smelted.l();
		if (this.fitsItemInSlot(result, 4, false))
			return true;
		if (this.hasStorageUpgrade)  return this.fitsItemInSlot(result, 5, false);
		else                         return false;
	}

	/**
	 * alreadyOre tells whether the caller has already doubled the count for ores, so it is not
	 * doubled twice. Whether it is an ore is judged from source slot 1.
	 */
	private boolean fitsItemInSlot(ur stack, int index, boolean alreadyOre) {

		if (stack == null)          		return false;
		ur copy = stack.l();

		if (this.furnaceItemStacks[index] == null)  return true;
		if (!this.furnaceItemStacks[index].a(copy))   	return false;
		if (!alreadyOre && this.hasUpgrade("ore") &&
				BetterFurnaces.instance.oreList.contains(OreDictionary.getOreID(this.furnaceItemStacks[1]))){
			copy.a *= 2;
		}
		// For example, a result of 1 doubled to 2 onto 63 gives 65, which does not fit.
		int result = this.furnaceItemStacks[index].a + copy.a;
		return result <= this.c() && result <= copy.d();

	}
	/**
	 * Turn one item from the furnace source stack into the appropriate smelted item in the furnace result stack
	 */
	public void smeltItem() {
		if (this.canSmelt()) {
			ur result = wj.a().getSmeltingResult(this.furnaceItemStacks[1]).l();
			// Only the plain ore upgrade is worn, since getUpgrade returns -1 for the advanced one
			// alone.
			if (this.hasUpgrade("ore") && BetterFurnaces.instance.oreList.contains(OreDictionary.getOreID(this.furnaceItemStacks[1]))) {
				result.a *= 2;
				this.damageItem(1, this.getUpgrade(BetterFurnaces.instance.oreUpgrade));
			}
			if (this.fitsItemInSlot(result, 4, true)) {
				if (this.furnaceItemStacks[4] == null)
					this.furnaceItemStacks[4] = result.l();
				else if (this.furnaceItemStacks[4].a(result))
					this.furnaceItemStacks[4].a += result.a;       // Results may have multiple items
			} else if (this.furnaceItemStacks[5] == null)
				this.furnaceItemStacks[5] = result.l();
			else if (this.furnaceItemStacks[5].a(result))
				this.furnaceItemStacks[5].a += result.a;       // Results may have multiple items

			// One source item is used per smelt, whatever the result count.
			--this.furnaceItemStacks[1].a;

			if (this.furnaceItemStacks[1].a <= 0)
				this.furnaceItemStacks[1] = null;
		}
	}

	/**
	 * Returns the number of ticks that the supplied fuel item will keep a furnace of the given type burning, or 0 if
	 * the item isn't fuel
	 */
	public int getItemBurnTimeForType(ur stack, int type) { return this.getFuelForType(this.getItemBurnTime(stack), type, this.hasUpgrade("ender")); }

	/**
	 * Returns the number of ticks that the supplied fuel item will keep the furnace burning, or 0 if the item isn't
	 * fuel
	 */
	private int getItemBurnTime(ur stack) {
		// These are base values, scaled by getFuelForType afterwards. For example, 1600 with p()
		// of 1 gives 800, or 1600 with ender.
		if (stack == null) return 0;
		else {
			int itemId = stack.b().cj;
			up item = stack.b();
			if (item instanceof vq && amq.p[itemId] != null) {
				amq block = amq.p[itemId];
				if (block == amq.bR)
					return 150;
				if (block.cB == agi.d)
					return 300;
			}
			if ((item instanceof tw) && ((tw)item).g().equals("WOOD")) return 200;
			if ((item instanceof vu) && ((vu)item).h().equals("WOOD")) return 200;
			if ((item instanceof uo) && ((uo)item).g().equals("WOOD"))return 200;
			if (itemId == up.D.cj) return 100;
			if (itemId == up.m.cj) return 1600;
			if (itemId == up.ay.cj) return 20000;
			if (itemId == amq.B.cm) return 100;
			if (itemId == up.bo.cj) return 2400;
			// Any other fuel falls back to the GameRegistry fuel handlers.
			return GameRegistry.getFuelValue(stack);
		}
	}

	/**
	 * Return true if item is a fuel source ( getItemBurnTime() > 0).
	 */
	public boolean isItemFuel(ur stack) { return this.getItemBurnTime(stack) > 0; }

	/**
	 * Returns true if the player is still this furnace's tile and close enough to use it.
	 */
	public boolean a_(qx player) {
		// Fails once a different tile occupies this position.
		return this.k.q(this.l, this.m, this.n) != this ? false : player.e(this.l + 0.5D, this.m + 0.5D, this.n + 0.5D) <= 64.0D;
	}

	public void l_() {}

	public void f() {}

	/**
	 * Returns the first slot that can be accessed by automation on the given side of the block.
	 */
	public int getStartInventorySide(ForgeDirection side) {

		boolean extraSlots = this.hasStorageUpgrade;
		if     (side == ForgeDirection.DOWN) {
			if (extraSlots)  return 2;
			else             return 3;
		} else if (side == ForgeDirection.UP) {
			if (extraSlots)  return 0;
			else             return 1;
		} else           return 4;
	}

	/**
	 * Returns the number of slots accessible from the given side.
	 */
	public int getSizeInventorySide(ForgeDirection side) {
		boolean extraSlots = this.hasStorageUpgrade;
		if (extraSlots)  return 2;
		else             return 1;
	}

	/**
	 * @return the dirFacing
	 */
	public byte getDirFacing() {
		return this.dirFacing;
	}

	/**
	 * @param dirFacing the dirFacing to set
	 */
	public void setDirFacing(byte dirFacing) {
		this.dirFacing = dirFacing;
	}

	@Override
	public ef l() {
		// The full save data is sent, and onDataPacket reads it back with a(bq), so the client
		// receives every saved field, including the slots.
		bq nbtTag = new bq();
		this.b(nbtTag);
		return new fg(this.l, this.m, this.n, 0, nbtTag);
	}

	public void onDataPacket(ce net, fg pkt) {
		this.a(pkt.e);
	}

	public int getBurnTime(int type) {
		return this.getFuelForType(200, type, false);
	}

	/**
	 * For an input of 200, types 0 to 3 give 150, 100, 50 and 4, since casting truncates. Other
	 * types keep the input. Ender doubles the value after scaling.
	 */
	public int getFuelForType(int input, int type, boolean hasEnder) {
		int scaled = input;
		if          (type == 0) {	scaled = (int)(input * 0.75);	// 0.75 burn time for the first furnace type
		}   else if (type == 1) {	scaled = (int)(input * 0.5); 	// 0.5  burn time for the second furnace type
		}   else if (type == 2) {	scaled = (int)(input * 0.25);	// 0.25 burn time for the third furnace type
		}   else if (type == 3) {	scaled = (int)(input * 0.02);	// 0.02 burn time for the fourth furnace type
		}
		if (hasEnder) 	return scaled * 2;
		else          	return scaled;
	}

	public void damageItem(int damage, int index) {
		// An index of -1 (no upgrade found) is ignored. Once past its limit, the item breaks with
		// a sound and its slot is emptied.
		if (index != -1 && this.furnaceItemStacks[index].f()) {
			this.furnaceItemStacks[index].b(this.furnaceItemStacks[index].j() + damage);
			if (this.furnaceItemStacks[index].j() > this.furnaceItemStacks[index].k()) {
				this.k.a(this.l + 0.5D, this.m + 0.5D, this.n + 0.5D, "random.break", 1.0F, this.k.t.nextFloat() * 0.1F + 0.9F);
				--this.furnaceItemStacks[index].a;
				if (this.furnaceItemStacks[index].a < 0)
					this.furnaceItemStacks[index].a = 0;
				this.furnaceItemStacks[index].b(0);
				this.furnaceItemStacks[index] = null;
			}
		}
	}

	public boolean hasUpgrade(up item) { return this.getUpgrade(item) != -1; }

	public boolean hasUpgrade(String which) {
		// Compared with ==, so only the literals "ender" and "ore" match. A string built at
		// runtime, or any other string, gives false.
		if (which == "ender") return this.hasUpgrade(BetterFurnaces.instance.enderUpgrade) || this.hasUpgrade(BetterFurnaces.instance.advEnderUpgrade);
		if (which == "ore")   return this.hasUpgrade(BetterFurnaces.instance.oreUpgrade)   || this.hasUpgrade(BetterFurnaces.instance.advOreUpgrade);
		return false;
	}

	public int getUpgrade(up item) {
		// Searches upgrade slots 6 to 8, returning the first match or -1.
		for (int i = 0; i < 3; i++) {
			if (this.furnaceItemStacks[6+i] != null && this.furnaceItemStacks[6+i].b() == item) return 6+i;
		}
		return -1;
	}

	public boolean hasFuelSource(up item) {
		// Energy sources count only when their upgrade item sits in fuel slot 3.
		if (this.furnaceItemStacks[3] != null && this.furnaceItemStacks[3].b() == item) return true;
		else return false;
	}

	//IC2 energy io methods
	@Override
	public boolean acceptsEnergyFrom(any emitter, Direction direction) { return true; }

	@Override
	public boolean isAddedToEnergyNet() { return !this.firstTick; }

	@Override
	public int demandsEnergy() { return this.icEnergyLimit - this.icEnergyStored; }

	@Override
	public int injectEnergy(Direction directionFrom, int amount) {
		// For example, with limit 4000, 3900 stored and 250 injected, 100 is stored and 150
		// returned.
		int accepted = amount;
		//Injection is greater than whats needed, correct
		if (amount > this.demandsEnergy()) { accepted = this.demandsEnergy();}

		//Inject energy
		this.icEnergyStored += accepted;

		//Return the energy that did not fit
		return amount - accepted;
	}

	@Override
	public int getMaxSafeInput() { return Integer.MAX_VALUE; }

	//BuildCraft energy io methods
	@Override
	public void setPowerProvider(IPowerProvider provider) { this.powerprovider = provider; }

	@Override
	public IPowerProvider getPowerProvider() { return this.powerprovider; }

	@Override
	public void doWork() {}

	@Override
	public int powerRequest() { return this.powerprovider.getMaxEnergyReceived(); }

	
	/*----========= LIQUID METHODS===========-----*/
	/**
	 * Fills liquid fuel into the tank. Liquids that are not iron engine fuels are refused.
	 *
	 * @param from Orientation the liquid is pumped in from.
	 * @param resource   LiquidStack representing the liquid and maximum amount to be filled.
	 * @param doFill     If false, fill will only be simulated.
	 * @return Amount of resource that was (or would have been, if simulated) filled.
	 */
	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {
		return fill(resource, doFill);
	}

	/**
	 * Fills liquid fuel into the tank. Liquids that are not iron engine fuels are refused.
	 *
	 * @param tankIndex  Ignored, there is only one tank.
	 * @param resource   LiquidStack representing the liquid and maximum amount to be filled.
	 * @param doFill     If false, fill will only be simulated.
	 * @return Amount of resource that was (or would have been, if simulated) filled.
	 */
	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {
		return fill(resource, doFill);
	}

	/**
	 * Only liquids that IronEngineFuel knows are accepted. The direction and tank index are
	 * ignored.
	 */
	private int fill(LiquidStack resource, boolean doFill) {
		if(IronEngineFuel.getFuelForLiquid(resource) != null) { 
			return tank.fill(resource, doFill);
		}
		return 0;
	}
	/**
	 * Drains liquid out of the tank.
	 *
	 * @param from Orientation the liquid is drained to.
	 * @param maxDrain Maximum amount of liquid to drain.
	 * @param doDrain  If false, drain will only be simulated.
	 * @return LiquidStack representing the liquid and amount that was (or would have been, if simulated) drained.
	 */
	@Override
	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		return tank.drain(maxDrain, doDrain);
	}

	/**
	 * Drains liquid out of the tank.
	 *
	 * @param tankIndex  Ignored, there is only one tank.
	 * @param maxDrain       Maximum amount of liquid to drain.
	 * @param doDrain        If false, drain will only be simulated.
	 * @return LiquidStack representing the liquid and amount that was (or would have been, if simulated) drained.
	 */
	@Override
	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {
		return tank.drain(maxDrain, doDrain);
	}

	/**
	 * Returns the internal tanks.
	 *
	 * @param direction Orientation to query.
	 * @return Array containing the single fuel tank.
	 */
	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {
		return new LiquidTank[]{tank};
	}
	
	/**
	 * Retrieves the tank that can hold the supplied liquid type.
	 *
	 * @param direction Orientation to query.
	 * @param type   Liquid to query for.
	 * @return The fuel tank if it holds or accepts the supplied type, null if not.
	 */
	@Override
	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {
		// Returns the tank when it holds this liquid, or when it is empty and the liquid is a
		// fuel.
		if(tank.getLiquid() != null) {
			if(tank.getLiquid().isLiquidEqual(type)) {
				return tank;
			}
		} else {
			if(IronEngineFuel.getFuelForLiquid(type) != null) {
				return tank;
			}
		}
		return null;
	}
}
