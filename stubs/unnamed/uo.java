package unnamed;

/** Stand-in for Minecraft's hoe, with the name of its tool material. */
public class uo extends up {
	private final String material;

	public uo(int id, String material) {
		super(id);
		this.material = material;
	}

	public String g() { return material; }
}
