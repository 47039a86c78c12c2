package unnamed;

/** Stand-in for the Minecraft game client: one game, and its render engine o. */
public class GameClient {
	public static final GameClient game = new GameClient();
	public final RenderEngine o = new RenderEngine();
}
