/*
 * Grows a hanging grape vine column: place looks up to 64 blocks above the origin for a state
 * GrapeVineSupport.isGrapeVineAnchor accepts, and from the air block right below it places a vine
 * top, then plant blocks, with a fruit block two below the top.
 */
package net.obtalix.ravenborne.worldgen.feature;

import com.mojang.serialization.Codec;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.block.custom.GrapeVineSupport;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class GrapeVineHangingFeature extends Feature<NoneFeatureConfiguration> {

    public GrapeVineHangingFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.level();
        RandomSource random = ctx.random();
        BlockPos origin = ctx.origin();

        final int MAX_SCAN_UP = 64;

        BlockPos anchorPos = null;
        for (int dy = 1; dy <= MAX_SCAN_UP; dy++) {
            BlockPos p = origin.above(dy);
            if (GrapeVineSupport.isGrapeVineAnchor(level.getBlockState(p))) {
                anchorPos = p;
                break;
            }
        }

        // With no anchor in range, nothing is written and the feature reports failure.
        if (anchorPos == null) return false;

        // The vine starts directly below the anchor and needs air there
        BlockPos start = anchorPos.below();
        if (!level.getBlockState(start).isAir()) return false;

        // Length ranges over 1 to 9; with 1 only the top vine block is placed.
        int length = 1 + random.nextInt(9);

        // Flag 2 sends the change to clients without triggering neighbour block updates.
        level.setBlock(start, ModBlocks.GRAPE_VINE.get().defaultBlockState(), 2);

        for (int i = 1; i < length; i++) {
            BlockPos p = start.below(i);
            if (!level.getBlockState(p).isAir()) break;

            // i counts from the top block at 0, so the fruit appears only when length is at least
            // 3 and both blocks between it and the top were air.
            if (i == 2)
                level.setBlock(p, ModBlocks.GRAPE_VINE_FRUIT.get().defaultBlockState(), 2);
            else
                level.setBlock(p, ModBlocks.GRAPE_VINE_PLANT.get().defaultBlockState(), 2);
        }

        return true;
    }
}
