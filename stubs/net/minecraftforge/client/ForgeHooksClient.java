package net.minecraftforge.client;

import unnamed.GameClient;
import unnamed.RenderEngine;

/** Stand-in for Forge's client hooks: binds a texture by path through the game's render engine. */
public class ForgeHooksClient {
	public static void bindTexture(String texture, int subsection) {
		RenderEngine engine = GameClient.game.o;
		engine.b(engine.b(texture));
	}
}
