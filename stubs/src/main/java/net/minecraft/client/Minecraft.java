// Stand-in for Minecraft's Minecraft: the one client instance with its level, player and integrated server.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public LocalPlayer player;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final MinecraftServer singleplayerServer = new MinecraftServer();

    public static Minecraft getInstance() { return INSTANCE; }

    // The integrated server of a single-player game: one, made with the client.
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    // The end of one client tick, where NeoForge posts ClientTickEvent.Post.
    public void tick() { NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); }

    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
}
