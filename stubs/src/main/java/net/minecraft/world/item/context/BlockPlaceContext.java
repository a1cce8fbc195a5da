// Stand-in for Minecraft's BlockPlaceContext: where a block item would place its block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private BlockPos pos;

    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.hit);
        BlockPos clicked = context.getClickedPos();
        pos = clicked.relative(getClickedFace());
        if (getLevel().getBlockState(clicked).canBeReplaced(this)) pos = clicked;
    }

    @Override
    public BlockPos getClickedPos() { return pos; }

    public boolean canPlace() { return getLevel().getBlockState(pos).canBeReplaced(this); }
}
