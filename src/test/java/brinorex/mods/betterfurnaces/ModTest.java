package brinorex.mods.betterfurnaces;

import buildcraft.api.power.PowerFramework;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import example.Start;

import net.minecraftforge.common.MinecraftForge;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import unnamed.yc;

/** Loads the mod as the game does, through Start.load, with a fresh config folder for each test. */
public abstract class ModTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected BetterFurnaces mod;

	@Before
	public void loadOnServer() throws Exception {
		Loader.loadedMods.clear();
		PowerFramework.currentFramework = null;
		MinecraftForge.EVENT_BUS.listeners.clear();
		GameRegistry.recipes.clear();
		load(Side.SERVER);
	}

	protected BetterFurnaces load(Side side) throws Exception { return mod = Start.load(side, folder.getRoot()); }

	/** An idle furnace of the tier, set at 0, 64, 0 as the game sets a block. */
	protected TileEntityBetterFurnace furnace(yc world, int tier) {
		world.b(0, 64, 0, mod.furnaceIdle.cm);
		world.c(0, 64, 0, tier);
		return (TileEntityBetterFurnace)world.q(0, 64, 0);
	}

	protected static void tick(TileEntityBetterFurnace furnace, int ticks) {
		for (int i = 0; i < ticks; i++)
			furnace.g();
	}
}
