package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's render engine: an id for each texture path, and binding by id. */
public class RenderEngine {
	public final List<String> textures = new ArrayList<>();
	private int bound = -1;

	/** The id of a texture path, given on first use. */
	public int b(String path) {
		if (!textures.contains(path))
			textures.add(path);
		return textures.indexOf(path);
	}

	public void b(int id) { bound = id; }

	/** The path of the bound texture. */
	public String bound() { return bound < 0 ? "nothing" : textures.get(bound); }
}
