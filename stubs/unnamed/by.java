package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's NBT list. */
public class by extends NbtBase {
	private final List<NbtBase> tags = new ArrayList<>();

	public int c() { return tags.size(); }

	public NbtBase b(int i) { return tags.get(i); }

	public void a(NbtBase tag) { tags.add(tag); }

	@Override
	public NbtBase b() {
		by copy = new by();
		tags.forEach(t -> copy.a(t.b()));
		return copy;
	}
}
