package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for FML's language registry: text by language and key. */
public class LanguageRegistry {
	private static final LanguageRegistry instance = new LanguageRegistry();
	private final Map<String, Map<String, String>> languages = new HashMap<>();

	public static LanguageRegistry instance() { return instance; }

	public void addStringLocalization(String key, String lang, String value) {
		languages.computeIfAbsent(lang, l -> new HashMap<>()).put(key, value);
	}

	/** The text for a key in a language, or null. */
	public String getStringLocalization(String key, String lang) {
		return languages.getOrDefault(lang, Map.of()).get(key);
	}
}
