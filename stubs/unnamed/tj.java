package unnamed;

/** Stand-in for Minecraft's creative tab. */
public abstract class tj {
	public final String label;

	public tj(String label) { this.label = label; }

	/** The item id of the tab's icon. */
	public abstract int e();
}
