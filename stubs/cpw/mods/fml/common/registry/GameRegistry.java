package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.IFuelHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.amq;
import unnamed.any;
import unnamed.ur;
import unnamed.vq;

/** Stand-in for FML's game registry: block items, tile entities, recipes and fuel handlers. */
public class GameRegistry {
	public static final List<ShapedRecipe> recipes = new ArrayList<>();
	public static final List<IFuelHandler> fuelHandlers = new ArrayList<>();

	/** Makes the block's item, of the given class, with the block's id less 256. */
	public static void registerBlock(amq block, Class<? extends vq> itemclass, String name, String modId) {
		try {
			itemclass.getConstructor(int.class).newInstance(block.cm - 256);
		}
		catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static void registerTileEntity(Class<? extends any> tileEntityClass, String id) { any.a(tileEntityClass, id); }

	public static void addRecipe(ur output, Object... params) { recipes.add(new ShapedRecipe(output, params)); }

	public static void addRecipe(ShapedRecipe recipe) { recipes.add(recipe); }

	public static void registerFuelHandler(IFuelHandler handler) { fuelHandlers.add(handler); }

	/** The longest burn time that a fuel handler gives, 0 with none. */
	public static int getFuelValue(ur fuel) {
		int value = 0;
		for (IFuelHandler handler : fuelHandlers)
			value = Math.max(value, handler.getBurnTime(fuel));
		return value;
	}
}
