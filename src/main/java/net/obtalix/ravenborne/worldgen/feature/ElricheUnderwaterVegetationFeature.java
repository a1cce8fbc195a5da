/*
 * Scatters seagrass and tall seagrass on water beds inside Elriche plateau chunks. Each of 48
 * tries picks a random column and finds its floor from the ocean-floor heightmap. It then checks
 * biome, water, a sturdy floor and a 65% chance. Tall seagrass is tried 18% of the time when two
 * water cells are free, with single seagrass as the fallback. The feature returns true if any
 * plant was set.
 */
package net.obtalix.ravenborne.worldgen.feature;

import com.mojang.serialization.Codec;

import net.obtalix.ravenborne.worldgen.ModBiomeModifiers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.material.Fluids;

public class ElricheUnderwaterVegetationFeature extends Feature<NoneFeatureConfiguration> {
    private static final int ATTEMPTS_PER_CHUNK = 48;
    private static final int MAX_SCAN_DEPTH = 24;

    public ElricheUnderwaterVegetationFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        ChunkPos chunk = new ChunkPos(context.origin());

        boolean placedAny = false;

        for (int attempt = 0; attempt < ATTEMPTS_PER_CHUNK; attempt++) {
            int x = chunk.getMinBlockX() + random.nextInt(16);
            int z = chunk.getMinBlockZ() + random.nextInt(16);

            // OCEAN_FLOOR_WG skips water and other non-blocking blocks, so floorPos is the highest
            // solid block and plantPos the cell above it.
            int startY = level.getHeight(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
            BlockPos floorPos = new BlockPos(x, startY - 1, z);
            BlockPos plantPos = floorPos.above();

            if (!level.getBiome(plantPos).is(ModBiomeModifiers.ELRICHE_PLATEAU)) {
                continue;
            }

            // Fluids.WATER is the source water fluid, so flowing water and dry cells are skipped.
            if (!level.getFluidState(plantPos).is(Fluids.WATER)) {
                continue;
            }

            if (!isValidFloor(level, floorPos)) {
                continue;
            }

            // Keeps 65% of qualifying tries. Of those, 18% ask for tall seagrass, about 11.7%
            // overall.
            if (random.nextFloat() > 0.65F) {
                continue;
            }

            // When there is no room for tall seagrass, the try falls through to single seagrass
            // instead.
            if (random.nextFloat() < 0.18F && canPlaceTallSeagrass(level, plantPos)) {
                placeTallSeagrass(level, plantPos);
                placedAny = true;
            } else if (canPlaceSeagrass(level, plantPos)) {
                level.setBlock(plantPos, Blocks.SEAGRASS.defaultBlockState(), 2);
                placedAny = true;
            }
        }

        return placedAny;
    }

    private boolean isValidFloor(WorldGenLevel level, BlockPos floorPos) {
        // The floor needs a full upward face, so partial blocks fail.
        return level.getBlockState(floorPos).isFaceSturdy(level, floorPos, Direction.UP);
    }

    private boolean canPlaceSeagrass(WorldGenLevel level, BlockPos pos) {
        // Both tests are needed: a waterlogged solid block holds water but cannot be replaced, and
        // air is replaceable but dry.
        return level.getFluidState(pos).is(Fluids.WATER)
                && level.getBlockState(pos).canBeReplaced();
    }

    private boolean canPlaceTallSeagrass(WorldGenLevel level, BlockPos lowerPos) {
        BlockPos upperPos = lowerPos.above();

        return canPlaceSeagrass(level, lowerPos)
                && level.getFluidState(upperPos).is(Fluids.WATER)
                && level.getBlockState(upperPos).canBeReplaced();
    }

    /**
     * Writes both halves without any checks, so callers must pass canPlaceTallSeagrass first.
     */
    private void placeTallSeagrass(WorldGenLevel level, BlockPos lowerPos) {
        BlockState lowerState = Blocks.TALL_SEAGRASS.defaultBlockState()
                .setValue(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER);

        BlockState upperState = Blocks.TALL_SEAGRASS.defaultBlockState()
                .setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER);

        level.setBlock(lowerPos, lowerState, 2);
        level.setBlock(lowerPos.above(), upperState, 2);
    }
}
