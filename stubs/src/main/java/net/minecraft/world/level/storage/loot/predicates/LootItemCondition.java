// Stand-in for Minecraft's LootItemCondition: only its builder type.
package net.minecraft.world.level.storage.loot.predicates;

public interface LootItemCondition {
    interface Builder {
    }
}
