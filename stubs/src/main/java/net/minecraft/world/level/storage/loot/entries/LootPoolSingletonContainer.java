// Stand-in for Minecraft's LootPoolSingletonContainer: an entry builder with conditions and functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> implements FunctionUserBuilder<T> {
        private final List<LootItemFunction.Builder> functions = new ArrayList<>();

        @Override
        public T apply(LootItemFunction.Builder function) {
            // Stores the function builder unbuilt, whereas Minecraft calls build() on it here.
            functions.add(function);
            return getThis();
        }
    }
}
