/*
 * Draws a crow on a player's shoulder whenever the player's saved shoulder data names the crow
 * entity type. For each shoulder, the layer builds a throwaway crow from that saved tag and clears
 * its motion and rotations. It then attaches the crow's pose to the player model's body part and
 * hands it to the crow's normal entity renderer. Both shoulders are checked on every render call,
 * and each one pushes and pops its own pose.
 */
package net.obtalix.ravenborne.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;
import com.mojang.math.Axis;

import net.obtalix.ravenborne.entity.ModEntities;
import net.obtalix.ravenborne.entity.custom.CrowEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

import org.slf4j.Logger;

public class CrowOnShoulderLayer<T extends Player> extends RenderLayer<T, PlayerModel<T>> {

    private static final Logger LOGGER = LogUtils.getLogger();

    public CrowOnShoulderLayer(RenderLayerParent<T, PlayerModel<T>> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float partialTick,
                       float ageInTicks, float netHeadYaw, float headPitch) {
        // Tenta sia sx che dx (il corvo può atterrarsi su qualsiasi lato)
        renderCrowOnShoulder(poseStack, buffer, packedLight, entity, partialTick, true);
        // The right shoulder is handled after the left one; each call restores the pose stack, so
        // the order does not change the result.
        renderCrowOnShoulder(poseStack, buffer, packedLight, entity, partialTick, false);
    }

    private void renderCrowOnShoulder(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                      T player, float partialTick, boolean leftShoulder) {
        // The shoulder tag is the saved entity data the player holds for that side; an empty tag
        // means nothing is perched there.
        CompoundTag nbt = leftShoulder
                ? player.getShoulderEntityLeft()
                : player.getShoulderEntityRight();

        if (nbt.isEmpty()) return;

        // Solo i corvi vengono disegnati da questo layer
        if (!"ravenborne:crow".equals(nbt.getString("id"))) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        // A new crow is created on every frame for each perched shoulder, and load restores its
        // saved data from the tag onto it.
        CrowEntity crow = ModEntities.CROW.get().create(mc.level);
        if (crow == null) return;
        crow.load(nbt);
        crow.setDeltaMovement(0.0, 0.0, 0.0);

        // Reset completo di posizione e rotazioni
        crow.setPos(0, 0, 0);
        // Old and current rotation values are both set to zero, so interpolating with partialTick
        // still gives zero and the crow faces along the shoulder pose.
        crow.setYRot(0.0F); crow.yRotO = 0.0F;
        crow.setXRot(0.0F); crow.xRotO = 0.0F;
        crow.yBodyRot = crow.yBodyRotO = 0.0F;
        crow.yHeadRot = crow.yHeadRotO = 0.0F;
        // Copying the player's tick count makes tick-driven crow animations advance with the
        // player.
        crow.tickCount = player.tickCount;

        EntityRenderer<? super CrowEntity> renderer = mc.getEntityRenderDispatcher().getRenderer(crow);

        poseStack.pushPose();

        // Body rotation della PlayerModel = inclinazione base (lean in avanti)
        this.getParentModel().body.translateAndRotate(poseStack);

        // Posizione laterale/verticale sulla spalla
        float xOffset = leftShoulder ? 0.4F : -0.4F;
        float yOffset = 0.0F;
        float zOffset = -0.175F;

        poseStack.translate(xOffset, yOffset, zOffset);

        // Ruota di 180° sull'asse X
        poseStack.mulPose(Axis.XP.rotationDegrees(180.0F));
        poseStack.scale(1.0F, 1.0F, 1.0F);

        // yaw = 0
        renderer.render(crow, 0.0F, partialTick, poseStack, buffer, packedLight);

        // Popping here returns the stack to the layer's incoming pose, so the second shoulder
        // starts from the same base.
        poseStack.popPose();
    }
}
