/*
 * Checks that the server handler registered for SwitchSpellPayload's type id moves the sending
 * player's wand spell one step per packet and tells that player the new spell in a chat message.
 * The inherited player is given as the handler's context, so three packets cycle FIREBALL through
 * KNOCKBACK and ULTRA_BIG_FIREBALL back to FIREBALL, and the messages are read back in that order.
 */
package net.obtalix.ravenborne.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.obtalix.ravenborne.RavenborneTest;
import net.obtalix.ravenborne.spell.WandSpell;
import net.obtalix.ravenborne.spell.WandSpellState;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;

class SwitchSpellPayloadTest extends RavenborneTest {

    @Test
    @SuppressWarnings("unchecked")
    void switchSpellPayloadCyclesTheSendersSpellAndTellsThem() {
        IPayloadHandler<SwitchSpellPayload> handler =
                (IPayloadHandler<SwitchSpellPayload>) PayloadRegistrar.serverHandler(SwitchSpellPayload.TYPE.id());
        assertEquals(WandSpell.FIREBALL, WandSpellState.get(player));
        handler.handle(new SwitchSpellPayload(), () -> player);
        // A newly made player is still on FIREBALL, so the switch changed only the sender's state.
        assertEquals(WandSpell.FIREBALL, WandSpellState.get(new ServerPlayer(level)));
        handler.handle(new SwitchSpellPayload(), () -> player);
        handler.handle(new SwitchSpellPayload(), () -> player);
        assertEquals(WandSpell.FIREBALL, WandSpellState.get(player));
        assertEquals(List.of("Spell: KNOCKBACK", "Spell: ULTRA_BIG_FIREBALL", "Spell: FIREBALL"),
                player.getClientMessages().stream().map(Component::getString).toList());
    }
}
