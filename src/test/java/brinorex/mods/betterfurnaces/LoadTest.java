/*
 * Checks what loading the mod leaves in the config folder and the registries: ids read from the
 * config file, language files written there and read back, registered blocks, items, recipes, ore
 * names and lava fuel, tooltips that depend on which other mods are loaded, and the client-only
 * sprite preload. ModTest's server load runs first into a fresh temporary folder, so each test
 * reads the files that load wrote, edits them and loads again to see what the next start does. The
 * example entry point is also run here and must finish a full stack of eight.
 */
package brinorex.mods.betterfurnaces;

import static org.junit.Assert.*;

import brinorex.mods.betterfurnaces.client.ClientProxy;

import buildcraft.api.fuels.IronEngineFuel;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.common.registry.ShapedRecipe;
import cpw.mods.fml.relauncher.Side;

import example.Start;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import org.junit.Test;

import unnamed.GameClient;
import unnamed.agi;
import unnamed.amq;
import unnamed.bq;
import unnamed.bm;
import unnamed.up;
import unnamed.ur;

public class LoadTest extends ModTest {
	private File cfg() { return new File(folder.getRoot(), "BetterFurnaces.cfg"); }

	private File lang(String name) { return new File(folder.getRoot(), "lang/BetterFurnaces/" + name); }

	/**
	 * Returns the text from before the replacement, so a caller can check the defaults the last
	 * load wrote while the file already holds the edit.
	 */
	private String edit(File file, String from, String to) throws Exception {
		String text = Files.readString(file.toPath());
		Files.writeString(file.toPath(), text.replace(from, to));
		return text;
	}

	@Test
	public void exampleSmeltsEightIronOre() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// main prints its result; System.out is swapped to capture it and put back in the finally
		// block even if main throws.
		System.setOut(new PrintStream(printed));
		try {
			Start.main(new String[] { "server", folder.getRoot().getPath() });
		}
		finally {
			System.setOut(out);
		}
		// Eight ore in makes eight ingots in the output slot.
		assertTrue(printed.toString(), printed.toString().contains("the output slot holds 8 x item.ingotIron"));
	}

	@Test
	public void configGivesDefaultIdsAndEditedOnesOnTheNextLoad() throws Exception {
		String text = edit(cfg(), "BetterFurnaceIdle=1023", "BetterFurnaceIdle=1500");
		for (String line : new String[] { "BetterFurnaceActive=1024", "Ender_Upgrade=8003", "Advanced_Ore_Upgrade=8010", "lang_version=2.2" })
			assertTrue(line, text.contains(line));
		// The setup load used the defaults; only the reload at 340 reads the edited idle id 1500.
		assertEquals(1023, mod.furnaceIdle.cm);
		assertEquals(8003, mod.enderUpgrade.cj);
		assertEquals(8010, mod.advOreUpgrade.cj);
		load(Side.SERVER);
		assertEquals(1500, mod.furnaceIdle.cm);
	}

	@Test
	public void idThatIsNotANumberEndsTheBlockLoggedAndTheFileIsSaved() throws Exception {
		folder.delete();
		folder.create();
		// The folder is emptied first so the file holds only these entries, with a non-numeric
		// item id.
		Files.writeString(cfg().toPath(), "block {\n BetterFurnaceIdle=1100\n}\nitem {\n Advanced_Ore_Upgrade=eight\n}\n");
		List<LogRecord> logged = new ArrayList<>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) { logged.add(record); }

			public void flush() {}

			public void close() {}
		};
		FMLLog.logger.addHandler(handler);
		try {
			load(Side.SERVER);
		}
		finally {
			// Removed in finally so the handler does not collect records from later tests.
			FMLLog.logger.removeHandler(handler);
		}
		assertEquals(Level.SEVERE, logged.get(0).getLevel());
		assertTrue(logged.get(0).getThrown() instanceof NumberFormatException);
		assertEquals(1100, mod.furnaceIdle.cm);
		// The idle id read before the bad value is kept, the later item id falls back to its
		// default 8009, and the file is saved with defaults filled in.
		assertEquals(8009, mod.advEnderUpgrade.cj);
		assertTrue(Files.readString(cfg().toPath()).contains("Ender_Upgrade=8003"));
		// After the failure no English language file has been written to the emptied folder.
		assertFalse(lang("en_US.txt").exists());
	}

	@Test
	public void languageFilesAreWrittenAndEveryOneIsLoaded() throws Exception {
		List<String> english = Files.readAllLines(lang("en_US.txt").toPath());
		assertEquals(13, english.size());
		assertEquals("item.enderUpgrade.name = Fuel Efficiency Upgrade", english.get(0));
		assertEquals(13, Files.readAllLines(lang("de_DE.txt").toPath()).size());
		assertEquals("Iron Furnace", bm.a("tile.bfurnace.ironfurnace.name"));
		// An unknown key comes back unchanged.
		assertEquals("no.such.key", bm.a("no.such.key"));
		// Every file in the folder is read: the line with no pair is skipped, and the key is split
		// at the first " = ", so the value is "a = b".
		Files.writeString(lang("fr_FR.txt").toPath(), "no pair\nfour.key = a = b\n");
		load(Side.SERVER);
		assertEquals("a = b", LanguageRegistry.instance().getStringLocalization("four.key", "fr_FR"));
		assertEquals("Eisen Ofen", LanguageRegistry.instance().getStringLocalization("tile.bfurnace.ironfurnace.name", "de_DE"));
	}

	@Test
	public void anotherOrNoLangVersionWritesTheFilesAgain() throws Exception {
		Files.writeString(lang("en_US.txt").toPath(), "x = y\n");
		load(Side.SERVER);
		// While lang_version matches, an edited language file is left as it is.
		assertEquals(1, Files.readAllLines(lang("en_US.txt").toPath()).size());
		edit(cfg(), "lang_version=2.2", "lang_version=2.1");
		load(Side.SERVER);
		// A different version rewrites all 13 lines and stores the current version again.
		assertEquals(13, Files.readAllLines(lang("en_US.txt").toPath()).size());
		assertTrue(Files.readString(cfg().toPath()).contains("lang_version=2.2"));
		Files.writeString(lang("de_DE.txt").toPath(), "x = y\n");
		// Removing the version line also makes the next load rewrite the files.
		edit(cfg(), "lang_version=2.2", "");
		load(Side.SERVER);
		assertEquals(13, Files.readAllLines(lang("de_DE.txt").toPath()).size());
	}

	@Test
	public void registersTabBlocksItemsTileGuiHandlerAndHarvestLevels() {
		assertEquals("betterfurnaces", mod.creativeTab.label);
		assertEquals(mod.furnaceIdle.cm, mod.creativeTab.e());
		assertSame(mod.furnaceActive, amq.p[1024]);
		String[] tiers = { "ironfurnace", "goldfurnace", "diamondfurnace", "extremefurnace" };
		for (int meta = 0; meta < 4; meta++)
			assertEquals("tile.bfurnace." + tiers[meta], new ur(mod.furnaceIdle, 1, meta).a());
		up[] upgrades = { mod.oreUpgrade, mod.enderUpgrade, mod.storageUpgrade, mod.liquidUpgrade, mod.icEnergyUpgrade, mod.bcEnergyUpgrade,
				mod.advOreUpgrade, mod.advEnderUpgrade };
		String[] names = { "ore", "ender", "storage", "liquid", "icEnergy", "bcEnergy", "advOre", "advEnder" };
		for (int i = 0; i < 8; i++) {
			assertEquals("item." + names[i] + "Upgrade", upgrades[i].name);
			assertEquals(1, upgrades[i].maxStack);
			// Icon indexes step by 16 from 4: the third upgrade, i = 2, gets 36.
			assertEquals(4 + i * 16, upgrades[i].b(0));
			assertEquals(i == 0 ? 511 : i == 1 ? 127 : 0, upgrades[i].maxDamage);
		}
		bq nbt = new bq();
		new TileEntityBetterFurnace().b(nbt);
		assertEquals("tileEntityBetterFurnace", nbt.i("id"));
		assertSame(BetterFurnaces.proxy, NetworkRegistry.instance().getGuiHandler(BetterFurnaces.instance));
		int[] levels = { 1, 2, 3, 3 };
		for (int meta = 0; meta < 4; meta++) {
			assertEquals(levels[meta], MinecraftForge.getBlockHarvestLevel(mod.furnaceIdle, meta, "pickaxe"));
			assertEquals(levels[meta], MinecraftForge.getBlockHarvestLevel(mod.furnaceActive, meta, "pickaxe"));
		}
	}

	private ShapedRecipe recipe(ur output) {
		// get throws if no registered recipe makes that output.
		return GameRegistry.recipes.stream().filter(r -> r.output.a(output)).findFirst().get();
	}

	@Test
	public void recipesMakeEachTierAroundTheOneBelowAndTheUpgrades() {
		ur i = new ur(up.o), c = new ur(up.m);
		// Each tier's recipe is eight of its material around the centre item, grid index 4; tier
		// 0's centre is amq.aE.
		assertTrue(recipe(new ur(mod.furnaceIdle, 1, 0)).matches(i, i, i, i, new ur(amq.aE), i, i, i, i));
		ur g = new ur(up.p), below = new ur(mod.furnaceIdle, 1, 0);
		assertTrue(recipe(new ur(mod.furnaceIdle, 1, 1)).matches(g, g, g, g, below, g, g, g, g));
		// Tier 1 accepts tier 0 in the centre but not another tier 1.
		assertFalse(recipe(new ur(mod.furnaceIdle, 1, 1)).matches(g, g, g, g, new ur(mod.furnaceIdle, 1, 1), g, g, g, g));
		for (int tier = 2; tier < 4; tier++)
			assertEquals(tier - 1, ((ur)recipe(new ur(mod.furnaceIdle, 1, tier)).grid[4]).j());
		assertEquals(12, GameRegistry.recipes.size());
		ur ore = new ur(mod.oreUpgrade);
		assertSame(mod.oreUpgrade, recipe(new ur(mod.advOreUpgrade)).grid[4]);
		// The copper name is registered only after loading, yet the IC2 upgrade recipe matches it,
		// so ore names are resolved when matching.
		OreDictionary.registerOre("ingotCopper", new amq(200, agi.f));
		ur copper = new ur(amq.p[200]);
		ShapedRecipe ic2 = recipe(new ur(mod.icEnergyUpgrade));
		assertTrue(ic2 instanceof ShapedOreRecipe);
		assertTrue(ic2.matches(copper, i, copper, c, c, c, i, i, i));
		assertFalse(ic2.matches(ore, i, copper, c, c, c, i, i, i));
	}

	@Test
	public void vanillaOresAreRegisteredAndEveryNameHasItsOwnId() {
		assertEquals(OreDictionary.getOreID("oreIron"), OreDictionary.getOreID(new ur(amq.K)));
		assertEquals(OreDictionary.getOreID("oreEmerald"), OreDictionary.getOreID(new ur(amq.bU)));
		assertEquals(13, mod.oreList.size());
		assertEquals(13, new HashSet<Object>(mod.oreList).size());
		assertFalse(mod.oreList.contains(-1));
		// Thirteen names give thirteen distinct ids, none of them -1, including names no vanilla
		// block carries.
		assertTrue(mod.oreList.contains(OreDictionary.getOreID("MonazitOre")));
	}

	private List<String> tooltip(up item) {
		List<String> lines = new ArrayList<>();
		item.a(new ur(item), null, lines, false);
		return lines;
	}

	@Test
	public void otherModsDecideLavaFuelAndTheHeatSourceHints() throws Exception {
		// With neither IC2 nor BuildCraft loaded, the mod registers lava for the iron engine and
		// the energy tooltips add install hints.
		IronEngineFuel lava = IronEngineFuel.getFuelForLiquid(new LiquidStack(amq.G.cm, 0, 1));
		assertEquals(1, lava.powerPerCycle, 0);
		assertEquals(20000, lava.totalBurningTime);
		assertEquals(List.of("For a BetterFurnace", "Install BC3 to use it's Power", "with this Upgrade."), tooltip(mod.bcEnergyUpgrade));
		assertEquals(3, tooltip(mod.icEnergyUpgrade).size());
		IronEngineFuel.fuels.clear();
		Loader.loadedMods.add("IC2");
		Loader.loadedMods.add("BuildCraft|Energy");
		// With both mods marked loaded and the fuel list cleared, a reload registers no lava fuel
		// and drops the hints.
		load(Side.SERVER);
		assertTrue(IronEngineFuel.fuels.isEmpty());
		assertEquals(List.of("For a BetterFurnace"), tooltip(mod.icEnergyUpgrade));
		assertEquals(List.of("For a BetterFurnace"), tooltip(mod.bcEnergyUpgrade));
	}

	@Test
	public void postInitPreloadsTheSpriteSheetOnTheClientOnly() throws Exception {
		GameClient.game.o.textures.clear();
		load(Side.SERVER);
		// A server load does not preload the sprite sheet; a client load does so and makes the
		// proxy a ClientProxy.
		assertFalse(GameClient.game.o.textures.contains(Version.texFile));
		load(Side.CLIENT);
		assertTrue(BetterFurnaces.proxy instanceof ClientProxy);
		assertTrue(GameClient.game.o.textures.contains(Version.texFile));
	}
}
