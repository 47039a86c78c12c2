package unnamed;

/** Stand-in for Minecraft's tool, with the name of its tool material. */
public class tw extends up {
	private final String material;

	public tw(int id, String material) {
		super(id);
		this.material = material;
	}

	public String g() { return material; }
}
