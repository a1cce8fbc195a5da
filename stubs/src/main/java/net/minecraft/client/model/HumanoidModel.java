// Stand-in for Minecraft's HumanoidModel: a biped model; only its body part is kept.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart body;

    public HumanoidModel(ModelPart root) { this.body = root.getChild("body"); }

    /**
     * Only body is hidden here; Minecraft's model also toggles head, hat, arms and legs.
     */
    public void setAllVisible(boolean visible) { body.visible = visible; }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {}
}
