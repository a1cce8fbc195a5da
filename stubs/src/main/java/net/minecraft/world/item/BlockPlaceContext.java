// Stand-in for Minecraft's BlockPlaceContext: where a block item would place its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos pos;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult());
        BlockPos clicked = context.getClickedPos();
        this.replaceClicked = getLevel().getBlockState(clicked).canBeReplaced(this);
        this.pos = replaceClicked ? clicked : clicked.relative(getClickedFace());
    }

    @Override
    public BlockPos getClickedPos() { return pos; }

    public boolean replacingClickedOnBlock() { return replaceClicked; }

    public boolean canPlace() { return getLevel().getBlockState(pos).canBeReplaced(this); }
}
