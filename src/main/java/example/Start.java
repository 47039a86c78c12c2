package example;

import brinorex.mods.betterfurnaces.BetterFurnaces;
import brinorex.mods.betterfurnaces.TileEntityBetterFurnace;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

/**
 * Does FML's and the game's part, and no more: loads BetterFurnaces as FML does, then, as a player
 * would in a server world, smelts 8 iron ore with 1 coal in an Iron Furnace and prints its output
 * slot. Arguments: the side (client or server) and the config folder.
 */
public class Start {
	/**
	 * As FML: sets the @Mod.Instance field, makes the @SidedProxy class for the side, then calls the
	 * @Mod.PreInit, @Mod.Init and @Mod.PostInit methods with their events.
	 */
	public static BetterFurnaces load(Side side, File configDir) throws Exception {
		BetterFurnaces mod = new BetterFurnaces();
		for (Field field : BetterFurnaces.class.getFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (field.isAnnotationPresent(Mod.Instance.class))
				field.set(null, mod);
			else if (proxy != null)
				field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getConstructor().newInstance());
		}
		List<Class<? extends Annotation>> phases = List.of(Mod.PreInit.class, Mod.Init.class, Mod.PostInit.class);
		List<Object> events = List.of(new FMLPreInitializationEvent(configDir), new FMLInitializationEvent(), new FMLPostInitializationEvent());
		for (int i = 0; i < phases.size(); i++)
			for (Method method : BetterFurnaces.class.getMethods())
				if (method.isAnnotationPresent(phases.get(i)))
					method.invoke(mod, events.get(i));
		return mod;
	}

	public static void main(String[] args) throws Exception {
		BetterFurnaces mod = load(Side.valueOf(args[0].toUpperCase()), new File(args[1]));
		yc world = new yc(false);
		world.b(0, 64, 0, mod.furnaceIdle.cm);
		TileEntityBetterFurnace furnace = (TileEntityBetterFurnace)world.q(0, 64, 0);
		furnace.a(1, new ur(amq.K, 8, 0));
		furnace.a(3, new ur(up.m));
		int ticks = 0;
		while (furnace.a(1) != null && ticks < 100000) {
			furnace.g();
			ticks++;
		}
		System.out.println("After " + ticks + " ticks the output slot holds " + furnace.a(4));
	}
}
