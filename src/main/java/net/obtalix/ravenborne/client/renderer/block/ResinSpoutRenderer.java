/*
 * Draws the resin spout's GeckoLib model with two extra transforms taken from the block state's
 * FACING property. It first shifts the model almost a whole block toward the facing side and then
 * turns it about the block's vertical centre line, all inside one push/pop pair. A state without
 * FACING gets neither transform.
 */
package net.obtalix.ravenborne.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.obtalix.ravenborne.block.custom.ResinSpoutBlock;
import net.obtalix.ravenborne.blockentity.custom.ResinSpoutBlockEntity;
import net.obtalix.ravenborne.client.model.block.ResinSpoutModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ResinSpoutRenderer extends GeoBlockRenderer<ResinSpoutBlockEntity> {

    public ResinSpoutRenderer() {
        super(new ResinSpoutModel());
    }

    @Override
    public void render(ResinSpoutBlockEntity blockEntity, float partialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight, int packedOverlay) {

        poseStack.pushPose();

        // The shift comes before the rotation so it moves along world axes; applied afterwards, it
        // would follow the model's rotated axes instead.
        moveCloserToLog(blockEntity, poseStack);

        rotateByFacing(blockEntity, poseStack);

        super.render(blockEntity, partialTick, poseStack, bufferSource, packedLight, packedOverlay);

        poseStack.popPose();
    }

    private void rotateByFacing(ResinSpoutBlockEntity blockEntity, PoseStack poseStack) {

        BlockState state = blockEntity.getBlockState();
        if (!state.hasProperty(ResinSpoutBlock.FACING)) {
            return;
        }

        Direction facing = state.getValue(ResinSpoutBlock.FACING);

        // Moving to (0.5, 0, 0.5), rotating and moving back turns the model in place about the
        // block centre rather than about its corner at the origin.
        poseStack.translate(0.5, 0.0, 0.5);

        float rotation = switch (facing) {
            case SOUTH -> 180F;
            case WEST -> 90F;
            case EAST -> -90F;
            default -> 0F;
        };

        poseStack.mulPose(Axis.YP.rotationDegrees(rotation));

        poseStack.translate(-0.5, 0.0, -0.5);
    }

    private void moveCloserToLog(ResinSpoutBlockEntity blockEntity, PoseStack poseStack) {

        BlockState state = blockEntity.getBlockState();
        if (!state.hasProperty(ResinSpoutBlock.FACING)) {
            return;
        }

        Direction facing = state.getValue(ResinSpoutBlock.FACING);

        // Each case moves 0.95 block toward the facing side, because north is -z and east is +x:
        // NORTH goes to z -0.95, SOUTH to z +0.95, EAST to x +0.95 and WEST to x -0.95. Any other
        // facing is left unshifted, since the switch has no default.
        double amount = -0.95;

        switch (facing) {
            case NORTH -> poseStack.translate(0.0, 0.0, amount);
            case SOUTH -> poseStack.translate(0.0, 0.0, -amount);
            case EAST -> poseStack.translate(-amount, 0.0, 0.0);
            case WEST -> poseStack.translate(amount, 0.0, 0.0);
        }
    }
}
