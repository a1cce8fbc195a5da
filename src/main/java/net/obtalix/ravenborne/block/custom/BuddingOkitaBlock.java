/*
 * A budding block that grows crystal buds on its neighbours through random ticks. Each tick passes
 * a one-in-five gate, then picks one of the six faces at random. An empty neighbour gets a small
 * bud, and a bud already attached to this block is replaced by the next stage. A cluster is the
 * last stage.
 */
package net.obtalix.ravenborne.block.custom;

import net.obtalix.ravenborne.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BuddingOkitaBlock extends Block {

    public BuddingOkitaBlock(Properties properties) {
        super(properties);
    }

    // One random tick in five, the bud on a random face grows a stage: small, medium, large, then a cluster
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // nextInt(5) is 0 one time in five, so four random ticks in five end here with no change.
        if (random.nextInt(5) != 0) {
            return;
        }

        // All six directions are equally likely, including up and down.
        Direction direction = Direction.values()[random.nextInt(Direction.values().length)];
        BlockPos budPos = pos.relative(direction);
        BlockState budState = level.getBlockState(budPos);
        // The bud must point along the chosen direction, that is, away from this block; a bud
        // attached to some other block is left alone.
        boolean facingOut = budState.hasProperty(AmethystClusterBlock.FACING) && budState.getValue(AmethystClusterBlock.FACING) == direction;

        Block grown = null;
        // Only air counts as room, so a neighbour filled with water or any other block gets no new
        // bud.
        if (budState.isAir()) {
            grown = ModBlocks.SMALL_OKITA_BUD.get();
        } else if (facingOut && budState.is(ModBlocks.SMALL_OKITA_BUD.get())) {
            grown = ModBlocks.MEDIUM_OKITA_BUD.get();
        } else if (facingOut && budState.is(ModBlocks.MEDIUM_OKITA_BUD.get())) {
            grown = ModBlocks.LARGE_OKITA_BUD.get();
        } else if (facingOut && budState.is(ModBlocks.LARGE_OKITA_BUD.get())) {
            // A full-grown cluster matches no branch, so grown stays null and nothing changes.
            grown = ModBlocks.OKITA_CLUSTER.get();
        }

        if (grown != null) {
            // The new stage keeps the same FACING, so the next tick can recognise it as facing
            // outward.
            level.setBlockAndUpdate(budPos, grown.defaultBlockState().setValue(AmethystClusterBlock.FACING, direction));
        }
    }
}
