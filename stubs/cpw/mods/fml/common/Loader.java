package cpw.mods.fml.common;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for FML's loader: the ids of the other mods that are loaded. */
public class Loader {
	public static final Set<String> loadedMods = new HashSet<>();

	public static boolean isModLoaded(String modid) { return loadedMods.contains(modid); }
}
