/*
 * Keeps each player's selected wand spell in memory, keyed by UUID and defaulting to FIREBALL.
 * Toggle advances the spell one step in the enum's cycle and stores the result.
 */
package net.obtalix.ravenborne.spell;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;

public final class WandSpellState {

    private static final Map<UUID, WandSpell> SPELLS = new ConcurrentHashMap<>();

    private WandSpellState() {}

    public static WandSpell get(ServerPlayer player) {
        // A player with no entry gets FIREBALL, and no entry is stored by this read.
        return SPELLS.getOrDefault(player.getUUID(), WandSpell.FIREBALL);
    }

    public static WandSpell toggle(ServerPlayer player) {
        WandSpell next = get(player).next();
        SPELLS.put(player.getUUID(), next);
        return next;
    }
}
