/*
 * Vanilla-style entity model for the thrown elriche spear, made of a single box named shaft. The
 * layer must be registered under LAYER_LOCATION with createBodyLayer. The constructor then looks
 * up the shaft child, and renderToBuffer draws only that part. The model has no animation.
 */
package net.obtalix.ravenborne.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.obtalix.ravenborne.entity.custom.ElricheSpearProjectileEntity;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class ElricheSpearProjectileModel extends EntityModel<ElricheSpearProjectileEntity> {
    /**
     * The renderer and the layer registration must both use this location, or the baked root will
     * have no shaft child.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("ravenborne", "elriche_spear"), "main");

    private final ModelPart shaft;

    public ElricheSpearProjectileModel(ModelPart root) {
        this.shaft = root.getChild("shaft");
    }

    // A plain shaft along Z, its tip at +Z
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The box starts at Z -12 and runs 24 units, so it spans -12 to +12, a 1×1 bar centred on
        // the origin.
        partdefinition.addOrReplaceChild("shaft", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-0.5F, -0.5F, -12.0F, 1.0F, 1.0F, 24.0F), PartPose.ZERO);

        // The UV coordinates are laid out for a 64×32 texture.
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    /**
     * Left empty because the shaft keeps a fixed pose; the renderer handles orientation.
     */
    @Override
    public void setupAnim(ElricheSpearProjectileEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        // Only the shaft is drawn, with the light, overlay and colour the renderer passes in.
        shaft.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
