// Stand-in for Minecraft's Biome: climate, effects, spawns and generation settings, as its builder set them.
package net.minecraft.world.level.biome;

public class Biome {
    /**
     * Keeps its builder and offers no getters, unlike Minecraft's Biome, which copies the
     * builder's values into climate settings and exposes them.
     */
    private final BiomeBuilder settings;

    private Biome(BiomeBuilder settings) {
        this.settings = settings;
    }

    public static class BiomeBuilder {
        private boolean hasPrecipitation = true;
        private Float temperature;
        private Float downfall;
        private BiomeSpecialEffects effects;
        private MobSpawnSettings spawnSettings;
        private BiomeGenerationSettings generationSettings;

        public BiomeBuilder hasPrecipitation(boolean hasPrecipitation) {
            this.hasPrecipitation = hasPrecipitation;
            return this;
        }

        public BiomeBuilder temperature(float temperature) {
            this.temperature = temperature;
            return this;
        }

        public BiomeBuilder downfall(float downfall) {
            this.downfall = downfall;
            return this;
        }

        public BiomeBuilder specialEffects(BiomeSpecialEffects effects) {
            this.effects = effects;
            return this;
        }

        public BiomeBuilder mobSpawnSettings(MobSpawnSettings spawnSettings) {
            this.spawnSettings = spawnSettings;
            return this;
        }

        public BiomeBuilder generationSettings(BiomeGenerationSettings generationSettings) {
            this.generationSettings = generationSettings;
            return this;
        }

        public Biome build() {
            if (temperature == null || downfall == null || effects == null || spawnSettings == null || generationSettings == null) {
                throw new IllegalStateException("You are missing parameters to build a proper biome");
            }
            return new Biome(this);
        }
    }
}
