package unnamed;

/** Stand-in for Minecraft's block step sound. */
public class StepSound {
	public final String name;

	public StepSound(String name) { this.name = name; }
}
