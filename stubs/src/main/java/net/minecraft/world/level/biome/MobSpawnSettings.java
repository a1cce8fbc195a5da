// Stand-in for Minecraft's MobSpawnSettings: spawn entries; biomes here have no spawns of their own (the mod adds them through biome modifiers).
package net.minecraft.world.level.biome;

import net.minecraft.world.entity.EntityType;

public class MobSpawnSettings {
    public static class SpawnerData {
        public final EntityType<?> type;
        public final int weight;
        public final int minCount;
        public final int maxCount;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            this.type = type;
            this.weight = weight;
            this.minCount = minCount;
            this.maxCount = maxCount;
        }
    }

    public static class Builder {
        public MobSpawnSettings build() {
            // Always empty here; Minecraft's builder also takes spawns and spawn costs.
            return new MobSpawnSettings();
        }
    }
}
