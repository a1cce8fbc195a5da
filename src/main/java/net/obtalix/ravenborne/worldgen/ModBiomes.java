/*
 * Defines the ELRICHE_PLATEAU biome during bootstrap: precipitation on, temperature 0.8, downfall
 * 0.4, fixed fog, water and sky colours, and empty spawn and generation builders.
 */
package net.obtalix.ravenborne.worldgen;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class ModBiomes {
    // Features and spawns come from ModBiomeModifiers
    public static void bootstrap(BootstrapContext<Biome> context) {
        // The key is declared in ModBiomeModifiers, and RavenborneRegion maps the same key into
        // the overworld.
        context.register(ModBiomeModifiers.ELRICHE_PLATEAU, new Biome.BiomeBuilder()
                .hasPrecipitation(true)
                .temperature(0.8F)
                .downfall(0.4F)
                .specialEffects(new BiomeSpecialEffects.Builder()
                        .fogColor(0xC0D8FF)
                        .waterColor(0x3F76E4)
                        .waterFogColor(0x050533)
                        .skyColor(0x78A7FF)
                        .build())
                .mobSpawnSettings(new MobSpawnSettings.Builder().build())
                .generationSettings(new BiomeGenerationSettings.PlainBuilder().build())
                .build());
    }
}
