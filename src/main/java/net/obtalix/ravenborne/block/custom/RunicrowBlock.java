/*
 * A block with an animated block entity that holds a menu and ticks on the server. Using it opens
 * the block entity's menu for the player. When the block is replaced by a different block, the
 * block entity's drops() runs before the block entity is removed. On the server only, getTicker
 * forwards each tick to the static RunicrowBlockEntity.serverTick.
 */
package net.obtalix.ravenborne.block.custom;

import net.obtalix.ravenborne.blockentity.ModBlockEntities;
import net.obtalix.ravenborne.blockentity.custom.RunicrowBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class RunicrowBlock extends Block implements EntityBlock {
    public RunicrowBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each runicrow gets its own block entity, which holds the state behind the menu.
        return new RunicrowBlockEntity(pos, state);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returning null on the client, or for any other type, means nothing ticks there; the type
        // check keeps the cast below valid.
        if (level.isClientSide() || type != ModBlockEntities.RUNICROW_BE.get()) {
            return null;
        }

        // The lambda drops the level, position and state, since serverTick takes only the block
        // entity.
        return (BlockEntityTicker<T>) (BlockEntityTicker<RunicrowBlockEntity>)
                (tickLevel, pos, tickState, blockEntity) -> RunicrowBlockEntity.serverTick(blockEntity);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server opens the menu; the position is passed so the client-side menu can find
        // the same block entity.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof RunicrowBlockEntity runicrow) {
            player.openMenu(runicrow, pos);
        }

        // Success is returned even when no block entity is found, so the click is consumed either
        // way.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A change of state within the same block is skipped, so only a real removal triggers
        // drops().
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof RunicrowBlockEntity runicrow) {
            runicrow.drops();
        }

        // super.onRemove is called last because it removes the block entity, and drops() needs
        // that entity to still exist.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
