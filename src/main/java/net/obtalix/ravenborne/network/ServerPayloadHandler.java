/*
 * Handles the spell-switch request on the server by advancing the sending player's stored wand
 * spell and showing the new spell's name to them.
 */
package net.obtalix.ravenborne.network;

import net.obtalix.ravenborne.spell.WandSpell;
import net.obtalix.ravenborne.spell.WandSpellState;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class ServerPayloadHandler {

    private ServerPayloadHandler() {}

    public static void handleSwitchSpell(SwitchSpellPayload payload, IPayloadContext context) {
        // Only a ServerPlayer has spell state, so a context without one does nothing.
        if (context.player() instanceof ServerPlayer player) {
            WandSpell selected = WandSpellState.toggle(player);
            // The true flag shows the text as an action-bar overlay instead of a chat line.
            player.displayClientMessage(Component.literal("Spell: " + selected.name()), true);
        }
    }
}
