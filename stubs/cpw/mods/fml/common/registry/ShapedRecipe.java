package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;

/**
 * Stand-in for Minecraft's shaped recipe: its output and the 3x3 grid of ingredients parsed from
 * its pattern rows and keys (null for a space).
 */
public class ShapedRecipe {
	public final ur output;
	public final Object[] grid = new Object[9];

	public ShapedRecipe(ur output, Object... params) {
		this.output = output;
		List<String> rows = new ArrayList<>();
		int i = 0;
		while (params[i] instanceof String row) {
			rows.add(row);
			i++;
		}
		Map<Character, Object> keys = new HashMap<>();
		for (; i < params.length; i += 2)
			keys.put((Character)params[i], params[i + 1]);
		for (int r = 0; r < rows.size(); r++)
			for (int c = 0; c < rows.get(r).length(); c++)
				grid[r * 3 + c] = keys.get(rows.get(r).charAt(c));
	}

	/** Whether nine stacks, row by row, fit the grid. */
	public boolean matches(ur... stacks) {
		for (int i = 0; i < 9; i++)
			if (grid[i] == null ? stacks[i] != null : stacks[i] == null || !accepts(grid[i], stacks[i]))
				return false;
		return true;
	}

	protected boolean accepts(Object ingredient, ur stack) {
		if (ingredient instanceof amq block)
			return stack.c == block.cm;
		if (ingredient instanceof up item)
			return stack.c == item.cj;
		return ingredient instanceof ur wanted && wanted.a(stack);
	}
}
