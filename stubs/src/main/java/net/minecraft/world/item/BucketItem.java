// Stand-in for Minecraft's BucketItem: a bucket holding a fluid, emptied against the block face its user looks at.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BucketItem extends Item {
    public final Fluid content;

    public BucketItem(Fluid content, Properties properties) {
        super(properties);
        this.content = content;
    }

    // As the game: the fluid's source goes in front of the face looked at, where the spot can take it; an empty bucket is left (kept in creative).
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        BlockHitResult hit = getPlayerPOVHitResult(level, player);
        if (hit == null) return InteractionResultHolder.pass(stack);
        BlockPos pos = hit.getBlockPos().relative(hit.getDirection());
        if (!level.getBlockState(pos).canBeReplaced()) return InteractionResultHolder.fail(stack);
        level.setBlock(pos, content.defaultFluidState().createLegacyBlock(), 11);
        return InteractionResultHolder.sidedSuccess(player.hasInfiniteMaterials() ? stack : new ItemStack(Items.BUCKET), level.isClientSide);
    }

    // The first block within reach (4.5) along the look whose outline is not empty, with the face the look enters it by.
    private static BlockHitResult getPlayerPOVHitResult(Level level, Player player) {
        Vec3 eye = player.getEyePosition(), step = player.getLookAngle().scale(0.01);
        BlockPos last = BlockPos.containing(eye);
        for (int i = 1; i <= 450; i++) {
            Vec3 at = eye.add(step.scale(i));
            BlockPos pos = BlockPos.containing(at);
            if (!pos.equals(last) && !level.getBlockState(pos).getShape(level, pos).isEmpty()) {
                for (Direction face : Direction.values()) {
                    if (pos.relative(face).equals(last)) return new BlockHitResult(at, face, pos, false);
                }
            }
            last = pos;
        }
        return null;
    }
}
