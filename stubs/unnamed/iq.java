package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's server player: its connection, and the progress values its container sent it. */
public class iq extends qx implements rw {
	public ServerConnection a = new ServerConnection();
	public final Map<Integer, Integer> progress = new LinkedHashMap<>();

	public iq(yc world) { super(world); }

	public void a(rq container, int id, int value) { progress.put(id, value); }
}
