package ic2.api.energy.tile;

import ic2.api.Direction;

import unnamed.any;

/** Stand-in for IC2's energy sink: the energy net injects EU into it. */
public interface IEnergySink {
	boolean acceptsEnergyFrom(any emitter, Direction direction);

	boolean isAddedToEnergyNet();

	int demandsEnergy();

	/** Returns what did not fit. */
	int injectEnergy(Direction directionFrom, int amount);

	int getMaxSafeInput();
}
