/*
 * Draws the thrown spear with its own baked model and texture, choosing one of two orientations
 * each frame. While the entity reports it is grounded and has a stored offset, the pose comes from
 * that fixed offset. Otherwise the pose is interpolated between the entity's previous and current
 * rotation, so the spear turns smoothly between ticks. The rotations sit inside a push/pop pair so
 * they do not reach the parent renderer's pose.
 */
package net.obtalix.ravenborne.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.obtalix.ravenborne.entity.custom.ElricheSpearProjectileEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class ElricheSpearProjectileRenderer extends EntityRenderer<ElricheSpearProjectileEntity> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/entity/elriche_spear.png");

    private final ElricheSpearProjectileModel model;

    public ElricheSpearProjectileRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.model = new ElricheSpearProjectileModel(ctx.bakeLayer(ElricheSpearProjectileModel.LAYER_LOCATION));
    }

    @Override
    public void render(ElricheSpearProjectileEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Every rotation below is undone by the matching popPose, so the two calls must stay
        // paired.
        poseStack.pushPose();

        if (entity.isGrounded() && entity.groundedOffset != null) {
            // groundedOffset is the (pitch, yaw) of the hit face: the shaft sticks out along it, tip in the block
            poseStack.mulPose(Axis.YP.rotationDegrees(-entity.groundedOffset.y));
            poseStack.mulPose(Axis.XP.rotationDegrees(entity.groundedOffset.x));
            // The extra half turn about Y reverses the model after the hit-face rotations have
            // been applied.
            poseStack.mulPose(Axis.YP.rotationDegrees(180.0F));
        } else {
            // In flight the tip follows the motion, as arrows do
            poseStack.mulPose(Axis.YP.rotationDegrees(Mth.lerp(partialTick, entity.yRotO, entity.getYRot())));
            poseStack.mulPose(Axis.XP.rotationDegrees(-Mth.lerp(partialTick, entity.xRotO, entity.getXRot())));
        }

        // Cutout-no-cull draws both sides of each face and discards transparent texels instead of
        // blending them.
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(TEXTURE));
        // NO_OVERLAY means no hurt-flash tint is applied to the spear.
        this.model.renderToBuffer(poseStack, consumer, packedLight, OverlayTexture.NO_OVERLAY);

        poseStack.popPose();

        // Called after popPose so the base renderer works in the untransformed pose.
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(ElricheSpearProjectileEntity entity) {
        return TEXTURE;
    }
}
