/*
 * Builds the overworld surface rule for the elriche_plateau biome: on the floor block above the
 * preliminary surface, dry ground becomes ELRICHE_GRASS and submerged ground becomes vanilla dirt.
 */
package net.obtalix.ravenborne.worldgen.terrablender.surface;

import net.obtalix.ravenborne.block.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.SurfaceRules;

public class RavenborneSurfaceRules {

    private static final ResourceKey<Biome> ELRICHE_PLATEAU = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("ravenborne", "elriche_plateau"));

    public static SurfaceRules.RuleSource makeRules() {
        var isElriche = SurfaceRules.isBiome(ELRICHE_PLATEAU);

        // waterBlockCheck(-1, 0) passes where the floor block is at or above the water level, so
        // floor blocks under water fail here and fall through to underwaterDirt.
        var landGrass = SurfaceRules.ifTrue(
                SurfaceRules.abovePreliminarySurface(),
                SurfaceRules.ifTrue(
                        SurfaceRules.ON_FLOOR,
                        SurfaceRules.ifTrue(
                                SurfaceRules.waterBlockCheck(-1, 0),
                                SurfaceRules.state(ModBlocks.ELRICHE_GRASS.get().defaultBlockState())
                        )
                )
        );

        var underwaterDirt = SurfaceRules.ifTrue(
                SurfaceRules.abovePreliminarySurface(),
                SurfaceRules.ifTrue(
                        SurfaceRules.ON_FLOOR,
                        SurfaceRules.state(Blocks.DIRT.defaultBlockState())
                )
        );

        // sequence uses the first rule that yields a state, so underwaterDirt only catches floor
        // blocks landGrass rejected; positions neither rule matches get no state from this source.
        return SurfaceRules.ifTrue(
                isElriche,
                SurfaceRules.sequence(landGrass, underwaterDirt)
        );
    }
}
