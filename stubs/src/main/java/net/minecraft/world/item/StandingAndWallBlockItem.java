// Stand-in for Minecraft's StandingAndWallBlockItem: the standing block on the face opposite its attachment, else the wall block.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StandingAndWallBlockItem extends BlockItem {
    protected final Block wallBlock;
    private final Direction attachmentDirection;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Properties properties, Direction attachmentDirection) {
        super(block, properties);
        this.wallBlock = wallBlock;
        this.attachmentDirection = attachmentDirection;
    }

    @Override
    protected BlockState getPlacementState(BlockPlaceContext context) {
        // Picks by clicked face only, whereas the game tries looking directions and checks
        // survival.
        return context.getClickedFace() == attachmentDirection.getOpposite() ? super.getPlacementState(context) : wallBlock.getStateForPlacement(context);
    }
}
