package buildcraft.api.power;

/** Stand-in for BuildCraft's power provider: it stores the MJ that it is given. */
public interface IPowerProvider {
	void configure(int latency, int minEnergyReceived, int maxEnergyReceived, int minActivationEnergy, int maxStoredEnergy);

	float getEnergyStored();

	int getMaxEnergyStored();

	int getMaxEnergyReceived();

	/** Gives up to max, nothing when less than min is stored; taken only when doUse. */
	float useEnergy(float min, float max, boolean doUse);

	void receiveEnergy(float quantity);
}
