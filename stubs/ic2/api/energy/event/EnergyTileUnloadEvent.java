package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergySink;

/** Stand-in for IC2's event posted when a tile leaves the energy net. */
public class EnergyTileUnloadEvent extends EnergyTileEvent {
	public EnergyTileUnloadEvent(IEnergySink energyTile) { super(energyTile); }
}
