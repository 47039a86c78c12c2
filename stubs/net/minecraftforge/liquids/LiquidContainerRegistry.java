package net.minecraftforge.liquids;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;

/** Stand-in for Forge's liquid container registry: the filled lava container holds 1000 of lava. */
public class LiquidContainerRegistry {
	/** The liquid in a filled container, or null. */
	public static LiquidStack getLiquidForFilledItem(ur container) {
		return container != null && container.c == up.ay.cj ? new LiquidStack(amq.G.cm, 0, 1000) : null;
	}
}
