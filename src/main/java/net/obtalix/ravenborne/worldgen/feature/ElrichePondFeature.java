/*
 * Carves a small elliptical pond of cinder water near the middle of the placement chunk, then
 * gives it a shore and plants. place picks a jittered center and random radii and depth. It
 * rejects the spot unless nine surface samples are close in height and made of grass or dirt. It
 * then walks the padded ellipse column by column, touching only columns in the same chunk. Columns
 * inside the noisy edge are carved by carvePondColumn, and columns in the band just outside get a
 * random ground block from decorateShore. generatePondVegetation scatters plants around the rim
 * only if at least one column became pond.
 */
package net.obtalix.ravenborne.worldgen.feature;

import com.mojang.serialization.Codec;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.fluid.ModFluids;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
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

public class ElrichePondFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Mth.nextInt draws inclusively, so each radius is 4, 5 or 6 and a pond spans at most 13
     * blocks along an axis before chunk clipping.
     */
    private static final int MIN_RADIUS = 4;
    private static final int MAX_RADIUS = 6;
    /**
     * Depth applies to the center column only; calculateDepth tapers every column down to one
     * block at the edge.
     */
    private static final int MIN_DEPTH = 2;
    private static final int MAX_DEPTH = 3;
    /**
     * Largest allowed height gap between the center and any terrain sample in isTerrainSuitable.
     */
    private static final int MAX_HEIGHT_DIFFERENCE = 3;

    public ElrichePondFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        ChunkPos chunk = new ChunkPos(context.origin());

        // Pond center lies near the middle of the chunk, jittered by up to 2 blocks
        int centerX = chunk.getMinBlockX() + 8 + random.nextInt(5) - 2;
        int centerZ = chunk.getMinBlockZ() + 8 + random.nextInt(5) - 2;

        // getSurfaceY returns the top block itself, so a plant or water on top makes centerPos
        // fail the ground check below.
        int centerSurfaceY = getSurfaceY(level, centerX, centerZ);
        BlockPos centerPos = new BlockPos(centerX, centerSurfaceY, centerZ);

        if (!isValidGround(level.getBlockState(centerPos))) {
            return false;
        }

        int radiusX = Mth.nextInt(random, MIN_RADIUS, MAX_RADIUS);
        int radiusZ = Mth.nextInt(random, MIN_RADIUS, MAX_RADIUS);
        int maxDepth = Mth.nextInt(random, MIN_DEPTH, MAX_DEPTH);
        // The water level sits one block below the center's top block. Every column shares this
        // level, which keeps the surface flat; with the center top at 64 the water lies at 63.
        int waterY = centerSurfaceY - 1;

        // Runs after the radii are drawn because several sample points sit at the radius ends.
        if (!isTerrainSuitable(level, centerX, centerZ, radiusX, radiusZ, centerSurfaceY)) {
            return false;
        }

        boolean placedAny = false;

        // The loop reaches one block past each radius so the shoreline band can be visited. With
        // radiusX 6 and a center at chunk offset 10, dx reaches offset 17, and the chunk check
        // skips it, which can clip the ellipse flat along a chunk border.
        for (int dx = -radiusX - 1; dx <= radiusX + 1; dx++) {
            for (int dz = -radiusZ - 1; dz <= radiusZ + 1; dz++) {
                int x = centerX + dx;
                int z = centerZ + dz;
                BlockPos columnPos = new BlockPos(x, centerSurfaceY, z);

                // Only modify columns inside the current chunk
                if (!chunk.equals(new ChunkPos(columnPos))) {
                    continue;
                }

                // Squared elliptical distance; 1.0 is the pond edge
                double normalizedX = dx / (double) radiusX;
                double normalizedZ = dz / (double) radiusZ;
                double distance = normalizedX * normalizedX + normalizedZ * normalizedZ;
                // A fresh offset of up to ±0.09 per column shifts both the pond and shore
                // thresholds, which roughens the outline.
                double edgeNoise = (random.nextDouble() * 0.18D) - 0.09D;
                boolean insidePond = distance <= 1.0D + edgeNoise;
                // Shore is only reached when the column is not pond. Example: radiusX 4, radiusZ
                // 5, dx 4, dz 2 gives 1.0 + 0.16 = 1.16, which is outside any pond edge (at most
                // 1.09) and inside every shore limit (at least 1.26).
                boolean shoreline = distance > 0.72D && distance <= 1.35D + edgeNoise;

                // Each column is carved from its own top down, while the water level comes from
                // the center.
                int surfaceY = getSurfaceY(level, x, z);
                BlockPos surfacePos = new BlockPos(x, surfaceY, z);

                if (insidePond) {
                    int depth = calculateDepth(distance, maxDepth);
                    carvePondColumn(level, surfacePos, waterY, depth);
                    placedAny = true;
                } else if (shoreline) {
                    decorateShore(level, surfacePos, random);
                }
            }
        }

        // Plants are skipped when every column fell outside the chunk or outside the pond.
        if (placedAny) {
            generatePondVegetation(level, random, chunk, centerX, centerZ, radiusX, radiusZ, waterY);
        }

        return placedAny;
    }

    /**
     * WORLD_SURFACE_WG gives the first Y above the highest non-air block, so subtracting one
     * yields that block, which may be water or a plant rather than ground.
     */
    private int getSurfaceY(WorldGenLevel level, int x, int z) {
        return level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1;
    }

    /**
     * Samples the center, the four radius ends on the axes and four points halfway along the
     * diagonals, using integer halves, so radius 5 gives 2. A sample fails when it differs from
     * the center by more than MAX_HEIGHT_DIFFERENCE or lies more than one block below it. With a
     * center at 70, a sample at 73 passes while 74 and 68 fail. Each sample's top block must also
     * be valid ground.
     */
    private boolean isTerrainSuitable(WorldGenLevel level, int centerX, int centerZ, int radiusX, int radiusZ, int centerSurfaceY) {
        int[][] samples = {
                {0, 0},
                {radiusX, 0},
                {-radiusX, 0},
                {0, radiusZ},
                {0, -radiusZ},
                {radiusX / 2, radiusZ / 2},
                {-radiusX / 2, radiusZ / 2},
                {radiusX / 2, -radiusZ / 2},
                {-radiusX / 2, -radiusZ / 2}
        };

        for (int[] sample : samples) {
            int sampleX = centerX + sample[0];
            int sampleZ = centerZ + sample[1];
            int sampleY = getSurfaceY(level, sampleX, sampleZ);

            if (Math.abs(sampleY - centerSurfaceY) > MAX_HEIGHT_DIFFERENCE || sampleY < centerSurfaceY - 1) {
                return false;
            }

            BlockPos samplePos = new BlockPos(sampleX, sampleY, sampleZ);
            if (!isValidGround(level.getBlockState(samplePos))) {
                return false;
            }
        }

        return true;
    }

    // Deepest at the center, shallowest (1) at the edge
    private int calculateDepth(double normalizedDistance, int maxDepth) {
        // The input is the squared elliptical distance, clamped at 1 so columns pushed past the
        // edge by noise still get depth 1. With maxDepth 3: distance 0 gives 1 + 2 = 3, distance
        // 0.5 gives 1 + 1 = 2, and distance 0.9 gives 1 + round(0.2) = 1.
        double centerStrength = 1.0D - Math.min(normalizedDistance, 1.0D);
        return 1 + (int) Math.round(centerStrength * (maxDepth - 1));
    }

    /**
     * Clears every block from the column top down to just above waterY and puts a water source at
     * waterY. It then places depth - 1 more water blocks below and sets the floor at waterY -
     * depth. If the top is already at or below waterY, nothing is cleared. Flag 2 sends each
     * change to clients without neighbour updates.
     */
    private void carvePondColumn(WorldGenLevel level, BlockPos surfacePos, int waterY, int depth) {
        for (int y = surfacePos.getY(); y > waterY; y--) {
            BlockPos clearPos = new BlockPos(surfacePos.getX(), y, surfacePos.getZ());
            level.setBlock(clearPos, Blocks.AIR.defaultBlockState(), 2);
        }

        BlockPos waterPos = new BlockPos(surfacePos.getX(), waterY, surfacePos.getZ());
        level.setBlock(waterPos, ModFluids.CINDER_WATER.get().getSource(false).createLegacyBlock(), 2);

        for (int d = 1; d <= depth; d++) {
            BlockPos floorPos = waterPos.below(d);
            BlockState floorState;

            if (d == depth) {
                // Floor roll: 0–5 dirt (60%), 6–7 clay (20%), 8–9 gravel (20%). It draws from the
                // level's random, not the context's.
                int floorRoll = level.getRandom().nextInt(10);
                if (floorRoll < 6) {
                    floorState = Blocks.DIRT.defaultBlockState();
                } else if (floorRoll < 8) {
                    floorState = Blocks.CLAY.defaultBlockState();
                } else {
                    floorState = Blocks.GRAVEL.defaultBlockState();
                }
            } else {
                floorState = ModFluids.CINDER_WATER.get().getSource(false).createLegacyBlock();
            }

            level.setBlock(floorPos, floorState, 2);
        }
    }

    /**
     * Only a grass or dirt top is replaced, so water, plants or stone at the surface stay. The
     * roll gives dirt 50%, coarse dirt 20%, gravel 20% and moss 10%.
     */
    private void decorateShore(WorldGenLevel level, BlockPos surfacePos, RandomSource random) {
        if (!isValidGround(level.getBlockState(surfacePos))) {
            return;
        }

        int roll = random.nextInt(10);
        BlockState shoreState;
        if (roll < 5) {
            shoreState = Blocks.DIRT.defaultBlockState();
        } else if (roll < 7) {
            shoreState = Blocks.COARSE_DIRT.defaultBlockState();
        } else if (roll < 9) {
            shoreState = Blocks.GRAVEL.defaultBlockState();
        } else {
            shoreState = Blocks.MOSS_BLOCK.defaultBlockState();
        }

        level.setBlock(surfacePos, shoreState, 2);
    }

    /**
     * Makes 45 tries in a box reaching three blocks past each radius. A try is kept only when the
     * point is in this chunk, lies in the ring, and has air above a top block of grass, dirt,
     * coarse dirt or moss. Pond water, gravel and clay tops fail the ground check.
     */
    private void generatePondVegetation(WorldGenLevel level, RandomSource random, ChunkPos chunk,
                                        int centerX, int centerZ,
                                        int radiusX, int radiusZ, int waterY) {
        int attempts = 45;

        for (int i = 0; i < attempts; i++) {
            // nextInt(2r + 7) yields 0..2r+6, so dx spans -r-3..r+3; with radiusX 4 that is -7..7.
            int dx = random.nextInt(radiusX * 2 + 7) - radiusX - 3;
            int dz = random.nextInt(radiusZ * 2 + 7) - radiusZ - 3;
            int x = centerX + dx;
            int z = centerZ + dz;

            BlockPos columnPos = new BlockPos(x, waterY, z);
            if (!chunk.equals(new ChunkPos(columnPos))) {
                continue;
            }

            double normalizedX = dx / (double) radiusX;
            double normalizedZ = dz / (double) radiusZ;
            double distance = normalizedX * normalizedX + normalizedZ * normalizedZ;

            // Keep plants in a ring around the pond edge
            if (distance < 0.90D || distance > 2.30D) {
                continue;
            }

            int surfaceY = getSurfaceY(level, x, z);
            BlockPos groundPos = new BlockPos(x, surfaceY, z);
            BlockPos plantPos = groundPos.above();

            if (!level.getBlockState(plantPos).isAir()) {
                continue;
            }

            BlockState ground = level.getBlockState(groundPos);
            if (!(ground.is(ModBlocks.ELRICHE_GRASS.get())
                    || ground.is(Blocks.GRASS_BLOCK)
                    || ground.is(Blocks.DIRT)
                    || ground.is(Blocks.COARSE_DIRT)
                    || ground.is(Blocks.MOSS_BLOCK))) {
                continue;
            }

            // Split: 0–29 short grass, 30–49 freakybush, 50–69 pond violet, 70–89 tall grass,
            // 90–99 pond long violet. A failed placement simply uses up the try.
            int roll = random.nextInt(100);

            if (roll < 30) {
                placeSinglePlant(level, plantPos, Blocks.SHORT_GRASS.defaultBlockState());
            } else if (roll < 50) {
                placeSinglePlant(level, plantPos, ModBlocks.FREAKYBUSH.get().defaultBlockState());
            } else if (roll < 70) {
                placeSinglePlant(level, plantPos, ModBlocks.POND_VIOLET.get().defaultBlockState());
            } else if (roll < 90) {
                placeTallGrass(level, plantPos);
            } else {
                placePondLongViolet(level, plantPos);
            }
        }
    }

    /**
     * Places the state only on an air cell where the block's own survival check passes, and
     * reports whether it did.
     */
    private boolean placeSinglePlant(WorldGenLevel level, BlockPos pos, BlockState state) {
        if (!level.getBlockState(pos).isAir()) return false;

        if (!state.canSurvive(level, pos)) {
            return false;
        }

        level.setBlock(pos, state, 2);
        return true;
    }

    /**
     * Needs both cells to be air but tests survival only for the lower half; the lower half is
     * written first, then the upper.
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

    /**
     * Ground accepted for the pond center, the terrain samples and shore replacement. Unlike the
     * ground check in generatePondVegetation, it does not accept moss.
     */
    private boolean isValidGround(BlockState state) {
        return state.is(ModBlocks.ELRICHE_GRASS.get())
                || state.is(Blocks.DIRT)
                || state.is(Blocks.COARSE_DIRT)
                || state.is(Blocks.GRASS_BLOCK);
    }
}
