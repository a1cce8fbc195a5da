/*
 * Draws ark wave projectiles with GeckoLib and turns the model to face its direction of travel.
 * Each render wraps the base GeckoLib render in a pushed pose that first applies a yaw and a pitch
 * derived from the entity's velocity.
 */
package net.obtalix.ravenborne.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.obtalix.ravenborne.client.model.item.ArkWaveModel;
import net.obtalix.ravenborne.entity.projectile.ArkWaveEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ArkWaveRenderer extends GeoEntityRenderer<ArkWaveEntity> {

        public ArkWaveRenderer(EntityRendererProvider.Context ctx) {
            super(ctx, new ArkWaveModel());
            // A zero radius means no ground shadow is drawn under the projectile.
            this.shadowRadius = 0.0F;
        }

        @Override
        public void render(
                ArkWaveEntity entity,
                float entityYaw,
                float partialTick,
                PoseStack poseStack,
                MultiBufferSource bufferSource,
                int packedLight
        ) {
            // Popping after super.render keeps these rotations from leaking into whatever is drawn
            // next with this pose stack.
            poseStack.pushPose();

            Vec3 v = entity.getDeltaMovement();
            // Squared speed at or below 1e-6 (about 0.001 blocks per tick) skips rotation, so a
            // near-stationary wave keeps its default orientation.
            if (v.lengthSqr() > 1.0E-6D) {
                // Example: moving along +X, v = (1, 0, 0), gives atan2(-1, 0) = -90 degrees,
                // negated to a yaw of 90; moving along +Z gives yaw 0.
                float yaw = (float) (Mth.atan2(-v.x, v.z) * -(180.0F / Math.PI));
                double horiz = Math.sqrt(v.x * v.x + v.z * v.z);
                float pitch = (float) (Mth.atan2(-v.y, horiz) * (180.0F / Math.PI));

                // поворачиваем модель так, чтобы "нос" был вдоль скорости
                poseStack.mulPose(Axis.YP.rotationDegrees(yaw));
                poseStack.mulPose(Axis.XP.rotationDegrees(pitch));
            }

            super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);

            poseStack.popPose();
        }
}
