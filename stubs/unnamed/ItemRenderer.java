package unnamed;

/** Stand-in for Minecraft's item renderer: its z level f. */
public class ItemRenderer {
	public float f;
}
