/*
 * Main class of the Better Furnaces mod, driven by three Forge lifecycle calls in order. preInit
 * detects BuildCraft and IC2 and reads block and item IDs from a config file. It also rewrites the
 * default English and German language files when lang_version is missing or changed, then loads
 * every .txt file in the language folder. init uses those IDs and flags to build the furnace
 * blocks and the eight upgrade items, and registers the block, tile entity, harvest levels, GUI
 * handler and recipes. It ends by filling oreList with ore dictionary IDs, and postLoad hands
 * rendering setup to the sided proxy.
 */
package brinorex.mods.betterfurnaces;

import buildcraft.api.fuels.IronEngineFuel;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.logging.Level;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Property;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import unnamed.amq;
import unnamed.tj;
import unnamed.up;
import unnamed.ur;

@Mod(modid = "BetterFurnaces", name = "Better Furnaces", version = "2.2", modExclusionList = "+f")
@NetworkMod(clientSideRequired = true, versionBounds = "2.2")
public class BetterFurnaces {
	// The instance of your mod that Forge uses.
	@Mod.Instance("BetterFurnaces")
	public static BetterFurnaces instance;

	// Says where the client and server 'proxy' code is loaded.
	@SidedProxy(clientSide = "brinorex.mods.betterfurnaces.client.ClientProxy", serverSide = "brinorex.mods.betterfurnaces.CommonProxy")
	public static CommonProxy proxy;

	/**
	 * Both are built in init from the IDs read in preInit; the constructor's second argument is
	 * false for furnaceIdle and true for furnaceActive.
	 */
	public amq furnaceIdle;
	public amq furnaceActive;

	/**
	 * Each is an ItemSpecialUpgrade created in init with a distinct second argument 0 to 7, and
	 * each is null until init runs.
	 */
	public up enderUpgrade;
	public up oreUpgrade;
	public up storageUpgrade;
	public up liquidUpgrade;
	public up icEnergyUpgrade;
	public up bcEnergyUpgrade;
	public up advEnderUpgrade;
	public up advOreUpgrade;

	/**
	 * Set by preInit and read by init to choose the energy upgrades' text, so preInit must come
	 * first.
	 */
	public boolean isBCinstalled = false;
	public boolean isIC2installed = false;

	/* IDs */
	private int furnaceidleid;
	/**
	 * Filled by preInit. The block IDs keep the config value, while each item ID is the config
	 * value minus 256, so the Ender upgrade's default of 8003 is stored as 7747.
	 */
	private int furnaceactiveid;
	private int enderUpgradeid;
	private int oreUpgradeid;
	private int storageUpgradeid;
	private int liquidUpgradeid;
	private int icEnergyUpgradeid;
	private int bcEnergyUpgradeid;
	private int advEnderUpgradeid;
	private int advOreUpgradeid;

	/**
	 * Holds Integer ore dictionary IDs appended at the end of init: seven for the vanilla names,
	 * then six more. Duplicates are not checked, so each call to init adds 13 entries.
	 */
	public ArrayList oreList = new ArrayList();

	/**
	 * Gives true only for an ItemSpecialUpgrade whose isUpgrade flag is set; null and other item
	 * types fail the instanceof test and give false.
	 */
	public static boolean isUpgrade(up item) {
		if (!(item instanceof ItemSpecialUpgrade))
			return false;

		return (((ItemSpecialUpgrade) item).isUpgrade);
	}

	/**
	 * storageUpgrade is excluded by identity before the flag check, so it never counts as a fuel
	 * source whatever its flag. Any other ItemSpecialUpgrade counts only when its isUpgrade flag
	 * is false.
	 */
	public static boolean isFuelSource(up item) {
		if (!(item instanceof ItemSpecialUpgrade))
			return false;

		if (item == BetterFurnaces.instance.storageUpgrade)
			return false;

		return (!((ItemSpecialUpgrade) item).isUpgrade);
	}

	@Mod.Init
	public void init(FMLInitializationEvent fmlie) {
		// These stay empty when the matching mod was detected, so the energy upgrades receive the
		// two-line install hint only when BuildCraft or IC2 is absent.
		String[] icEngUpText = {};
		String[] bcEngUpText = {};
		if (!isBCinstalled)
			bcEngUpText = new String[] { "Install BC3 to use it's Power", "with this Upgrade." };
		if (!isIC2installed)
			icEngUpText = new String[] { "Install IC2 to use it's Power", "with this Upgrade." };

		// Must exist before the next line, which passes it to furnaceIdle.
		creativeTab = new CreativeTabBetterFurnaces("betterfurnaces");

		/* ITEMS AND BLOCKS */
		furnaceIdle = new BlockBetterFurnace(furnaceidleid, false).a(creativeTab);
		furnaceActive = new BlockBetterFurnace(furnaceactiveid, true);
		// The third argument matches the item.<name>.name keys that preInit writes to the language
		// files, so renaming one here means renaming it in itemcodes too.
		oreUpgrade = new ItemSpecialUpgrade(oreUpgradeid, 0, "oreUpgrade", 511, true);
		enderUpgrade = new ItemSpecialUpgrade(enderUpgradeid, 1, "enderUpgrade", 127, true);
		storageUpgrade = new ItemSpecialUpgrade(storageUpgradeid, 2, "storageUpgrade", 0, false,
				"Sneak-click on a Better Furnace", "to Upgrade it's Storage");
		liquidUpgrade = new ItemSpecialUpgrade(liquidUpgradeid, 3, "liquidUpgrade", 0, true);
		icEnergyUpgrade = new ItemSpecialUpgrade(icEnergyUpgradeid, 4, "icEnergyUpgrade", 0, false, icEngUpText);
		bcEnergyUpgrade = new ItemSpecialUpgrade(bcEnergyUpgradeid, 5, "bcEnergyUpgrade", 0, false, bcEngUpText);
		advOreUpgrade = new ItemSpecialUpgrade(advOreUpgradeid, 6, "advOreUpgrade", 0, true);
		advEnderUpgrade = new ItemSpecialUpgrade(advEnderUpgradeid, 7, "advEnderUpgrade", 0, true);

		// The tile entity is registered under the string "tileEntityBetterFurnace", which is the
		// key the game uses for it in saved data.
		GameRegistry.registerBlock(furnaceIdle, ItemBetterFurnace.class, null, null);
		GameRegistry.registerTileEntity(TileEntityBetterFurnace.class, "tileEntityBetterFurnace");

		/* Pick Axe Mineable Metadata change */
		MinecraftForge.setBlockHarvestLevel(furnaceActive, 0, "pickaxe", 1);
		// The harvest level rises with metadata: meta 0 needs pickaxe level 1, meta 1 needs level
		// 2, and metas 2 and 3 need level 3. Both blocks get the same table.
		MinecraftForge.setBlockHarvestLevel(furnaceActive, 1, "pickaxe", 2);
		MinecraftForge.setBlockHarvestLevel(furnaceActive, 2, "pickaxe", 3);
		MinecraftForge.setBlockHarvestLevel(furnaceActive, 3, "pickaxe", 3);

		MinecraftForge.setBlockHarvestLevel(furnaceIdle, 0, "pickaxe", 1);
		MinecraftForge.setBlockHarvestLevel(furnaceIdle, 1, "pickaxe", 2);
		MinecraftForge.setBlockHarvestLevel(furnaceIdle, 2, "pickaxe", 3);
		MinecraftForge.setBlockHarvestLevel(furnaceIdle, 3, "pickaxe", 3);

		// Register GUI Handler
		NetworkRegistry.instance().registerGuiHandler(instance, proxy);

		/* RecipeHandler */
		GameRegistry.addRecipe(new ur(furnaceIdle, 1, 0), new Object[] { "XXX", "XFX", "XXX", 'X', up.o, 'F',
				amq.aE });
		// The furnace tiers chain together: each of metadata 1 to 3 uses the previous metadata's
		// furnace as the centre 'F' ingredient, so meta 0 must be crafted first.
		GameRegistry.addRecipe(new ur(furnaceIdle, 1, 1), new Object[] { "XXX", "XFX", "XXX", 'X', up.p, 'F',
				new ur(furnaceIdle, 1, 0) });
		GameRegistry.addRecipe(new ur(furnaceIdle, 1, 2), new Object[] { "GXG", "XFX", "GXG", 'X', up.n, 'F',
				new ur(furnaceIdle, 1, 1), 'G', amq.P });
		GameRegistry.addRecipe(new ur(furnaceIdle, 1, 3), new Object[] { "SSS", "XFX", "OGO", 'X', amq.aA, 'F',
				new ur(furnaceIdle, 1, 2), 'G', amq.ap, 'O', amq.as, 'S', up.bx });

		GameRegistry.addRecipe(new ur(enderUpgrade), new Object[] { "LXL", "XFX", "LXL", 'X', up.bn, 'F', up.m, 'L', amq.R });
		GameRegistry.addRecipe(new ur(oreUpgrade), new Object[] { "LLL", "LFL", "LXL", 'X', amq.ac, 'F', up.ap, 'L', amq.w });
		GameRegistry.addRecipe(new ur(storageUpgrade), new Object[] { "SGS", "GCG", "SGS", 'S', amq.w, 'G', amq.P, 'C', amq.ax });
		GameRegistry.addRecipe(new ur(liquidUpgrade), new Object[] { "IAI", "GBG", "IGI", 'I', up.o, 'G', amq.P, 'B', up.aw });
		// The IC2 upgrade below uses this same pattern through ShapedOreRecipe, so any item
		// registered as "ingotCopper" fills its C slots. It is added whether or not IC2 is loaded.
		GameRegistry.addRecipe(new ur(bcEnergyUpgrade), new Object[] { "CIC", "BBB", "III", 'C', up.aC, 'I', up.o, 'B', up.m });
		// Both advanced upgrades take their basic upgrade as the 'U' ingredient, so the basic one
		// must be crafted first.
		GameRegistry.addRecipe(new ur(advOreUpgrade), new Object[] { "DPD", "OUO", "DPD", 'D', up.n, 'P', amq.ac, 'O', amq.as, 'U',
				oreUpgrade });
		GameRegistry.addRecipe(new ur(advEnderUpgrade), new Object[] { "DTD", "PUP", "DPD", 'D', up.n, 'P', up.bA, 'U', enderUpgrade, 'T',
				up.bp });

		/* IC2 Recipes */
		GameRegistry.addRecipe(new ShapedOreRecipe(new ur(icEnergyUpgrade), new Object[] { "CIC", "BBB", "III", 'C', "ingotCopper", 'I', up.o,
				'B', up.m }));

		/* Ore Dictionary */

		String[] vanOreNames = { "oreIron", "oreCoal", "oreGold", "oreRedstone", "oreDiamond", "oreLapis", "oreEmerald" };
		// Parallel to vanOreNames by index. An ore is registered under its name only when the
		// dictionary returns -1 for it, but the ID added to oreList is always the one looked up by
		// name.
		amq[] vanOres = { amq.K, amq.L, amq.J, amq.aQ, amq.az, amq.Q, amq.bU };
		for (int i = 0; i < vanOreNames.length; i++) {
			if (OreDictionary.getOreID(new ur(vanOres[i])) == -1) {
				OreDictionary.registerOre(vanOreNames[i], vanOres[i]);
			}
			oreList.add(OreDictionary.getOreID(vanOreNames[i]));

		}

		// These names are only looked up and never registered here, and each lookup result is
		// added to oreList as is.
		oreList.add(OreDictionary.getOreID("oreCopper"));
		oreList.add(OreDictionary.getOreID("oreSilver"));
		oreList.add(OreDictionary.getOreID("oreLead"));
		oreList.add(OreDictionary.getOreID("oreTin"));
		oreList.add(OreDictionary.getOreID("oreNickel"));
		oreList.add(OreDictionary.getOreID("MonazitOre"));
	}

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent evt) {
		Configuration cfg = new Configuration(new File(evt.getModConfigurationDirectory(), "/BetterFurnaces.cfg"));

		// The install flags are set before the try block, so they stay correct even if reading the
		// config fails.
		if (Loader.isModLoaded("BuildCraft|Energy")) {
			isBCinstalled = true;
			log("Loading Support for BC Fuels and Energy");
		}
		else
			IronEngineFuel.fuels.add(new IronEngineFuel(amq.G.cm, 1F, (20 * 1000)));
		if (Loader.isModLoaded("IC2")) {
			isIC2installed = true;
			log("Loading Support for IC2 Energy");
		}

		try {
			cfg.load();

			// getBlock and getItem return the stored value when present; otherwise they add an
			// entry with the given default, which cfg.save writes out.
			furnaceidleid = cfg.getBlock("BetterFurnaceIdle", 1023).getInt();
			furnaceactiveid = cfg.getBlock("BetterFurnaceActive", 1024).getInt();
			enderUpgradeid = cfg.getItem("Ender_Upgrade", 8003).getInt() - 256;
			oreUpgradeid = cfg.getItem("Ore_Upgrade", 8004).getInt() - 256;
			storageUpgradeid = cfg.getItem("Storage_Upgrade", 8005).getInt() - 256;
			liquidUpgradeid = cfg.getItem("Liquid_Upgrade", 8006).getInt() - 256;
			icEnergyUpgradeid = cfg.getItem("IC2_Electric_Heat_Source", 8007).getInt() - 256;
			bcEnergyUpgradeid = cfg.getItem("BC_Electric_Heat_Source", 8008).getInt() - 256;
			advEnderUpgradeid = cfg.getItem("Advanced_Ender_Upgrade", 8009).getInt() - 256;
			advOreUpgradeid = cfg.getItem("Advanced_Ore_Upgrade", 8010).getInt() - 256;

			// Language files are regenerated when lang_version is absent or is not "2.2". A config
			// without the key sets the flag here, and cfg.get then adds "2.2" so the next start
			// keeps the files. A stored "2.1" sets the flag and is overwritten with "2.2".
			boolean deleteLangFiles = false;
			if (!cfg.getCategory("general").containsKey("lang_version"))
				deleteLangFiles = true;
			String langVersion = cfg.get("general", "lang_version", "2.2").value;
			if (!langVersion.equalsIgnoreCase("2.2")) {
				deleteLangFiles = true;
				cfg.getCategory("general").set("lang_version", new Property("lang_version", "2.2", Property.Type.STRING));
			}

			File langDir = new File(evt.getModConfigurationDirectory(), "/lang/BetterFurnaces/");
			File english = new File(langDir, "en_US.txt");
			File german = new File(langDir, "de_DE.txt");
			// itemcodes, englishDefaults and germanDefaults are parallel arrays of 13 entries
			// each. The write loops index the defaults by itemcodes.length, so a new key needs a
			// value in both default arrays.
			String[] itemcodes = { "item.enderUpgrade.name", "item.oreUpgrade.name", "item.storageUpgrade.name", "item.advEnderUpgrade.name",
					"item.advOreUpgrade.name", "item.liquidUpgrade.name", "item.icEnergyUpgrade.name", "item.bcEnergyUpgrade.name",
					"itemGroup.betterfurnaces", "tile.bfurnace.ironfurnace.name", "tile.bfurnace.goldfurnace.name", "tile.bfurnace.diamondfurnace.name",
					"tile.bfurnace.extremefurnace.name" };

			// Only the two default files are deleted, and only when the folder already exists;
			// other .txt files there stay and are still loaded.
			if (deleteLangFiles && langDir.exists()) {
				log("Deleting Language Files");
				if (english.exists())
					english.delete();
				if (german.exists())
					german.delete();
			}

			if (!langDir.exists())
				langDir.mkdirs();

			// Lines are written as "key = value", the same separator the reader below splits on.
			if (!english.exists()) {
				String[] englishDefaults = { "Fuel Efficiency Upgrade", "Ore Processing Upgrade", "Storage Upgrade",
						"Advanced Fuel Efficiency Upgrade", "Advanced Ore Processing Upgrade", "Liquid Fuel Upgrade", "IC2 Electric Heat Source",
						"BC Electric Heat Source", "Better Furnaces", "Iron Furnace", "Gold Furnace", "Diamond Furnace", "Extreme Furnace" };
				english.createNewFile();
				if (!english.canWrite())
					english.setWritable(true);
				PrintWriter out = new PrintWriter(new FileWriter(english));
				for (int j = 0; j < itemcodes.length; j++) {
					out.println(itemcodes[j] + " = " + englishDefaults[j]);
				}
				out.close();
			}
			if (!german.exists()) {
				String[] germanDefaults = { "Kraftstoffeffizienz-Upgrade", "Erzverarbeitungs-Upgrade", "Speicherraum-Upgrade",
						"Fortgeschrittenes-Kraftstoffeffizienz-Upgrade", "Fortgeschrittenes-Erzverarbeitungs-Upgrade", "Fluessigkraftstoff-Upgrade",
						"IC2-Elektro-Hitze-Quelle", "BC-Elektro-Hitze-Quelle", "Better Furnaces", "Eisen Ofen", "Gold Ofen", "Diamant Ofen",
						"Extrem Ofen" };
				german.createNewFile();
				if (!german.canWrite())
					german.setWritable(true);
				PrintWriter out = new PrintWriter(new FileWriter(german));
				for (int j = 0; j < itemcodes.length; j++) {
					out.println(itemcodes[j] + " = " + germanDefaults[j]);
				}
				out.close();
			}

			BufferedReader bufRead;
			// The locale is the file name before ".txt", so de_DE.txt is registered as "de_DE";
			// any .txt file in this folder becomes a locale.
			for (File lang : langDir.listFiles()) {
				if (lang.getName().endsWith(".txt")) {
					log("Loading Language " + lang.getName().substring(0, lang.getName().indexOf(".txt")) + " from " + lang);
					bufRead = new BufferedReader(new FileReader(lang));
					String line = bufRead.readLine();
					while (line != null) {
						// skip lines that are not "key = value" pairs, e.g. blank lines
						if (line.indexOf(" = ") >= 0) {
							// The split is at the first " = ", so "a = b = c" gives key "a" and
							// value "b = c".
							String key = line.substring(0, line.indexOf(" = "));
							String value = line.substring(line.indexOf(" = ") + 3, line.length());
							LanguageRegistry.instance().addStringLocalization(key, lang.getName().substring(0, lang.getName().indexOf(".txt")), value);
						}
						line = bufRead.readLine();
					}
					bufRead.close();
				}
			}

		}
		catch (Exception e) {
			// An exception ends the rest of the loading. IDs read before it keep their values, and
			// any ID not yet read stays 0.
			FMLLog.log(Level.SEVERE, e, "BetterFurnaces has a problem loading it's configuration", new Object[0]);
		}
		finally {
			// Runs even after a failure, so new defaults and lang_version are still written.
			cfg.save();
		}

	}

	@Mod.PostInit
	public void postLoad(FMLPostInitializationEvent evt) {
		// Runs after init; SidedProxy sets proxy to ClientProxy or CommonProxy depending on the
		// side.
		proxy.registerRenderInfo();
	}

	/**
	 * Null until init creates it.
	 */
	public tj creativeTab;

	/**
	 * Writes to standard output with a fixed prefix; preInit uses it for progress messages.
	 */
	public static void log(Object toLog) {
		System.out.println("[BetterFurnace]: " + toLog);
	}
}
