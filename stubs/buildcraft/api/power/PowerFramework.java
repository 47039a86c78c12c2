package buildcraft.api.power;

import unnamed.bq;

/** Stand-in for BuildCraft's power framework: currentFramework is null unless BuildCraft sets one. */
public abstract class PowerFramework {
	public static PowerFramework currentFramework;

	public abstract IPowerProvider createPowerProvider();

	public abstract void loadPowerProvider(IPowerReceptor receptor, bq nbt);

	public abstract void savePowerProvider(IPowerReceptor receptor, bq nbt);
}
