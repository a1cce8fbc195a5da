/*
 * Draws the ultra big fireball's GeckoLib model turned to face its direction of travel and
 * spinning about that direction, with a 0.6 shadow radius.
 */
package net.obtalix.ravenborne.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.obtalix.ravenborne.client.model.UltraBigFireballModel;
import net.obtalix.ravenborne.entity.projectile.UltraBigFireballEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class UltraBigFireballRenderer extends GeoEntityRenderer<UltraBigFireballEntity> {
    public UltraBigFireballRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new UltraBigFireballModel());
        this.shadowRadius = 0.6f;
    }

    @Override
    public void render(UltraBigFireballEntity entity, float entityYaw, float partialTick,
                       PoseStack pose, MultiBufferSource buffer, int packedLight) {
        // The push and pop pair keeps the added rotations from leaking into whatever is drawn
        // after this entity.
        pose.pushPose();

        final Vec3 v = entity.getDeltaMovement();
        // Below a squared speed of 1e-6 (0.001 blocks per tick) there is no usable direction, so a
        // nearly still fireball is drawn unrotated and does not spin.
        if (v.lengthSqr() > 1e-6) {
            // For v = (1, 0, 0), atan2(-1, 0) is -π/2, which the negative factor turns into a yaw
            // of 90 degrees; for v = (0, -1, 0), moving straight down, the pitch comes out as 90.
            final float yaw   = (float) (Mth.atan2(-v.x, v.z) * (-180F / Math.PI));
            final float pitch = (float) (Mth.atan2(-v.y, Math.sqrt(v.x * v.x + v.z * v.z)) * (180F / Math.PI));
            pose.mulPose(Axis.YP.rotationDegrees(yaw));
            pose.mulPose(Axis.XP.rotationDegrees(pitch));

            // At 3 degrees per tick the fireball turns 60 degrees per second; adding partialTick
            // smooths the spin between ticks.
            float spin = (entity.tickCount + partialTick) * 3f;
            pose.mulPose(Axis.ZP.rotationDegrees(spin));
        }

        super.render(entity, entityYaw, partialTick, pose, buffer, packedLight);

        pose.popPose();
    }
}
