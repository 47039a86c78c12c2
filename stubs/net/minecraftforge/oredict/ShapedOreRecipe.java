package net.minecraftforge.oredict;

import cpw.mods.fml.common.registry.ShapedRecipe;

import unnamed.ur;

/** Stand-in for Forge's shaped ore recipe: an ingredient may be an ore name, taking any stack of that ore. */
public class ShapedOreRecipe extends ShapedRecipe {
	public ShapedOreRecipe(ur output, Object... params) { super(output, params); }

	@Override
	protected boolean accepts(Object ingredient, ur stack) {
		if (ingredient instanceof String name)
			return OreDictionary.getOreID(stack) == OreDictionary.getOreID(name);
		return super.accepts(ingredient, stack);
	}
}
