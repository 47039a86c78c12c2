/*
 * Checks the smelting rules of the four tiers: fuel burn times and their tier scaling, cook
 * length, the ore and Ender upgrades and their wear, a full output slot, the storage slots that
 * top up source and fuel and take overflow, and the slots and range used by automation and
 * players. loaded fills a furnace with ore and one coal, and tick drives the update loop.
 */
package brinorex.mods.betterfurnaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.IFuelHandler;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.List;

import net.minecraftforge.common.ForgeDirection;

import org.junit.Test;

import unnamed.agi;
import unnamed.amq;
import unnamed.qx;
import unnamed.tw;
import unnamed.uo;
import unnamed.up;
import unnamed.ur;
import unnamed.vu;
import unnamed.yc;

public class SmeltingTest extends ModTest {
	/** A furnace of the tier holding the ore and one coal. */
	private TileEntityBetterFurnace loaded(yc world, int tier, int ore) {
		TileEntityBetterFurnace f = furnace(world, tier);
		f.a(1, new ur(amq.K, ore, 0));
		f.a(3, new ur(up.m));
		return f;
	}

	@Test
	public void fuelsBurnTheirTimeScaledByTierAndDoubledByEnder() {
		TileEntityBetterFurnace f = furnace(new yc(false), 0);
		up other = new tw(403, "IRON");
		Object[] fuels = { up.D, 100, amq.B, 100, amq.bR, 150, new amq(5, agi.d), 300, new tw(400, "WOOD"), 200,
				new vu(401, "WOOD"), 200, new uo(402, "WOOD"), 200, up.m, 1600, up.bo, 2400, up.ay, 20000, other, 0 };
		for (int i = 0; i < fuels.length; i += 2) {
			ur s = fuels[i] instanceof amq ? new ur((amq)fuels[i]) : new ur((up)fuels[i]);
			// Tier argument 4 gives the unscaled time; the last fuel is worth 0 until a handler
			// names it.
			assertEquals(fuels[i + 1], f.getItemBurnTimeForType(s, 4));
		}
		IFuelHandler h = s -> s.c == other.cj ? 500 : 0;
		GameRegistry.registerFuelHandler(h);
		try {
			assertEquals(500, f.getItemBurnTimeForType(new ur(other), 4));
		} finally {
			// The handler is removed in finally so other tests see the plain registry.
			GameRegistry.fuelHandlers.remove(h);
		}
		int[] scaled = { 1200, 800, 400, 32 };
		// Tiers 0 to 3 scale 1600 to 3/4, 1/2, 1/4 and 1/50: 1200, 800, 400 and 32.
		for (int t = 0; t < 4; t++)
			assertEquals(scaled[t], f.getItemBurnTimeForType(new ur(up.m), t));
		f.a(6, new ur(mod.enderUpgrade));
		// The Ender upgrade doubles tier 1's 800 to 1600.
		assertEquals(1600, f.getItemBurnTimeForType(new ur(up.m), 1));
	}

	@Test
	public void tiersSetTheCookLength() {
		int[] length = { 150, 100, 50, 4 };
		for (int t = 0; t < 4; t++) {
			TileEntityBetterFurnace f = loaded(new yc(false), t, 8);
			tick(f, length[t] - 1);
			assertNull(f.a(4));
			tick(f, 1);
			assertEquals(1, f.a(4).a);
			if (t == 0) {
				tick(f, 1049);
				assertEquals(7, f.a(4).a);
				tick(f, 1);
				// At tier 0 eight ore take 8 × 150 = 1200 ticks, 150 + 1049 + 1 here, and the 1200
				// ticks of one coal end exactly then.
				assertEquals(8, f.a(4).a);
				assertEquals(up.o.cj, f.a(4).c);
				assertNull(f.a(1));
				assertNull(f.a(3));
			}
		}
	}

	@Test
	public void oreUpgradeDoublesOresAndWearsUntilItBreaks() {
		yc w = new yc(false);
		TileEntityBetterFurnace f = loaded(w, 3, 3);
		f.a(6, new ur(mod.oreUpgrade));
		tick(f, 4);
		assertEquals(2, f.a(4).a);
		assertEquals(1, f.a(6).j());
		// Damage is raised to the value k returns, so the next smelt breaks the upgrade, empties
		// slot 6 and plays the break sound.
		f.a(6).b(f.a(6).k());
		tick(f, 4);
		assertEquals(4, f.a(4).a);
		assertNull(f.a(6));
		assertEquals(List.of("random.break"), w.sounds);
		f.a(7, new ur(mod.advOreUpgrade));
		tick(f, 4);
		assertEquals(6, f.a(4).a);
		// The advanced upgrade also doubles output but takes no wear.
		assertEquals(0, f.a(7).j());
	}

	@Test
	public void fullOutputStopsSmeltingAndResetsProgress() {
		TileEntityBetterFurnace f = loaded(new yc(false), 0, 3);
		f.a(6, new ur(mod.oreUpgrade));
		f.a(4, new ur(up.o.cj, 60, 0));
		tick(f, 170);
		assertEquals(62, f.a(4).a);
		// One smelt of 150 ticks gives 60 + 2 = 62, and 20 ticks of the next are done.
		assertEquals(20, f.furnaceCookTime);
		f.a(4).a = 63;
		tick(f, 1);
		// 63 + 2 would pass 64, so cook progress resets and nothing more is smelted.
		assertEquals(0, f.furnaceCookTime);
		tick(f, 200);
		assertEquals(63, f.a(4).a);
		assertEquals(2, f.a(1).a);
	}

	@Test
	public void fuelEfficiencyDoublesBurnAndWearsPerFuelItem() {
		TileEntityBetterFurnace f = loaded(new yc(false), 1, 17);
		f.a(3).a = 2;
		f.a(6, new ur(mod.enderUpgrade));
		tick(f, 1600);
		assertEquals(16, f.a(4).a);
		// At tier 1 coal burns 800 × 2 = 1600 ticks, sixteen 100-tick smelts; wear counts once per
		// fuel item, so the second coal brings it to 2.
		assertEquals(1, f.a(6).j());
		tick(f, 1);
		assertNull(f.a(3));
		assertEquals(2, f.a(6).j());
		f = loaded(new yc(false), 3, 1);
		f.a(6, new ur(mod.advEnderUpgrade));
		tick(f, 1);
		// Tier 3's 32 is doubled to 64 with no wear.
		assertEquals(64, f.currentItemBurnTime);
		assertEquals(0, f.a(6).j());
	}

	@Test
	public void storageSlotsFeedSourceAndFuelAndTakeOverflow() {
		TileEntityBetterFurnace f = furnace(new yc(false), 3);
		f.hasStorageUpgrade = true;
		f.a(0, new ur(up.D.cj, 10, 0));
		f.a(1, new ur(up.D.cj, 60, 0));
		f.a(2, new ur(up.m.cj, 10, 0));
		f.a(3, new ur(up.m.cj, 60, 0));
		tick(f, 1);
		assertEquals(64, f.a(1).a);
		// Slots 0 and 2 top up 1 and 3 to 64: 60 + 4 = 64 and 10 − 4 = 6.
		assertEquals(6, f.a(0).a);
		assertEquals(64, f.a(3).a);
		assertEquals(6, f.a(2).a);
		f.a(0, new ur(amq.K));
		f.a(1, null);
		f.a(4, new ur(up.o.cj, 64, 0));
		tick(f, 5);
		assertNull(f.a(0));
		assertNull(f.a(1));
		assertEquals(64, f.a(4).a);
		// Output slot 4 is full at 64, so the ingot goes to overflow slot 5.
		assertEquals(1, f.a(5).a);
		f.a(2, new ur(up.ay));
		f.a(3, new ur(up.ay));
		tick(f, 1);
		// Neither stack moves between slot 2 and slot 3.
		assertEquals(1, f.a(3).a);
		assertEquals(1, f.a(2).a);
	}

	@Test
	public void automationReachesSidesSlotsAndNearbyPlayers() {
		yc w = new yc(false);
		TileEntityBetterFurnace f = furnace(w, 0);
		ForgeDirection[] sides = { ForgeDirection.UP, ForgeDirection.DOWN, ForgeDirection.NORTH };
		int[] plain = { 1, 3, 4 }, stored = { 0, 2, 4 };
		for (int i = 0; i < 3; i++) {
			assertEquals(plain[i], f.getStartInventorySide(sides[i]));
			assertEquals(1, f.getSizeInventorySide(sides[i]));
			f.hasStorageUpgrade = true;
			assertEquals(stored[i], f.getStartInventorySide(sides[i]));
			// With storage each side reaches two slots, starting one lower for source and fuel.
			assertEquals(2, f.getSizeInventorySide(sides[i]));
			f.hasStorageUpgrade = false;
		}
		ur s = new ur(up.o.cj, 70, 0);
		f.a(4, s);
		// A stack of 70 is capped to 64 in place.
		assertEquals(64, s.a);
		assertEquals(4, f.a(4, 4).a);
		assertSame(s, f.a(4, 60));
		assertNull(f.a(4));
		// Taking 4 splits off 4; taking the other 60 hands back the same object and empties the
		// slot.
		assertNull(f.a(4, 1));
		f.a(5, s);
		assertSame(s, f.a_(5));
		assertNull(f.a(5));
		qx p = new qx(w);
		p.posX = p.posZ = 0.5;
		p.posY = 72.5;
		// The furnace centre is at 64.5, so 72.5 is 8 away and allowed; 72.6 is beyond.
		assertTrue(f.a_(p));
		p.posY = 72.6;
		assertFalse(f.a_(p));
		p.posY = 64.5;
		w.a(0, 64, 0, new TileEntityBetterFurnace());
		// Once another tile stands at the position, the old one refuses the player.
		assertFalse(f.a_(p));
	}
}
