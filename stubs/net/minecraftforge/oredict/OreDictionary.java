package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.amq;
import unnamed.ur;

/** Stand-in for Forge's ore dictionary: an id for each ore name, and the ore id of each registered stack. */
public class OreDictionary {
	private static final Map<String, Integer> ids = new HashMap<>();
	private static final Map<List<Integer>, Integer> stacks = new HashMap<>();

	/** The id of a name; a new name gets a new id. */
	public static int getOreID(String name) { return ids.computeIfAbsent(name, n -> ids.size()); }

	/** The ore id of a stack's item and damage, or -1. */
	public static int getOreID(ur stack) { return stack == null ? -1 : stacks.getOrDefault(List.of(stack.c, stack.j()), -1); }

	public static void registerOre(String name, amq ore) { stacks.putIfAbsent(List.of(ore.cm, 0), getOreID(name)); }
}
