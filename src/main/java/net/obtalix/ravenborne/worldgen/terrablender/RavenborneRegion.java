/*
 * TerraBlender overworld region that maps one climate box to ELRICHE_PLATEAU. weight decides how
 * often this region is chosen against the other regions.
 */
package net.obtalix.ravenborne.worldgen.terrablender;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.obtalix.ravenborne.worldgen.ModBiomeModifiers;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.Region;
import terrablender.api.RegionType;

public class RavenborneRegion extends Region {
    public RavenborneRegion(ResourceLocation name, int weight) {
        super(name, RegionType.OVERWORLD, weight);
    }

    @Override
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        // Temperate, inland and little eroded: high flat land
        this.addBiome(mapper, Climate.parameters(
                Climate.Parameter.span(-0.15F, 0.2F),
                Climate.Parameter.span(-0.1F, 0.3F),
                Climate.Parameter.span(0.3F, 1.0F),
                Climate.Parameter.span(-0.78F, -0.375F),
                Climate.Parameter.point(0.0F),
                Climate.Parameter.span(-1.0F, 1.0F),
                0.0F
        ), ModBiomeModifiers.ELRICHE_PLATEAU);
    }
}
