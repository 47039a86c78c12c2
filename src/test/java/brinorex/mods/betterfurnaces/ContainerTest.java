/*
 * Checks the furnace container that the mod's GUI handler opens: which furnace and player slots it
 * lists with and without the storage upgrade, where a shift-click sends each kind of stack, which
 * progress values a server container sends and a client container applies, what the screen draws,
 * and the upgrade tooltips. Each test puts an idle furnace at 0, 64, 0 in the shared world through
 * furnace, opens it with open and changes the tile's fields directly between checks, so each
 * reopen or redraw sees the new state.
 */
package brinorex.mods.betterfurnaces;

import static org.junit.Assert.*;

import brinorex.mods.betterfurnaces.client.GuiBetterFurnace;

import buildcraft.api.power.PowerFramework;
import buildcraft.api.power.StoredPowerFramework;

import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import unnamed.amq;
import unnamed.iq;
import unnamed.qx;
import unnamed.rw;
import unnamed.sr;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ContainerTest extends ModTest {
	yc world = new yc(false);
	/**
	 * Shared by all helpers: its inventory supplies the 36 player slots checked in layout, and its
	 * progress map collects what a server container sends to it.
	 */
	iq player = new iq(world);

	/** Opens the furnace at 0, 64, 0 as the game does, through the mod's GUI handler. */
	ContainerBetterFurnace open(qx p, yc w) {
		p.openGui(mod, 0, w, 0, 64, 0);
		// The container is read back from openContainer, so open returns whatever the handler
		// placed there.
		return (ContainerBetterFurnace)p.openContainer;
	}

	/** Shift-clicks the stack from a slot and takes it back from the slot it went to. */
	int shift(ContainerBetterFurnace c, int from, ur s) {
		c.c.get(from).c(s);
		c.b(player, from);
		// The scan returns the first slot whose stack matches, clears it so the next call starts
		// empty, and gives -1 if no slot holds the stack.
		for (int i = 0; i < c.c.size(); i++)
			if (s.a(c.c.get(i).c())) {
				c.c.get(i).c(null);
				return i;
			}
		return -1;
	}

	/** The furnace's slots in the given order, then the player's main inventory and hotbar; what each furnace slot takes. */
	void layout(ContainerBetterFurnace c, int... f) {
		int n = f.length;
		// Furnace slots come first, then 36 player slots.
		assertEquals(n + 36, c.c.size());
		for (int i = 0; i < n + 36; i++) {
			sr s = c.c.get(i);
			assertSame(i < n ? c.furnace : player.bJ, s.inventory);
			// Player slots run main inventory then hotbar, so the index is shifted by 9 and
			// wrapped: with 6 furnace slots, container slot 6 is player slot 9, slot 32 is 35 and
			// slot 33 is 0.
			assertEquals(i < n ? f[i] : (i - n + 9) % 36, s.index);
			if (i < n) {
				assertEquals(f[i] < 4, s.a(new ur(amq.K)));
				assertEquals(f[i] < 4, s.a(new ur(mod.icEnergyUpgrade)));
				assertEquals(f[i] < 4 || f[i] > 5, s.a(new ur(mod.oreUpgrade)));
				assertEquals(f[i] > 5 ? 1 : 64, s.a());
			}
		}
	}

	@Test
	public void slotsFollowTheStorageUpgrade() {
		TileEntityBetterFurnace t = furnace(world, 0);
		// Without the storage upgrade, furnace slots 0, 2 and 5 are left out; the flag is read
		// again on each open.
		layout(open(player, world), 1, 3, 4, 6, 7, 8);
		t.hasStorageUpgrade = true;
		layout(open(player, world), 0, 1, 2, 3, 4, 5, 6, 7, 8);
	}

	@Test
	public void shiftClickRoutesByKind() {
		TileEntityBetterFurnace t = furnace(world, 0);
		for (int s = 0; s < 2; s++) {
			ContainerBetterFurnace c = open(player, world);
			// m is the first main-inventory slot and h the first hotbar slot: 6 and 33 without
			// storage, 9 and 36 with it.
			int m = 6 + 3 * s, h = m + 27;
			assertEquals(0, shift(c, m, new ur(amq.K)));
			assertEquals(1 + s, shift(c, h, new ur(up.m)));
			assertEquals(1 + s, shift(c, m, new ur(s == 0 ? mod.icEnergyUpgrade : mod.bcEnergyUpgrade)));
			assertEquals(3 * s + 3, shift(c, m, new ur(mod.oreUpgrade)));
			assertEquals(h, shift(c, m, new ur(amq.w)));
			assertEquals(m, shift(c, h, new ur(amq.w)));
			for (int i = 0; i < m; i++)
				assertEquals((s == 0 ? i == 2 : i == 4 || i == 5) ? h + 8 : m, shift(c, i, new ur(mod.enderUpgrade)));
			t.hasStorageUpgrade = true;
		}
	}

	void feed(ContainerBetterFurnace c) {
		// Replays each recorded id and value into the client container in the same way the network
		// would.
		for (Map.Entry<Integer, Integer> e : player.progress.entrySet())
			c.b(e.getKey(), e.getValue());
	}

	@Test
	public void progressReachesTheClientContainer() {
		TileEntityBetterFurnace t = furnace(world, 0);
		open(player, world);
		// With no power framework set, opening sends ids 0 to 3 only.
		assertEquals(List.of(0, 1, 2, 3), new ArrayList<>(player.progress.keySet()));
		PowerFramework.currentFramework = new StoredPowerFramework();
		t = furnace(world = new yc(false), 0);
		t.a(1, new ur(amq.K, 8, 0));
		t.a(3, new ur(up.m));
		tick(t, 3);
		t.icEnergyStored = 300;
		t.powerprovider.receiveEnergy(250);
		t.tank.fill(new LiquidStack(amq.G.cm, 0, 1000), true);
		player.progress.clear();
		// The client container sits on a separate client world, so its values can come only from
		// feed.
		yc client = furnace(new yc(true), 0).k;
		ContainerBetterFurnace s = open(player, world), c = open(new qx(client), client);
		assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7), new ArrayList<>(player.progress.keySet()));
		feed(c);
		LiquidStack l = c.referenceLiquid;
		// Scaled values are integer divisions: 250 × 16 / 1600 = 2 for the BuildCraft bar, and
		// 1000 × 58 / 4000 = 14 for the tank.
		assertArrayEquals(new int[] { 3, 1198, 1200, 300, 250, amq.G.cm, 0, 1000, 2, 14 }, new int[] { c.furnace.furnaceCookTime, c.furnace.furnaceBurnTime,
				c.furnace.currentItemBurnTime, c.furnace.icEnergyStored, c.referenceBCEnergyStored, l.itemID, l.itemMeta, l.amount, c.getBCEnergyScaled(16), c.getScaledLiquid(58) });
		s.b();
		iq other = new iq(world);
		s.a((rw)other);
		// The map is cleared after the first send, so the later send shows only what changed: cook
		// time 4, burn time 1197 and a liquid amount of 0.
		player.progress.clear();
		tick(t, 1);
		t.tank.drain(1000, true);
		s.b();
		assertEquals(Map.of(0, 4, 1, 1197, 5, 0), player.progress);
		assertEquals(0, (int)other.progress.get(5));
		feed(c);
		assertEquals(1197, c.furnace.furnaceBurnTime);
		// An amount of 0 clears the client's liquid, and the 500 refill sends the liquid id again.
		assertNull(c.referenceLiquid);
		player.progress.clear();
		t.tank.fill(new LiquidStack(amq.G.cm, 0, 500), true);
		s.b();
		feed(c);
		assertEquals(amq.G.cm, c.referenceLiquid.itemID);
	}

	List<String> draw(GuiBetterFurnace g, int x, int y) {
		g.drawn.clear();
		g.a(x, y, 0);
		return g.drawn;
	}

	@Test
	public void screenDrawsTheFurnace() throws Exception {
		load(Side.CLIENT);
		PowerFramework.currentFramework = new StoredPowerFramework();
		TileEntityBetterFurnace t = furnace(world, 0);
		open(player, world);
		GuiBetterFurnace g = (GuiBetterFurnace)player.screen;
		ContainerBetterFurnace c = (ContainerBetterFurnace)g.inventorySlots;
		String p = " of /brinorex/mods/betterfurnaces/sprites/betterfurnace", b = "rect 87,102 from 192,31 size 18x18" + p + ".png";
		// The background sits at (276 − 176) / 2 = 50 and (266 − 166) / 2 = 50.
		g.g = 276;
		g.h = 266;
		t.furnaceBurnTime = 600;
		t.currentItemBurnTime = 1200;
		t.furnaceCookTime = 75;
		assertEquals(List.of("rect 50,50 from 0,0 size 176x166" + p + ".png", "rect 106,92 from 176,6 size 14x8" + p + ".png",
				"rect 129,84 from 176,14 size 13x16" + p + ".png", "text Iron Furnace at 60,6", "text container.inventory at 8,72"), draw(g, 0, 0));
		t.hasStorageUpgrade = true;
		assertEquals("rect 50,50 from 0,0 size 176x166" + p + "all.png", draw(g, 0, 0).get(0));
		t.hasStorageUpgrade = false;
		t.a(3, new ur(mod.icEnergyUpgrade));
		t.icEnergyStored = 2000;
		// The mouse at 90,110 lies inside slot 3's 18x18 rect at 87,102, and 2000 of 4000 EU gives
		// 2000 × 16 / 4000 = 8 pixels of bar.
		assertTrue(draw(g, 90, 110).containsAll(List.of(b, "rect 88,111 from 176,39 size 16x8" + p + ".png", "text 2000 EU at 60,56")));
		t.a(3, new ur(mod.bcEnergyUpgrade));
		c.b(4, 400);
		// 400 MJ of the 1600 BuildCraft capacity gives a bar 400 × 16 / 1600 = 4 high.
		assertTrue(draw(g, 90, 110).containsAll(List.of(b, "rect 88,115 from 176,43 size 16x4" + p + ".png", "text 400 MJ at 60,56")));
		t.a(3, null);
		t.a(6, new ur(mod.liquidUpgrade));
		String f = "rect 125,95 from 176,49 size 18x34" + p + ".png";
		assertTrue(draw(g, 130, 100).containsAll(List.of(f, "text No Liquid at 100,46")));
		LanguageRegistry.instance().addStringLocalization("tile.lava.name", "en_US", "Lava");
		c.b(6, amq.G.cm);
		c.b(5, 2000);
		// Ids 6 and 5 carry the liquid id and amount; the name comes from the localization added
		// just above.
		assertTrue(draw(g, 130, 100).containsAll(List.of("rect 126,112 from 0,0 size 16x16 of /terrain.png", f, "text Lava: 2000 mB at 100,46")));
	}

	@Test
	public void upgradeTooltips() {
		String f = "For a BetterFurnace", w = " to use it's Power|with this Upgrade.";
		up[] u = { mod.oreUpgrade, mod.enderUpgrade, mod.advOreUpgrade, mod.advEnderUpgrade, mod.liquidUpgrade, mod.storageUpgrade,
				mod.icEnergyUpgrade, mod.bcEnergyUpgrade };
		// The IC2 and BC3 hint lines appear because setup clears the loaded-mod list before each
		// test.
		String[] want = { f, f, f, f, f, f + "|Sneak-click on a Better Furnace|to Upgrade it's Storage", f + "|Install IC2" + w, f + "|Install BC3" + w };
		for (int i = 0; i < u.length; i++) {
			List<String> l = new ArrayList<>();
			u[i].a(new ur(u[i]), player, l, false);
			assertEquals(want[i], String.join("|", l));
		}
	}
}
