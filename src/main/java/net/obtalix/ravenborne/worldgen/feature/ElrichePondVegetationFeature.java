/*
 * Scatters pond-side plants in an Elriche plateau chunk wherever the ground lies within three
 * blocks of cinder water. Each of 55 tries picks a random column and checks the biome, free space,
 * nearness to cinder water and the ground block. It then keeps the try with a chance that drops
 * with distance and chooses one plant type. The feature returns true once any plant was placed.
 */
package net.obtalix.ravenborne.worldgen.feature;

import com.mojang.serialization.Codec;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.fluid.ModFluids;
import net.obtalix.ravenborne.worldgen.ModBiomeModifiers;
import net.minecraft.core.BlockPos;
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

public class ElrichePondVegetationFeature extends Feature<NoneFeatureConfiguration> {
    private static final int ATTEMPTS = 55;
    /**
     * Largest ring searched for cinder water, which also caps the distances the chance switch can
     * receive.
     */
    private static final int MAX_POND_DISTANCE = 3;

    public ElrichePondVegetationFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        ChunkPos chunk = new ChunkPos(context.origin());

        boolean placedAny = false;

        for (int i = 0; i < ATTEMPTS; i++) {
            int x = chunk.getMinBlockX() + random.nextInt(16);
            int z = chunk.getMinBlockZ() + random.nextInt(16);

            // The heightmap gives the first Y above the top non-air block, so plantPos is that
            // open cell and groundPos the top block beneath it.
            int y = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z);
            BlockPos plantPos = new BlockPos(x, y, z);
            BlockPos groundPos = plantPos.below();

            if (!level.getBiome(groundPos).is(ModBiomeModifiers.ELRICHE_PLATEAU)) {
                continue;
            }

            if (!level.getBlockState(plantPos).isAir()) {
                continue;
            }

            // -1 means no cinder water in any ring, so the column is skipped before the ground and
            // chance checks.
            int waterDistance = getDistanceToCinderWater(level, groundPos);
            if (waterDistance == -1) {
                continue;
            }

            if (!isValidGround(level, groundPos)) {
                continue;
            }

            // Plants grow denser closer to the water
            float placementChance = switch (waterDistance) {
                case 1 -> 0.90F;
                case 2 -> 0.70F;
                // Only distance 3 reaches default, since the search returns 1 to 3 and -1 was
                // already filtered.
                default -> 0.45F;
            };

            // nextFloat is in [0, 1), so a try goes on with probability equal to placementChance.
            if (random.nextFloat() > placementChance) {
                continue;
            }

            // Same split as the pond feature: 30% short grass, 20% freakybush, 20% pond violet,
            // 20% tall grass, 10% pond long violet.
            int roll = random.nextInt(100);

            if (roll < 30) {
                // |= keeps placedAny true once any single placement succeeded.
                placedAny |= placeShortGrass(level, plantPos);
            } else if (roll < 50) {
                placedAny |= placeSinglePlant(
                        level,
                        plantPos,
                        ModBlocks.FREAKYBUSH.get().defaultBlockState()
                );
            } else if (roll < 70) {
                placedAny |= placeSinglePlant(
                        level,
                        plantPos,
                        ModBlocks.POND_VIOLET.get().defaultBlockState()
                );
            } else if (roll < 90) {
                placedAny |= placeTallGrass(level, plantPos);
            } else {
                placedAny |= placePondLongViolet(level, plantPos);
            }
        }

        return placedAny;
    }

    // Searches growing square rings around the ground block; returns the ring index or -1
    private int getDistanceToCinderWater(WorldGenLevel level, BlockPos groundPos) {
        for (int distance = 1; distance <= MAX_POND_DISTANCE; distance++) {
            for (int dx = -distance; dx <= distance; dx++) {
                for (int dz = -distance; dz <= distance; dz++) {
                    // Interior cells are skipped so only the ring's border is scanned; ring d has
                    // 8d such cells. Each is tested at four heights, from two below the ground to
                    // one above. Water two blocks east and one block down returns 2.
                    if (Math.abs(dx) != distance && Math.abs(dz) != distance) {
                        continue;
                    }

                    for (int dy = -2; dy <= 1; dy++) {
                        BlockPos checkPos = groundPos.offset(dx, dy, dz);
                        if (isCinderWater(level, checkPos)) {
                            return distance;
                        }
                    }
                }
            }
        }

        return -1;
    }

    private boolean isCinderWater(WorldGenLevel level, BlockPos pos) {
        // Matches only the cinder water fluid object, so other fluids, vanilla water included, do
        // not count.
        return level.getFluidState(pos).is(ModFluids.CINDER_WATER.get());
    }

    /**
     * Also accepts moss, so moss on a pond shore can carry plants.
     */
    private boolean isValidGround(WorldGenLevel level, BlockPos groundPos) {
        BlockState ground = level.getBlockState(groundPos);

        return ground.is(ModBlocks.ELRICHE_GRASS.get())
                || ground.is(Blocks.GRASS_BLOCK)
                || ground.is(Blocks.DIRT)
                || ground.is(Blocks.COARSE_DIRT)
                || ground.is(Blocks.MOSS_BLOCK);
    }

    /**
     * Does not test for air; place has already required plantPos to be air.
     */
    private boolean placeShortGrass(WorldGenLevel level, BlockPos pos) {
        BlockState state = Blocks.SHORT_GRASS.defaultBlockState();

        if (!state.canSurvive(level, pos)) {
            return false;
        }

        level.setBlock(pos, state, 2);
        return true;
    }

    /**
     * Returns false on an occupied cell or a failed survival check, leaving the try unused.
     */
    private boolean placeSinglePlant(WorldGenLevel level, BlockPos pos, BlockState state) {
        if (!level.getBlockState(pos).isAir()) {
            return false;
        }

        if (!state.canSurvive(level, pos)) {
            return false;
        }

        level.setBlock(pos, state, 2);
        return true;
    }

    /**
     * Both cells must be air, but only the lower half's survival is tested before the pair is
     * written.
     */
    private boolean placeTallGrass(WorldGenLevel level, BlockPos lowerPos) {
        BlockPos upperPos = lowerPos.above();

        if (!level.getBlockState(lowerPos).isAir() || !level.getBlockState(upperPos).isAir()) {
            return false;
        }

        BlockState lower = Blocks.TALL_GRASS.defaultBlockState()
                .setValue(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER);

        BlockState upper = Blocks.TALL_GRASS.defaultBlockState()
                .setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER);

        if (!lower.canSurvive(level, lowerPos)) {
            return false;
        }

        level.setBlock(lowerPos, lower, 2);
        level.setBlock(upperPos, upper, 2);
        return true;
    }

    /**
     * Same two-cell rule as placeTallGrass, using the pond long violet block.
     */
    private boolean placePondLongViolet(WorldGenLevel level, BlockPos lowerPos) {
        BlockPos upperPos = lowerPos.above();

        if (!level.getBlockState(lowerPos).isAir() || !level.getBlockState(upperPos).isAir()) {
            return false;
        }

        BlockState lower = ModBlocks.POND_LONG_VIOLET.get()
                .defaultBlockState()
                .setValue(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER);

        BlockState upper = ModBlocks.POND_LONG_VIOLET.get()
                .defaultBlockState()
                .setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER);

        if (!lower.canSurvive(level, lowerPos)) {
            return false;
        }

        level.setBlock(lowerPos, lower, 2);
        level.setBlock(upperPos, upper, 2);
        return true;
    }
}
