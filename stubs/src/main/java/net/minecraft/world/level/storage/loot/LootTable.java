// Stand-in for Minecraft's LootTable: its builder, kept as the data it describes.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTable {
    public static Builder lootTable() {
        return new Builder();
    }

    public static class Builder implements FunctionUserBuilder<Builder> {
        private String type;
        private final List<LootPool.Builder> pools = new ArrayList<>();
        private final List<LootItemFunction.Builder> functions = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool);
            return this;
        }

        public Builder setParamSet(LootContextParamSet paramSet) {
            // Keeps only the set's id text, where Minecraft's builder keeps the
            // LootContextParamSet object itself.
            this.type = paramSet.toString();
            return this;
        }

        @Override
        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function);
            return this;
        }
    }
}
