// Stand-in for Minecraft's BlockGetter: read access to block states, fluids and block entities.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);

    BlockEntity getBlockEntity(BlockPos pos);

    default FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    // The first block along the line whose shape is not empty, with the face the line enters it by; else a miss at the line's end.
    default BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo(), line = to.subtract(from);
        int steps = (int) Math.ceil(line.length() * 100);
        BlockPos last = BlockPos.containing(from);
        for (int i = 1; i <= steps; i++) {
            Vec3 at = from.add(line.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(at);
            if (!pos.equals(last) && !getBlockState(pos).getShape(this, pos).isEmpty()) {
                // A diagonal jump between samples matches no face, so the block is skipped, unlike
                // the game.
                for (Direction face : Direction.values()) {
                    if (pos.relative(face).equals(last)) return new BlockHitResult(at, face, pos, false);
                }
            }
            last = pos;
        }
        return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to));
    }
}
