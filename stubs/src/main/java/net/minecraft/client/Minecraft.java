// Stand-in for Minecraft's Minecraft: the one client instance with its level, player and integrated server.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public LocalPlayer player;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final MinecraftServer singleplayerServer = new MinecraftServer();

    public static Minecraft getInstance() { return INSTANCE; }

    // The integrated server of a single-player game: one, made with the client.
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
}
