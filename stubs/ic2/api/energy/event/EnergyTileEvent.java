package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergySink;

import net.minecraftforge.event.Event;

/** Stand-in for IC2's energy tile event: the tile that joins or leaves the energy net. */
public class EnergyTileEvent extends Event {
	public final IEnergySink energyTile;

	public EnergyTileEvent(IEnergySink energyTile) { this.energyTile = energyTile; }
}
