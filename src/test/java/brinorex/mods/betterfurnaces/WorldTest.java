/*
 * Tests of the better furnace in a world. Each test builds its own yc world and gets the tile
 * through the inherited furnace(world, n), so no block, entity or particle carries over between
 * checks. The tests cover, in turn: the facing on placement, clicks on each side, what breaking
 * drops, the idle and active block swap while burning, textures, particles and the creative list,
 * fitting the storage upgrade, and saving and syncing. Blocks and items come from the inherited
 * mod field.
 */
package brinorex.mods.betterfurnaces;

import static org.junit.Assert.*;

import brinorex.mods.betterfurnaces.client.GuiBetterFurnace;

import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import unnamed.amq;
import unnamed.bq;
import unnamed.fg;
import unnamed.iq;
import unnamed.px;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class WorldTest extends ModTest {
	/** Facing 3 alone, turned by a solid neighbour or by the placer's yaw. */
	@Test
	public void placeFacesFromNeighboursAndPlacer() {
		// Each row is the x and z offset of a neighbour, then the facing expected. The first row's
		// offsets sum to 0, so it writes 0 at the furnace's own spot and checks facing 3 with no
		// neighbour. With amq.w.cm at z+1 the furnace must face 2, at x+1 face 4, and at x-1 face
		// 5.
		for (int[] c : new int[][] { { 0, 0, 3 }, { 0, 1, 2 }, { 1, 0, 4 }, { -1, 0, 5 } }) {
			yc world = new yc(false);
			world.b(c[0], 64, c[1], c[0] + c[1] == 0 ? 0 : amq.w.cm);
			assertEquals(c[2], furnace(world, 0).getDirFacing());
		}
		yc world = new yc(false);
		TileEntityBetterFurnace f = furnace(world, 0);
		qx player = new qx(world);
		for (int i = 0; i < 4; i++) {
			// Setting z to 0, 90, 180 and 270 must give facings 2, 5, 3 and 4. The same tile f is
			// reused, so each call has to overwrite the facing that the last one set.
			player.z = 90 * i;
			mod.furnaceIdle.a(world, 0, 64, 0, player);
			assertEquals(new int[] { 2, 5, 3, 4 }[i], f.getDirFacing());
		}
	}

	@Test
	public void clickOpensScreen() throws Exception {
		// The side only names the screen expected. The second pass runs after load(Side.CLIENT)
		// has been called at the end of the first, so SERVER must come first.
		for (Side side : new Side[] { Side.SERVER, Side.CLIENT }) {
			yc world = new yc(false);
			TileEntityBetterFurnace f = furnace(world, 0);
			iq player = new iq(world);
			assertTrue(mod.furnaceIdle.a(world, 0, 64, 0, player, 1, .5F, .5F, .5F));
			assertSame(f, ((ContainerBetterFurnace)player.openContainer).furnace);
			assertEquals(side == Side.CLIENT, player.screen instanceof GuiBetterFurnace);
			load(Side.CLIENT);
		}
		// The player sneaks only when world.I is false. There the click must return false, and
		// with world.I true it returns true. In neither case may a container or screen open.
		for (yc world : new yc[] { new yc(false), new yc(true) }) {
			furnace(world, 0);
			qx player = new qx(world);
			player.sneaking = !world.I;
			assertEquals(world.I, mod.furnaceIdle.a(world, 0, 64, 0, player, 1, .5F, .5F, .5F));
			assertNull(player.openContainer);
			assertNull(player.screen);
		}
	}

	/** Stacks drop in clumps of 10 to 30 with a copied tag, then the upgrade. */
	@Test
	public void breakDropsContentsAndUpgrade() {
		yc world = new yc(false);
		TileEntityBetterFurnace f = furnace(world, 1);
		ur[] held = { new ur(amq.K, 64, 0), new ur(up.m.cj, 5, 0), new ur(up.o.cj, 40, 3) };
		bq tag = new bq();
		tag.a("k", 7);
		held[2].d(tag);
		int[] slots = { 1, 3, 4 }, counts = { 64, 5, 40 };
		for (int s = 0; s < 3; s++)
			f.a(slots[s], held[s]);
		f.hasStorageUpgrade = true;
		// Writing 0 at the furnace's spot must leave the storage upgrade as entity 0, with a count
		// of 1, followed by the contents in slot order.
		world.b(0, 64, 0, 0);
		ur d = ((px)world.entities.get(0)).d();
		assertTrue(d.c == mod.storageUpgrade.cj && d.a == 1);
		int i = 1;
		for (int s = 0; s < 3; s++) {
			int left = counts[s];
			// Each clump holds 10 to 30 items, except that a smaller remainder may come as it is.
			// For example, the 5 of up.m drop as one clump of 5, and the 64 might drop as 20, 25
			// and 19.
			while (left > 0) {
				d = ((px)world.entities.get(i++)).d();
				assertTrue(d.a(held[s]) && d.a <= 30 && (d.a >= 10 || d.a == left));
				left -= d.a;
				// The first two stacks must carry no tag. The third's tag must be a different
				// object that still gives 7 for "k", so it is a copy.
				assertTrue(s < 2 ? !d.o() : d.p() != tag && d.p().e("k") == 7);
			}
			assertEquals(0, left);
		}
		assertEquals(i, world.entities.size());
		// For metadata 2, both the idle and the lit block must give furnaceIdle's id from a(...)
		// and keep 2 from b(2).
		for (amq b : new amq[] { mod.furnaceIdle, mod.furnaceActive })
			assertTrue(b.a(2, new Random(), 0) == mod.furnaceIdle.cm && b.b(2) == 2);
	}

	@Test
	public void burningSwapsBlockKeepingTile() {
		yc world = new yc(false);
		TileEntityBetterFurnace f = furnace(world, 2);
		f.setDirFacing((byte)5);
		ur kept = new ur(up.o.cj, 7, 0);
		f.a(5, kept);
		f.a(1, new ur(amq.K, 2, 0));
		f.a(3, new ur(up.m));
		// After 1 tick the spot must hold furnaceActive, and after 400 more it must hold
		// furnaceIdle again. Through both swaps the same tile object stays, valid, with its slot 5
		// stack, facing 5 and metadata 2, and nothing is dropped.
		for (int n : new int[] { 1, 400 }) {
			tick(f, n);
			assertEquals((n == 1 ? mod.furnaceActive : mod.furnaceIdle).cm, world.a(0, 64, 0));
			assertSame(f, world.q(0, 64, 0));
			assertFalse(f.invalid);
			assertSame(kept, f.a(5));
			assertTrue(f.getDirFacing() == 5 && world.h(0, 64, 0) == 2 && world.entities.isEmpty());
		}
		assertEquals(2, f.a(4).a);
	}

	@Test
	public void texturesParticlesAndCreativeList() {
		yc world = new yc(false);
		TileEntityBetterFurnace f = furnace(world, 2);
		amq idle = mod.furnaceIdle, lit = mod.furnaceActive;
		f.setDirFacing((byte)4);
		for (int s = 0; s < 6; s++) {
			// Sides 0 and 1 add 2 and the rest add 18, except the front. With facing 4, side 4
			// adds 34 idle and 50 lit, while the item form a(s, 2) puts the front at side 3.
			int e = s < 2 ? 2 : 18;
			assertEquals(idle.cl + (s == 4 ? 34 : e), idle.d(world, 0, 64, 0, s));
			assertEquals(lit.cl + (s == 4 ? 50 : e), lit.d(world, 0, 64, 0, s));
			assertEquals(idle.cl + (s == 3 ? 34 : e), idle.a(s, 2));
		}
		Random r = new Random(1);
		// The outward unit x and z vector for facings 2 to 5. For facing 3, v is (0, 1), so each
		// particle's z must be 0.5 + 0.52 = 1.02, with x within 0.3 of the centre. The seeded
		// Random keeps the positions repeatable.
		int[][] front = { { 0, -1 }, { 0, 1 }, { -1, 0 }, { 1, 0 } };
		for (int d = 2; d < 6; d++) {
			f.setDirFacing((byte)d);
			world.particles.clear();
			idle.a(world, 0, 64, 0, r);
			lit.a(world, 0, 64, 0, r);
			List<yc.Particle> ps = world.particles;
			assertEquals(2, ps.size());
			assertTrue(ps.get(0).name().equals("smoke") && ps.get(1).name().equals("flame"));
			int[] v = front[d - 2];
			for (yc.Particle p : ps) {
				double dx = p.x() - .5, dz = p.z() - .5;
				assertEquals(.52, dx * v[0] + dz * v[1], 1e-5);
				assertTrue(Math.abs(dx * v[1] + dz * v[0]) <= .3 && p.y() >= 64 && p.y() <= 64.375);
			}
		}
		List<ur> list = new ArrayList<>();
		// The creative list must hold 4 stacks of furnaceIdle, with damage 0 to 3 in order.
		idle.a(idle.cm, mod.creativeTab, list);
		assertEquals(4, list.size());
		for (int m = 0; m < 4; m++)
			assertTrue(list.get(m).c == idle.cm && list.get(m).j() == m);
	}

	/** Fits only sneaking on a server; used up unless creative. */
	@Test
	public void storageUpgradeFitsOnSneakUse() {
		// c 0 sneaks on a false world and uses one of the 2 items. c 1 also sets p.cd.d, and the
		// count stays 2. c 2 does not sneak. c 3 uses a true world. c 4 uses the ore upgrade. Only
		// c 0 and 1 fit, and each sends one fg.
		for (int c = 0; c < 5; c++) {
			yc world = new yc(c == 3);
			TileEntityBetterFurnace f = furnace(world, 0);
			iq p = new iq(world);
			up item = c == 4 ? mod.oreUpgrade : mod.storageUpgrade;
			p.bJ.a(0, new ur(item.cj, 2, 0));
			p.sneaking = c != 2;
			p.cd.d = c == 1;
			boolean fits = c < 2;
			assertEquals(fits, item.a(p.bS(), p, world, 0, 64, 0, 1, .5F, .5F, .5F));
			assertEquals(fits, f.hasStorageUpgrade);
			assertEquals(c == 0 ? 1 : 2, p.bS().a);
			assertEquals(fits ? 1 : 0, p.a.sent.size());
			// The sent fg must have e.n("store") true and b equal to 64.
			if (fits)
				assertTrue(((fg)p.a.sent.get(0)).e.n("store") && ((fg)p.a.sent.get(0)).b == 64);
		}
	}

	@Test
	public void saveAndSyncKeepState() {
		TileEntityBetterFurnace f = furnace(new yc(false), 1);
		f.a(1, new ur(amq.K, 9, 0));
		f.a(3, new ur(up.m.cj, 4, 0));
		f.a(6, new ur(mod.oreUpgrade.cj, 1, 5));
		f.furnaceBurnTime = 700;
		f.furnaceCookTime = 40;
		f.currentItemBurnTime = 800;
		f.setDirFacing((byte)5);
		f.hasStorageUpgrade = true;
		f.icEnergyStored = 1234;
		f.tank.fill(new LiquidStack(amq.G.cm, 0, 3000), true);
		bq nbt = new bq();
		// State goes out twice: written by b(nbt) and read by a(nbt), and also sent as f.l() into
		// onDataPacket with a null first argument. Both copies must match in all 9 slots, where
		// null stays null, as well as in the times, facing, upgrade, energy and the 3000 in the
		// tank.
		f.b(nbt);
		TileEntityBetterFurnace saved = new TileEntityBetterFurnace(), synced = new TileEntityBetterFurnace();
		saved.a(nbt);
		synced.onDataPacket(null, (fg)f.l());
		for (TileEntityBetterFurnace t : new TileEntityBetterFurnace[] { saved, synced }) {
			for (int i = 0; i < 9; i++)
				assertTrue(f.a(i) == null ? t.a(i) == null : f.a(i).a(t.a(i)) && f.a(i).a == t.a(i).a);
			assertTrue(t.furnaceBurnTime == 700 && t.furnaceCookTime == 40 && t.currentItemBurnTime == 800);
			assertTrue(t.getDirFacing() == 5 && t.hasStorageUpgrade && t.icEnergyStored == 1234);
			assertTrue(t.tank.getLiquid().itemID == amq.G.cm && t.tank.getLiquid().amount == 3000);
		}
	}
}
