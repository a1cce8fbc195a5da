/*
 * Builds the trunk of a giant tree level by level. placeTrunk walks each level from 0 to
 * freeTreeHeight - 1, laying a square log cross-section that narrows in three steps and ends as a
 * single column, adding four tapering buttress fins over the lowest levels and four thick flat
 * branches at one level near 70% of the height. Every log goes through the inherited placeLog with
 * the configuration, and the returned foliage attachments are one per branch tip plus one above
 * the trunk top.
 */
package net.obtalix.ravenborne.worldgen.tree.trunk;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.obtalix.ravenborne.worldgen.tree.placer.ModTrunkPlacerTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

public class GiantElricheTreeTrunkPlacer extends TrunkPlacer {

    /**
     * Decodes the three inherited height fields via trunkPlacerParts and hands them to the
     * constructor in that order.
     */
    public static final MapCodec<GiantElricheTreeTrunkPlacer> CODEC =
            RecordCodecBuilder.mapCodec(instance ->
                    trunkPlacerParts(instance)
                            .apply(instance, GiantElricheTreeTrunkPlacer::new)
            );

    /**
     * The inherited TrunkPlacer turns these three values into the tree height from which
     * freeTreeHeight is derived.
     */
    public GiantElricheTreeTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected TrunkPlacerType<?> type() {
        // Reads the registered holder, so the type must be registered before this is called.
        return ModTrunkPlacerTypes.ELRICHE_GIANT.get();
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level,
                                                            BiConsumer<BlockPos, BlockState> blockSetter,
                                                            RandomSource random,
                                                            int freeTreeHeight,
                                                            BlockPos pos,
                                                            TreeConfiguration config) {

        int h = freeTreeHeight;

        // 28% of the height, kept within 7 to 11 levels: h = 30 gives floor(8.4) = 8, h = 20 gives
        // 5 raised to 7, h = 50 gives 14 cut to 11.
        int buttressHeight = clamp((int)Math.floor(h * 0.28D), 7, 11);
        int buttressLength = 8;

        // The single level that carries the platform branches; h = 30 gives 21.
        int platformY = (int)Math.floor(h * 0.70D);
        int platformLength = 10;

        // Heights of the three wide trunk sections, 40%, 30% and 20% of h. With h = 30 these are
        // 12, 9 and 6, so levels 0 to 11 are 6 by 6, 12 to 20 are 4 by 4, 21 to 26 are 2 by 2 and
        // 27 to 29 single logs.
        int h5 = (int)Math.floor(h * 0.40D);
        int h3 = (int)Math.floor(h * 0.30D);
        int h1 = (int)Math.floor(h * 0.20D);

        List<FoliagePlacer.FoliageAttachment> attachments = new ArrayList<>();

        for (int y = 0; y < h; y++) {
            BlockPos center = pos.above(y);

            int trunkHalfExtent = trunkHalfExtentAtY(y, h5, h3, h1);
            // A negative half extent marks the top section, which gets one log at the center.
            if (trunkHalfExtent >= 0) {
                placeEvenSquareLayer(level, blockSetter, random, center, trunkHalfExtent, config);
            } else {
                placeLog(level, blockSetter, random, center, config);
            }

            if (y < buttressHeight) {
                placeButtressLayer(level, blockSetter, random, center, y, buttressHeight, buttressLength, trunkHalfExtent, config);
            }

            // Runs at most once; with h = 30 that is y = 21, where the trunk is 2 by 2, so
            // branches start from half extent 0.
            if (y == platformY) {
                attachments.addAll(placePlatformBranches(level, blockSetter, random, center, trunkHalfExtent, platformLength, config));
            }
        }

        // Sits one block above the last trunk level, with no radius offset and no double-trunk
        // flag.
        attachments.add(new FoliagePlacer.FoliageAttachment(pos.above(h), 0, false));

        return attachments;
    }

    /**
     * Compares y against the cumulative thresholds h5, h5 + h3 and h5 + h3 + h1; -1 tells
     * placeTrunk to place a single log.
     */
    private int trunkHalfExtentAtY(int y, int h5, int h3, int h1) {
        if (y < h5) return 2;
        if (y < h5 + h3) return 1;
        if (y < h5 + h3 + h1) return 0;
        return -1;
    }

    /**
     * Covers offsets -halfExtent to halfExtent + 1 on both axes, giving an even side of 2 *
     * halfExtent + 2 that reaches one block further toward positive x and z; half extent 0 gives a
     * 2 by 2 layer with the center at its negative corner.
     */
    private void placeEvenSquareLayer(LevelSimulatedReader level,
                                      BiConsumer<BlockPos, BlockState> blockSetter,
                                      RandomSource random,
                                      BlockPos center,
                                      int halfExtent,
                                      TreeConfiguration config) {
        int min = -halfExtent;
        int max = halfExtent + 1;

        BlockPos.MutableBlockPos mp = new BlockPos.MutableBlockPos();
        for (int dx = min; dx <= max; dx++) {
            for (int dz = min; dz <= max; dz++) {
                mp.set(center.getX() + dx, center.getY(), center.getZ() + dz);
                placeLog(level, blockSetter, random, mp, config);
            }
        }
    }

    private void placeButtressLayer(LevelSimulatedReader level,
                                    BiConsumer<BlockPos, BlockState> blockSetter,
                                    RandomSource random,
                                    BlockPos center,
                                    int y,
                                    int buttressHeight,
                                    int buttressLength,
                                    int trunkHalfExtent,
                                    TreeConfiguration config) {

        int baseWidth = buttressWidthStep(y, buttressHeight);

        // Fin length runs from buttressLength at y = 0 down to 55% of it at the top buttress
        // level, floored and held at 4 or more; with buttressHeight 8, y = 0 gives 8, y = 3 gives
        // floor(6.46) = 6 and y = 7 gives floor(4.4) = 4.
        int len = (int)Math.floor(lerp(buttressLength, buttressLength * 0.55F, (float)y / Math.max(1, buttressHeight - 1)));
        len = Math.max(4, len);

        // At least 1, so a single-log level still starts its fins beside the center rather than on
        // it.
        int startFromTrunk = Math.max(1, trunkHalfExtent + 1);

        placeButtressDirection(level, blockSetter, random, center, Direction.NORTH, startFromTrunk, len, baseWidth, config);
        placeButtressDirection(level, blockSetter, random, center, Direction.SOUTH, startFromTrunk, len, baseWidth, config);
        placeButtressDirection(level, blockSetter, random, center, Direction.EAST,  startFromTrunk, len, baseWidth, config);
        placeButtressDirection(level, blockSetter, random, center, Direction.WEST,  startFromTrunk, len, baseWidth, config);
    }

    /**
     * Splits the buttress height into four bands by t = y / (buttressHeight - 1), giving widths 4,
     * 3, 2 and 1; with buttressHeight 8, levels 0 and 1 get 4, 2 and 3 get 3, 4 and 5 get 2, 6 and
     * 7 get 1.
     */
    private int buttressWidthStep(int y, int buttressHeight) {
        float t = (float)y / Math.max(1, buttressHeight - 1);
        if (t < 0.25F) return 4;
        if (t < 0.55F) return 3;
        if (t < 0.80F) return 2;
        return 1;
    }

    private void placeButtressDirection(LevelSimulatedReader level,
                                        BiConsumer<BlockPos, BlockState> blockSetter,
                                        RandomSource random,
                                        BlockPos center,
                                        Direction dir,
                                        int startOffset,
                                        int len,
                                        int baseWidth,
                                        TreeConfiguration config) {

        BlockPos.MutableBlockPos mp = new BlockPos.MutableBlockPos();

        // The counter-clockwise and clockwise turns of dir are the two sideways directions that
        // widen the spine symmetrically.
        Direction left = dir.getCounterClockWise();
        Direction right = dir.getClockWise();

        for (int step = 0; step < len; step++) {
            // Side width drops by one every two steps and never below 0; baseWidth 4 over 8 steps
            // gives 4, 4, 3, 3, 2, 2, 1, 1, so the fin is 2 * width + 1 blocks across.
            int width = Math.max(0, baseWidth - (step / 2));

            BlockPos spine = center.relative(dir, startOffset + step);

            mp.set(spine.getX(), spine.getY(), spine.getZ());
            placeLog(level, blockSetter, random, mp, config);

            for (int w = 1; w <= width; w++) {
                BlockPos p1 = spine.relative(left, w);
                BlockPos p2 = spine.relative(right, w);
                mp.set(p1.getX(), p1.getY(), p1.getZ());
                placeLog(level, blockSetter, random, mp, config);
                mp.set(p2.getX(), p2.getY(), p2.getZ());
                placeLog(level, blockSetter, random, mp, config);
            }
        }
    }

    private List<FoliagePlacer.FoliageAttachment> placePlatformBranches(LevelSimulatedReader level,
                                                                        BiConsumer<BlockPos, BlockState> blockSetter,
                                                                        RandomSource random,
                                                                        BlockPos origin,
                                                                        int trunkHalfExtent,
                                                                        int length,
                                                                        TreeConfiguration config) {

        List<FoliagePlacer.FoliageAttachment> out = new ArrayList<>();

        out.add(placeOnePlatformBranch(level, blockSetter, random, origin, trunkHalfExtent, Direction.NORTH, length, config));
        out.add(placeOnePlatformBranch(level, blockSetter, random, origin, trunkHalfExtent, Direction.SOUTH, length, config));
        out.add(placeOnePlatformBranch(level, blockSetter, random, origin, trunkHalfExtent, Direction.EAST,  length, config));
        out.add(placeOnePlatformBranch(level, blockSetter, random, origin, trunkHalfExtent, Direction.WEST,  length, config));

        return out;
    }

    private FoliagePlacer.FoliageAttachment placeOnePlatformBranch(LevelSimulatedReader level,
                                                                   BiConsumer<BlockPos, BlockState> blockSetter,
                                                                   RandomSource random,
                                                                   BlockPos origin,
                                                                   int trunkHalfExtent,
                                                                   Direction dir,
                                                                   int length,
                                                                   TreeConfiguration config) {

        BlockPos.MutableBlockPos mp = new BlockPos.MutableBlockPos();

        Direction left = dir.getCounterClockWise();
        Direction right = dir.getClockWise();

        int startOffset = Math.max(1, trunkHalfExtent + 1);
        BlockPos start = origin.relative(dir, startOffset);

        BlockPos end = start;

        for (int i = 0; i < length; i++) {
            BlockPos stepPos = start.relative(dir, i);
            end = stepPos;

            int halfWidth = branchHalfWidthStep(i, length);

            mp.set(stepPos.getX(), stepPos.getY(), stepPos.getZ());
            placeLog(level, blockSetter, random, mp, config);

            for (int w = 1; w <= halfWidth; w++) {
                BlockPos pL = stepPos.relative(left, w);
                BlockPos pR = stepPos.relative(right, w);
                mp.set(pL.getX(), pL.getY(), pL.getZ());
                placeLog(level, blockSetter, random, mp, config);
                mp.set(pR.getX(), pR.getY(), pR.getZ());
                placeLog(level, blockSetter, random, mp, config);
            }

            // The last four steps get a second layer one block up, at least one block wide on each
            // side even where halfWidth is 0; with length 10 this is i = 6 to 9, and a length
            // under 4 raises every step.
            if (i >= length - 4) {
                BlockPos top = stepPos.above(1);
                mp.set(top.getX(), top.getY(), top.getZ());
                placeLog(level, blockSetter, random, mp, config);

                for (int w = 1; w <= Math.max(1, halfWidth); w++) {
                    BlockPos tL = top.relative(left, w);
                    BlockPos tR = top.relative(right, w);
                    mp.set(tL.getX(), tL.getY(), tL.getZ());
                    placeLog(level, blockSetter, random, mp, config);
                    mp.set(tR.getX(), tR.getY(), tR.getZ());
                    placeLog(level, blockSetter, random, mp, config);
                }
            }
        }

        // The attachment is the position of the last raised log, one above the final step; end
        // starts at start so a length of 0 still yields a position.
        return new FoliagePlacer.FoliageAttachment(end.above(1), 0, false);
    }

    /**
     * Same banding as buttressWidthStep with t = i / (length - 1): with length 10, steps 0 to 2
     * get 3, 3 and 4 get 2, 5 to 7 get 1, and 8 and 9 get 0.
     */
    private int branchHalfWidthStep(int i, int length) {
        float t = (float)i / Math.max(1, length - 1);
        if (t < 0.25F) return 3;
        if (t < 0.55F) return 2;
        if (t < 0.80F) return 1;
        return 0;
    }

    /**
     * t = 0 gives a and t = 1 gives b, with a straight line between.
     */
    private float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    /**
     * If min exceeded max, the result would be min.
     */
    private int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
