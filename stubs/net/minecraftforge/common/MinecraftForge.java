package net.minecraftforge.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.event.EventBus;

import unnamed.amq;

/** Stand-in for Forge's main hooks: the event bus, and the harvest levels by block, metadata and tool. */
public class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();
	private static final Map<List<Object>, Integer> harvestLevels = new HashMap<>();

	public static void setBlockHarvestLevel(amq block, int metadata, String toolClass, int harvestLevel) {
		harvestLevels.put(List.of(block, metadata, toolClass), harvestLevel);
	}

	/** The level set for a block, metadata and tool, or -1. */
	public static int getBlockHarvestLevel(amq block, int metadata, String toolClass) {
		return harvestLevels.getOrDefault(List.of(block, metadata, toolClass), -1);
	}
}
