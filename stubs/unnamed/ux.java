package unnamed;

/** Stand-in for Minecraft's block item with a name for each metadata. */
public class ux extends vq {
	private final String[] names;

	public ux(int id, amq block, String[] names) {
		super(id);
		this.names = names;
	}

	@Override
	public String nameKey(ur stack) { return super.nameKey(stack) + "." + names[stack.j()]; }
}
