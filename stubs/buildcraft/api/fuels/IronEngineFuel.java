package buildcraft.api.fuels;

import java.util.LinkedList;
import java.util.List;

import net.minecraftforge.liquids.LiquidStack;

/** Stand-in for BuildCraft's iron engine fuel: a liquid's power per cycle and burning time. */
public class IronEngineFuel {
	public static final List<IronEngineFuel> fuels = new LinkedList<>();

	public final int liquidId;
	public final float powerPerCycle;
	public final int totalBurningTime;

	public IronEngineFuel(int liquidId, float powerPerCycle, int totalBurningTime) {
		this.liquidId = liquidId;
		this.powerPerCycle = powerPerCycle;
		this.totalBurningTime = totalBurningTime;
	}

	/** The fuel for a liquid, or null for null or an unknown liquid. */
	public static IronEngineFuel getFuelForLiquid(LiquidStack liquid) {
		if (liquid != null)
			for (IronEngineFuel fuel : fuels)
				if (fuel.liquidId == liquid.itemID)
					return fuel;
		return null;
	}
}
