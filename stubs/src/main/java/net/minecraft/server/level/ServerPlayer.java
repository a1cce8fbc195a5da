// Stand-in for Minecraft's ServerPlayer: the server's player; `new ServerPlayer(level)` makes one with a fresh UUID.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final List<Component> clientMessages = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    // Would be sent to the client (chat or action bar); kept here in order.
    @Override
    public void displayClientMessage(Component message, boolean actionBar) {
        clientMessages.add(message);
    }

    // Stand-in: the messages displayClientMessage was given.
    public List<Component> getClientMessages() { return clientMessages; }
}
