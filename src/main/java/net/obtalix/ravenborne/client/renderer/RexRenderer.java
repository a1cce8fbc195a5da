/*
 * Draws rexes through GeckoLib with RexModel and a 0.8 shadow radius. Baby rexes get the whole
 * model halved before drawing is handed to the base renderer.
 */
package net.obtalix.ravenborne.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.obtalix.ravenborne.client.model.RexModel;
import net.obtalix.ravenborne.entity.custom.RexEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RexRenderer extends GeoEntityRenderer<RexEntity> {
    public RexRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new RexModel());
        this.shadowRadius = 0.8F;
    }

    @Override
    public void render(RexEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.pushPose();

        // Baby rexes are drawn at half size
        if (entity.isBaby()) {
            // Scaling before super.render shrinks everything the base renderer draws, and the
            // popPose afterwards keeps the scale from reaching other entities.
            poseStack.scale(0.5F, 0.5F, 0.5F);
        }

        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);

        poseStack.popPose();
    }
}
