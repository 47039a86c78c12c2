package unnamed;

/** Stand-in for Minecraft's player capabilities: d is creative mode. */
public class PlayerCapabilities {
	public boolean d;
}
