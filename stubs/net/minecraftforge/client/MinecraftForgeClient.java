package net.minecraftforge.client;

import unnamed.GameClient;

/** Stand-in for Forge's client registry: a preloaded texture gets its id in the game's render engine. */
public class MinecraftForgeClient {
	public static void preloadTexture(String texture) { GameClient.game.o.b(texture); }
}
