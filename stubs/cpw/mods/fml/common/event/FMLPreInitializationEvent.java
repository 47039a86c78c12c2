package cpw.mods.fml.common.event;

import java.io.File;

/** Stand-in for FML's pre-initialization event: it gives the config folder. */
public class FMLPreInitializationEvent {
	private final File configDir;

	public FMLPreInitializationEvent(File configDir) { this.configDir = configDir; }

	public File getModConfigurationDirectory() { return configDir; }
}
