package net.minecraftforge.common;

import java.util.LinkedHashMap;

/** Stand-in for Forge's config category: its properties by name. */
public class ConfigCategory extends LinkedHashMap<String, Property> {
	public void set(String key, Property property) { put(key, property); }
}
