// Stand-in for Minecraft's LootPoolEntryContainer: an entry builder with its conditions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> implements ConditionUserBuilder<T> {
        private final List<LootItemCondition.Builder> conditions = new ArrayList<>();

        protected abstract T getThis();

        @Override
        public T when(LootItemCondition.Builder condition) {
            // Stores the condition builder unbuilt, whereas Minecraft calls build() on it here.
            conditions.add(condition);
            return getThis();
        }
    }
}
