/*
 * Registers the spell-switch key on the mod bus and, on every client tick on the game bus, turns
 * its presses into switch requests sent to the server.
 */
package net.obtalix.ravenborne.client.input;

import net.obtalix.ravenborne.network.SwitchSpellPayload;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "ravenborne", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientInputEvents {
    private ClientInputEvents() {}

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent e) {
        e.register(ModKeyMappings.SWITCH_SPELL);
    }

    /**
     * No bus is given, so this nested class listens on the game event bus, where tick events fire;
     * the outer class's MOD bus carries only registration events.
     */
    @EventBusSubscriber(modid = "ravenborne", value = Dist.CLIENT)
    public static final class ClientTick {
        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post e) {
            // The loop drains every press buffered since the last tick, so two quick presses send
            // two payloads instead of one.
            while (ModKeyMappings.SWITCH_SPELL.consumeClick()) {
                PacketDistributor.sendToServer(new SwitchSpellPayload());
            }
        }
    }
}
