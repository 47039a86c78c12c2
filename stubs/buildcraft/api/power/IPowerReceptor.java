package buildcraft.api.power;

/** Stand-in for BuildCraft's power receptor. */
public interface IPowerReceptor {
	void setPowerProvider(IPowerProvider provider);

	IPowerProvider getPowerProvider();

	void doWork();

	int powerRequest();
}
