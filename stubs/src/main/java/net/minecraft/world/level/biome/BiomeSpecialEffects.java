// Stand-in for Minecraft's BiomeSpecialEffects: a biome's colours, as its builder set them.
package net.minecraft.world.level.biome;

public class BiomeSpecialEffects {
    private final Builder colors;

    private BiomeSpecialEffects(Builder colors) {
        this.colors = colors;
    }

    /**
     * Only the four required colours exist; Minecraft's builder also takes grass, foliage,
     * particle, sound and music settings.
     */
    public static class Builder {
        private Integer fogColor;
        private Integer waterColor;
        private Integer waterFogColor;
        private Integer skyColor;

        public Builder fogColor(int color) {
            this.fogColor = color;
            return this;
        }

        public Builder waterColor(int color) {
            this.waterColor = color;
            return this;
        }

        public Builder waterFogColor(int color) {
            this.waterFogColor = color;
            return this;
        }

        public Builder skyColor(int color) {
            this.skyColor = color;
            return this;
        }

        public BiomeSpecialEffects build() {
            if (fogColor == null || waterColor == null || waterFogColor == null || skyColor == null) {
                throw new IllegalStateException("Missing fog, water, water fog or sky color");
            }
            return new BiomeSpecialEffects(this);
        }
    }
}
