package unnamed;

/** Stand-in for Minecraft's container listener: it is sent progress values. */
public interface rw {
	void a(rq container, int id, int value);
}
