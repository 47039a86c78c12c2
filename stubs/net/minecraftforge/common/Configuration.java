package net.minecraftforge.common;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Forge's configuration file. The file holds each category as "name {", then a
 * "key=value" line for each property, then "}". A property asked for and not there is added with
 * its default.
 */
public class Configuration {
	private final File file;
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

	public Configuration(File file) { this.file = file; }

	public void load() {
		if (!file.exists())
			return;
		try {
			ConfigCategory category = null;
			// Forge skips lines that start with '#', but this stub reads such a line inside a
			// category as a property if it holds '='.
			for (String line : Files.readAllLines(file.toPath())) {
				line = line.trim();
				if (line.endsWith("{"))
					category = getCategory(line.substring(0, line.length() - 1).trim());
				else if (line.equals("}"))
					category = null;
				else if (category != null && line.contains("=")) {
					String key = line.substring(0, line.indexOf('='));
					category.set(key, new Property(key, line.substring(line.indexOf('=') + 1), Property.Type.STRING));
				}
			}
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void save() {
		StringBuilder out = new StringBuilder("# Configuration file\n");
		categories.forEach((name, category) -> {
			out.append('\n').append(name).append(" {\n");
			category.forEach((key, property) -> out.append("    ").append(key).append('=').append(property.value).append('\n'));
			out.append("}\n");
		});
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), out);
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public ConfigCategory getCategory(String name) { return categories.computeIfAbsent(name.toLowerCase(), n -> new ConfigCategory()); }

	public Property get(String category, String key, String defaultValue) { return get(category, key, defaultValue, Property.Type.STRING); }

	/**
	 * Forge moves a new block id off one that is already in use, but this stub keeps the default
	 * as given.
	 */
	public Property getBlock(String key, int defaultId) { return get("block", key, Integer.toString(defaultId), Property.Type.INTEGER); }

	public Property getItem(String key, int defaultId) { return get("item", key, Integer.toString(defaultId), Property.Type.INTEGER); }

	private Property get(String category, String key, String defaultValue, Property.Type type) {
		ConfigCategory properties = getCategory(category);
		if (!properties.containsKey(key))
			properties.set(key, new Property(key, defaultValue, type));
		return properties.get(key);
	}
}
