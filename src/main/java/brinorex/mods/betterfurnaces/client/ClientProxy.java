/*
 * Client-side proxy: it preloads the texture named by Version.texFile, and answers GUI requests
 * for x, y, z by casting the object world.q returns there to TileEntityBetterFurnace and building
 * a ContainerBetterFurnace with that furnace's hasStorageUpgrade flag. On the client that
 * container is then wrapped in a GuiBetterFurnace.
 */
package brinorex.mods.betterfurnaces.client;

import brinorex.mods.betterfurnaces.CommonProxy;
import brinorex.mods.betterfurnaces.ContainerBetterFurnace;
import brinorex.mods.betterfurnaces.TileEntityBetterFurnace;
import brinorex.mods.betterfurnaces.Version;

import net.minecraftforge.client.MinecraftForgeClient;

import unnamed.qx;
import unnamed.yc;

public class ClientProxy extends CommonProxy
{
    @Override
    public void registerRenderInfo()
    {
        MinecraftForgeClient.preloadTexture(Version.texFile);
    }

    @Override
    public Object getServerGuiElement(int ID, qx player, yc world, int x, int y, int z)
    {
        // ID is never read, so every request yields a furnace container; the casts throw
        // ClassCastException if world.q returns something that is not a TileEntityBetterFurnace.
        return new ContainerBetterFurnace(player.bJ, (TileEntityBetterFurnace)world.q(x, y, z), ((TileEntityBetterFurnace)world.q(x, y, z)).hasStorageUpgrade);
    }

    @Override
    public Object getClientGuiElement(int ID, qx player, yc world, int x, int y, int z)
    {
        // Builds a new container from the same three arguments as the server side and passes both
        // furnace and container to the screen.
        return new GuiBetterFurnace(player.bJ, (TileEntityBetterFurnace)world.q(x, y, z), new ContainerBetterFurnace(player.bJ, (TileEntityBetterFurnace)world.q(x, y, z), ((TileEntityBetterFurnace)world.q(x, y, z)).hasStorageUpgrade));
    }
}
