/*
 * Draws the flame beam entity as one flat, textured, translucent strip running from the beam's
 * start point to its end point. render turns the entity's world-space endpoints into a start
 * offset relative to the entity plus a direction vector. renderBeam moves the pose to that offset,
 * rotates it so local +Z follows the direction, and emits four vertices through addVertex. The V
 * texture coordinate shifts with the entity's age, so the texture scrolls along the strip over
 * time.
 */
package net.obtalix.ravenborne.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.obtalix.ravenborne.entity.projectile.EreFlameBeamEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class EreFlameBeamRenderer extends EntityRenderer<EreFlameBeamEntity> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/entity/ere_flame_beam.png");

    public EreFlameBeamRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void render(EreFlameBeamEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {

        Vec3 start = entity.getBeamStart();
        Vec3 end   = entity.getBeamEnd();

        // Start/end relativa all'entità (PoseStack è già translato alla posizione dell'entità)
        Vec3 localStart = start.subtract(entity.position());
        // The delta runs from start to end, not from the entity, so it carries only the direction
        // and length; the position comes separately through localStart.
        Vec3 delta      = end.subtract(start);
        float dx = (float) delta.x;
        float dy = (float) delta.y;
        float dz = (float) delta.z;

        // Adding partialTick to tickCount gives a fractional age, so the texture scroll moves
        // smoothly between ticks.
        renderBeam(dx, dy, dz,
                entity.tickCount + partialTick,
                poseStack, bufferSource, packedLight,
                localStart);

        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    private static void renderBeam(float x, float y, float z, float age,
                                   PoseStack poseStack, MultiBufferSource bufferSource,
                                   int packedLight, Vec3 translate) {
        float horizontalDist = Mth.sqrt(x * x + z * z);
        float totalDist = Mth.sqrt(x * x + y * y + z * z);

        poseStack.pushPose();

        // Sposta l'origine al punto di partenza reale
        poseStack.translate(translate.x, translate.y, translate.z);

        // Ruota verso la direzione del raggio
        float yaw   = (float) -Math.atan2(z, x) - Mth.HALF_PI;
        // The two angles turn local +Z toward the beam direction; for a beam along +Z, yaw and
        // pitch both come out as -π, and the two rotations together leave +Z unchanged.
        float pitch = (float) -Math.atan2(horizontalDist, y) - Mth.HALF_PI;
        poseStack.mulPose(Axis.YP.rotation(yaw));
        poseStack.mulPose(Axis.XP.rotation(pitch));

        VertexConsumer builder = bufferSource.getBuffer(RenderType.entityTranslucent(TEXTURE));

        float textureScale = 1.2F;
        // The offset falls by 0.05 per tick, so both V bounds slide together; for example a
        // 6-block beam at age 20 gets minV -1 and maxV 6 / 1.2 - 1 = 4, spanning five texture
        // heights.
        float offset       = -age * 0.05F;
        float minV         = offset;
        float maxV         = totalDist / textureScale + offset;

        // The strip is 0.8 wide along local Y and lies in the local X = 0 plane.
        float half = 0.4F;

        PoseStack.Pose last = poseStack.last();
        // The four corners go around the quad in order, with U 0 on the -half edge and 1 on the
        // +half edge, and V from minV at the start to maxV at the far end.
        addVertex(builder, last, 0.0F, -half, 0.0F,        0.0F, minV, packedLight);
        addVertex(builder, last, 0.0F, -half, totalDist,   0.0F, maxV, packedLight);
        addVertex(builder, last, 0.0F,  half, totalDist,   1.0F, maxV, packedLight);
        addVertex(builder, last, 0.0F,  half, 0.0F,        1.0F, minV, packedLight);

        poseStack.popPose();
    }

    private static void addVertex(VertexConsumer consumer, PoseStack.Pose pose,
                                  float x, float y, float z, float u, float v, int light) {
        // The white vertex colour keeps the texture's own colours, and alpha 230 of 255 makes the
        // strip slightly see-through; the normal is the same for every vertex.
        consumer.addVertex(pose, x, y, z)
                .setColor(255, 255, 255, 230)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(light)
                .setNormal(pose, 0.0F, 1.0F, 0.0F);
    }

    @Override
    public ResourceLocation getTextureLocation(EreFlameBeamEntity entity) {
        return TEXTURE;
    }
}
