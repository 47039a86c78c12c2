package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergySink;

/** Stand-in for IC2's event posted when a tile joins the energy net. */
public class EnergyTileLoadEvent extends EnergyTileEvent {
	public EnergyTileLoadEvent(IEnergySink energyTile) { super(energyTile); }
}
