package buildcraft.api.power;

import unnamed.bq;

/**
 * Stand-in for the framework that BuildCraft sets when it is loaded: its providers store energy up
 * to their maximum and are saved with their tile.
 */
public class StoredPowerFramework extends PowerFramework {
	public static class Provider implements IPowerProvider {
		public int latency, minEnergyReceived, maxEnergyReceived, minActivationEnergy, maxEnergyStored;
		public float energyStored;

		public void configure(int latency, int minEnergyReceived, int maxEnergyReceived, int minActivationEnergy, int maxStoredEnergy) {
			this.latency = latency;
			this.minEnergyReceived = minEnergyReceived;
			this.maxEnergyReceived = maxEnergyReceived;
			this.minActivationEnergy = minActivationEnergy;
			this.maxEnergyStored = maxStoredEnergy;
		}

		public float getEnergyStored() { return energyStored; }

		public int getMaxEnergyStored() { return maxEnergyStored; }

		public int getMaxEnergyReceived() { return maxEnergyReceived; }

		public float useEnergy(float min, float max, boolean doUse) {
			if (energyStored < min)
				return 0;
			float used = Math.min(max, energyStored);
			if (doUse)
				energyStored -= used;
			return used;
		}

		public void receiveEnergy(float quantity) { energyStored = Math.min(maxEnergyStored, energyStored + quantity); }
	}

	public IPowerProvider createPowerProvider() { return new Provider(); }

	public void loadPowerProvider(IPowerReceptor receptor, bq nbt) { ((Provider)receptor.getPowerProvider()).energyStored = nbt.g("bcEnergy"); }

	public void savePowerProvider(IPowerReceptor receptor, bq nbt) { nbt.a("bcEnergy", receptor.getPowerProvider().getEnergyStored()); }
}
