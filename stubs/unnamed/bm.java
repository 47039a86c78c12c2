package unnamed;

import cpw.mods.fml.common.registry.LanguageRegistry;

/** Stand-in for Minecraft's translation: the LanguageRegistry's text for the current language, or the key. */
public class bm {
	public static String current = "en_US";

	public static String a(String key) {
		String text = LanguageRegistry.instance().getStringLocalization(key, current);
		return text == null ? key : text;
	}
}
