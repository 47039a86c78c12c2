package unnamed;

/** Stand-in for Minecraft's sword, with the name of its tool material. */
public class vu extends up {
	private final String material;

	public vu(int id, String material) {
		super(id);
		this.material = material;
	}

	public String h() { return material; }
}
