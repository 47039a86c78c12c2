package unnamed;

/** Stand-in for Minecraft's block item: its id is its block's, and so is its name. */
public class vq extends up {
	public vq(int id) { super(id); }

	@Override
	public String nameKey(ur stack) { return amq.p[cj].name; }
}
