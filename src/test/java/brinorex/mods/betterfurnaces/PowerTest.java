/*
 * Checks the Extreme Furnace's three sources of heat besides solid fuel: IC2 energy through the
 * sink methods and the load and unload events, BuildCraft energy through the power provider and
 * its saved NBT, and lava through the liquid tank. Most tests use smelting for eight ore with an
 * upgrade or fuel in slot 3, inject energy or liquid, tick and then read what is stored, the burn
 * time and the wear on an Ender upgrade.
 */
package brinorex.mods.betterfurnaces;

import static org.junit.Assert.*;

import buildcraft.api.power.PowerFramework;
import buildcraft.api.power.StoredPowerFramework;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import ic2.api.Direction;
import ic2.api.energy.event.EnergyTileEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import unnamed.amq;
import unnamed.bq;
import unnamed.iq;
import unnamed.rw;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class PowerTest extends ModTest {
	private final yc world = new yc(false);
	private final LiquidStack water = new LiquidStack(9, 0, 100);

	private static LiquidStack lava(int amount) { return new LiquidStack(amq.G.cm, 0, amount); }

	/** An Extreme Furnace (4 ticks a burn and a smelt) with 8 iron ore and the fuel in slot 3. */
	private TileEntityBetterFurnace smelting(up fuel) {
		TileEntityBetterFurnace tile = furnace(world, 3);
		tile.a(1, new ur(amq.K, 8, 0));
		tile.a(3, fuel == null ? null : new ur(fuel));
		return tile;
	}

	private static String names(List<Event> events, TileEntityBetterFurnace tile) {
		String s = "";
		for (Event e : events)
			s += e.getClass().getSimpleName() + (((EnergyTileEvent)e).energyTile == tile ? " " : "? ");
		return s;
	}

	@Test
	public void ic2SinkJoinsTheNetStoresEuAndBurnsIt() {
		List<Event> events = new ArrayList<>();
		// Records every event posted on the bus, so the IC2 net's load and unload events can be
		// listed.
		MinecraftForge.EVENT_BUS.listeners.add(events::add);
		TileEntityBetterFurnace tile = smelting(mod.icEnergyUpgrade);
		tile.injectEnergy(Direction.XN, 499);
		tick(tile, 1);
		assertEquals("EnergyTileLoadEvent ", names(events, tile));
		assertFalse(tile.isBurning());
		// 499 EU cannot pay for a burn; what is still wanted is 4000 − 499 = 3501.
		assertEquals(3501, tile.demandsEnergy());
		tile.injectEnergy(Direction.XN, 1);
		tick(tile, 1);
		// The 500th EU pays for one 4-tick burn and empties the store.
		assertEquals(4, tile.furnaceBurnTime);
		assertEquals(0, tile.icEnergyStored);
		assertEquals(mod.furnaceActive.cm, world.a(0, 64, 0));
		tile.a(6, new ur(mod.enderUpgrade));
		tile.injectEnergy(Direction.XN, 250);
		tick(tile, 8);
		// With the Ender upgrade one burn took all 250 EU, half of 500, and wore the upgrade by 1.
		assertEquals(0, tile.icEnergyStored);
		assertEquals(1, tile.a(6).j());
		assertEquals(mod.furnaceIdle.cm, world.a(0, 64, 0));
		// Storage caps at 4000, so 100 of 4100 EU is handed back.
		assertEquals(100, tile.injectEnergy(Direction.XN, 4100));
		assertEquals(4000, tile.icEnergyStored);
		assertEquals(0, tile.demandsEnergy());
		tile.onChunkUnload();
		world.b(0, 64, 0, 0);
		// Unloading the chunk and then removing the block each post an unload event.
		assertEquals("EnergyTileLoadEvent EnergyTileUnloadEvent EnergyTileUnloadEvent ", names(events, tile));
	}

	@Test
	public void buildCraftProviderPaysForBurnsAndIsSaved() throws Exception {
		Loader.loadedMods.add("BuildCraft|Energy");
		PowerFramework.currentFramework = new StoredPowerFramework();
		// The reload runs with BuildCraft marked loaded and a framework set, so the furnace gets a
		// provider.
		load(Side.SERVER);
		TileEntityBetterFurnace tile = smelting(mod.bcEnergyUpgrade);
		StoredPowerFramework.Provider p = (StoredPowerFramework.Provider)tile.powerprovider;
		assertArrayEquals(new int[] { 0, 0, 200, 2000, 1600 },
				new int[] { p.latency, p.minEnergyReceived, p.maxEnergyReceived, p.minActivationEnergy, p.maxEnergyStored });
		p.receiveEnergy(199);
		tick(tile, 1);
		assertFalse(tile.isBurning());
		p.receiveEnergy(1);
		tick(tile, 1);
		assertEquals(4, tile.furnaceBurnTime);
		// 199 MJ starts nothing; the 200th pays for a 4-tick burn and leaves 0.
		assertEquals(0, p.energyStored, 0);
		tile.a(6, new ur(mod.enderUpgrade));
		p.receiveEnergy(150);
		tick(tile, 4);
		// With the Ender upgrade a burn costs 100, half of 200: 150 − 100 = 50.
		assertEquals(50, p.energyStored, 0);
		assertEquals(1, tile.a(6).j());
		bq nbt = new bq();
		tile.b(nbt);
		TileEntityBetterFurnace loaded = new TileEntityBetterFurnace();
		loaded.a(nbt);
		// The stored MJ survives a write to NBT and a read into a new tile.
		assertEquals(50, loaded.powerprovider.getEnergyStored(), 0);
	}

	@Test
	public void withoutBuildCraftNoProviderIsSentOrScaled() {
		TileEntityBetterFurnace tile = smelting(up.m);
		iq player = new iq(world);
		ContainerBetterFurnace container = new ContainerBetterFurnace(player.bJ, tile, false);
		container.a((rw)player);
		tick(tile, 1);
		container.b();
		assertNull(tile.powerprovider);
		assertFalse(player.progress.containsKey(4));
		// With no provider, id 4 is not sent and the scaled bar is 0.
		assertEquals(0, container.getBCEnergyScaled(50));
	}

	@Test
	public void liquidUpgradeTakesLavaFromContainersAndPumps() {
		TileEntityBetterFurnace tile = furnace(world, 3);
		tile.a(6, new ur(mod.liquidUpgrade));
		assertSame(tile.tank, tile.getTanks(ForgeDirection.UNKNOWN)[0]);
		assertSame(tile.tank, tile.getTank(ForgeDirection.UP, lava(1)));
		// The tank accepts lava only, and only the liquid upgrade makes it available.
		assertNull(tile.getTank(ForgeDirection.UP, water));
		assertEquals(0, tile.fill(0, water, true));
		assertEquals(2500, tile.fill(ForgeDirection.EAST, lava(2500), true));
		tile.a(3, new ur(up.ay.cj, 2, 0));
		tick(tile, 2);
		assertEquals(3500, tile.tank.getLiquid().amount);
		// The first item in slot 3 adds 1000 to make 3500; the second waits because 4500 would
		// pass the 4000 capacity.
		assertEquals(1, tile.a(3).a);
		assertEquals(500, tile.drain(ForgeDirection.DOWN, 500, true).amount);
		tick(tile, 1);
		// After 500 is drained, the waiting item fits: 3000 + 1000 = 4000.
		assertEquals(4000, tile.tank.getLiquid().amount);
		assertEquals(up.aw.cj, tile.a(3).c);
		assertSame(tile.tank, tile.getTank(ForgeDirection.UP, lava(1)));
		assertNull(tile.getTank(ForgeDirection.UP, water));
		// Draining more than is held returns the 4000 there and empties the tank.
		assertEquals(4000, tile.drain(1, 4500, true).amount);
		assertNull(tile.tank.getLiquid());
	}

	@Test
	public void eachLiquidBurnTakesTenUntilTheTankEmpties() {
		TileEntityBetterFurnace tile = smelting(null);
		tile.a(6, new ur(mod.liquidUpgrade));
		tile.fill(ForgeDirection.UP, lava(20), true);
		tick(tile, 1);
		// Each burn takes 10 of the 20 mB and lasts 4 ticks.
		assertEquals(10, tile.tank.getLiquid().amount);
		assertEquals(4, tile.currentItemBurnTime);
		tile.a(7, new ur(mod.enderUpgrade));
		tick(tile, 4);
		assertNull(tile.tank.getLiquid());
		// The Ender upgrade doubles the last burn to 8 ticks, and the empty tank stops burning
		// after that.
		assertEquals(8, tile.furnaceBurnTime);
		tick(tile, 8);
		assertFalse(tile.isBurning());
	}
}
