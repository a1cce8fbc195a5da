// Stand-in for Minecraft's BiomeGenerationSettings: a biome's own features (the mod adds its through biome modifiers).
package net.minecraft.world.level.biome;

public class BiomeGenerationSettings {
    public static class PlainBuilder {
        /**
         * Always empty here; Minecraft's builder also collects features and carvers.
         */
        public BiomeGenerationSettings build() {
            return new BiomeGenerationSettings();
        }
    }
}
