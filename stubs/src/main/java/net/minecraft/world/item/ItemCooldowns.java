// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns counted down by tick().
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ticksLeft = new HashMap<>();

    public boolean isOnCooldown(Item item) { return ticksLeft.containsKey(item); }

    public void addCooldown(Item item, int ticks) {
        if (ticks > 0) ticksLeft.put(item, ticks);
    }

    public void tick() {
        ticksLeft.replaceAll((item, t) -> t - 1);
        ticksLeft.values().removeIf(t -> t <= 0);
    }
}
