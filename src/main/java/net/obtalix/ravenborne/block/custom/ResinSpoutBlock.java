/*
 * A spout block with a horizontal FACING that owns a ticking block entity. Placement picks the
 * facing from the clicked face or from the player's look direction. The block draws no model of
 * its own. On the server only, getTicker connects ResinSpoutBlockEntity.serverTick to each spout's
 * block entity; on the client no ticker is returned.
 */
package net.obtalix.ravenborne.block.custom;

import net.obtalix.ravenborne.blockentity.ModBlockEntities;
import net.obtalix.ravenborne.blockentity.custom.ResinSpoutBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

import org.jetbrains.annotations.Nullable;

public class ResinSpoutBlock extends Block implements EntityBlock {
    /**
     * HORIZONTAL_FACING allows only north, south, east and west.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public ResinSpoutBlock(Properties properties) {
        super(properties);
        // NORTH is only the registered default; getStateForPlacement replaces it whenever a player
        // places the block.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The spout points away from the log it is placed against
        Direction face = context.getClickedFace();
        // On a top or bottom face, the spout faces back toward the player; for example, a player
        // looking north who clicks a top face gets a south-facing spout.
        Direction facing = face.getAxis().isHorizontal() ? face : context.getHorizontalDirection().getOpposite();

        return defaultBlockState().setValue(FACING, facing);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // ENTITYBLOCK_ANIMATED skips the baked block model, leaving the drawing to a block entity
        // renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // A block entity is made for each spout position when the block is placed.
        return new ResinSpoutBlockEntity(pos, state);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The type check keeps the cast below valid; the client and any foreign block entity type
        // get no ticker.
        if (level.isClientSide() || type != ModBlockEntities.RESIN_SPOUT_BE.get()) {
            return null;
        }

        // The inner cast fixes the method reference's type, and the unchecked outer cast is sound
        // because type was checked above.
        return (BlockEntityTicker<T>) (BlockEntityTicker<ResinSpoutBlockEntity>) ResinSpoutBlockEntity::serverTick;
    }
}
