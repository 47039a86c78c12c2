package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a server player's connection: the packets sent are kept. */
public class ServerConnection {
	public final List<ef> sent = new ArrayList<>();

	public void b(ef packet) { sent.add(packet); }
}
