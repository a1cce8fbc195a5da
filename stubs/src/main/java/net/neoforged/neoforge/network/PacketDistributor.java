// Stand-in for NeoForge's PacketDistributor: sending to the server runs the payload's handler for the local player's server-side player.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    @SuppressWarnings("unchecked")
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft minecraft = Minecraft.getInstance();
        // Only an integrated server can be reached, because getSingleplayerServer is null when the
        // client is connected to a remote server; NeoForge sends the payloads over the connection
        // instead.
        Player sender = minecraft.getSingleplayerServer().getPlayerList().getPlayer(minecraft.player.getUUID());
        IPayloadContext context = () -> sender;
        for (CustomPacketPayload p : prepend(payload, payloads)) {
            IPayloadHandler<CustomPacketPayload> handler = (IPayloadHandler<CustomPacketPayload>) PayloadRegistrar.serverHandler(p.type().id());
            if (handler == null) {
                throw new IllegalStateException("Unknown payload " + p.type().id());
            }
            // The handler gets the payload object as it is, never encoded or decoded. It runs at
            // once on the calling thread, while NeoForge by default queues it on the main thread.
            handler.handle(p, context);
        }
    }

    private static CustomPacketPayload[] prepend(CustomPacketPayload first, CustomPacketPayload[] rest) {
        CustomPacketPayload[] all = new CustomPacketPayload[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }
}
