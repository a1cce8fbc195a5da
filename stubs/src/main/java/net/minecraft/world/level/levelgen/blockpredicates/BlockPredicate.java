// Stand-in for Minecraft's BlockPredicate: tests on the block at a position, kept as plain data.
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;
import java.util.function.BiPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockPredicate extends BiPredicate<WorldGenLevel, BlockPos> {
    BlockPredicate ONLY_IN_AIR_PREDICATE = matchesBlocks(BlockPos.ZERO, Blocks.AIR);

    static BlockPredicate allOf(BlockPredicate... predicates) {
        return new AllOf(List.of(predicates));
    }

    static BlockPredicate not(BlockPredicate predicate) {
        return new Not(predicate);
    }

    static BlockPredicate matchesBlocks(Vec3i offset, Block... blocks) {
        return new MatchingBlocks(offset, List.of(blocks));
    }

    static BlockPredicate matchesBlocks(Vec3i offset, List<Block> blocks) {
        return new MatchingBlocks(offset, List.copyOf(blocks));
    }

    static BlockPredicate wouldSurvive(BlockState state, Vec3i offset) {
        return new WouldSurvive(state, offset);
    }

    record AllOf(List<BlockPredicate> predicates) implements BlockPredicate {
        public boolean test(WorldGenLevel level, BlockPos pos) {
            return predicates.stream().allMatch(p -> p.test(level, pos));
        }
    }

    record Not(BlockPredicate predicate) implements BlockPredicate {
        public boolean test(WorldGenLevel level, BlockPos pos) {
            return !predicate.test(level, pos);
        }
    }

    record MatchingBlocks(Vec3i offset, List<Block> blocks) implements BlockPredicate {
        public boolean test(WorldGenLevel level, BlockPos pos) {
            return blocks.contains(level.getBlockState(pos.offset(offset)).getBlock());
        }
    }

    record WouldSurvive(BlockState state, Vec3i offset) implements BlockPredicate {
        public boolean test(WorldGenLevel level, BlockPos pos) {
            return state.canSurvive(level, pos.offset(offset));
        }
    }
}
