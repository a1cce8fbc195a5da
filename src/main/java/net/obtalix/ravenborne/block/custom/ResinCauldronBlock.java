/*
 * A resin-filled cauldron block with a fill level from 1 to 3. Its only interaction is useItemOn:
 * when the cauldron is at level 3 and the player holds the Cast Iron Bucket, the server swaps in a
 * resin bucket, turns the block into an empty vanilla cauldron and plays the fill sound. Every
 * other item, and any lower level, is passed on to the default block interaction.
 */
package net.obtalix.ravenborne.block.custom;

import net.obtalix.ravenborne.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class ResinCauldronBlock extends Block {
    /**
     * LEVEL_CAULDRON is the vanilla cauldron property, with the range 1 to 3.
     */
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_CAULDRON;
    public static final int MAX_LEVEL = 3;

    public ResinCauldronBlock(Properties properties) {
        super(properties);
        // A newly placed block starts at level 1, below MAX_LEVEL, so it cannot be emptied until
        // something raises it to 3.
        registerDefaultState(stateDefinition.any().setValue(LEVEL, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LEVEL);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hitResult) {
        // A full resin cauldron fills a Cast Iron Bucket and is left empty
        if (!stack.is(ModItems.CAST_IRON_BUCKET.get()) || state.getValue(LEVEL) < MAX_LEVEL) {
            // Passing lets the game try the empty-hand interaction instead.
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        // The world and the inventory change only on the server; the client only returns success,
        // so the arm swings.
        if (!level.isClientSide()) {
            // createFilledResult takes one bucket from the held stack and gives the resin bucket,
            // either in the hand or into the inventory when more buckets remain.
            player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(ModItems.RESIN_BUCKET.get())));
            // The block becomes a vanilla empty cauldron, not this block at a lower level.
            level.setBlockAndUpdate(pos, Blocks.CAULDRON.defaultBlockState());
            level.playSound(null, pos, SoundEvents.BUCKET_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
        }

        return ItemInteractionResult.sidedSuccess(level.isClientSide());
    }
}
