// Stand-in for GeckoLib's GeoArmorRenderer: an armor model on a GeoModel that shows the bones of the slot being drawn; nothing is drawn.
package software.bernie.geckolib.renderer;

import java.util.List;
import java.util.Map;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel {
    private static final List<String> ARMOR_BONES = List.of("armorHead", "armorBody", "armorRightArm", "armorLeftArm",
            "armorRightLeg", "armorLeftLeg", "armorRightBoot", "armorLeftBoot");
    protected final GeoModel<T> model;
    protected EquipmentSlot currentSlot;

    public GeoArmorRenderer(GeoModel<T> model) {
        super(new ModelPart(List.of(), Map.of("body", new ModelPart(List.of(), Map.of()))));
        this.model = model;
    }

    public GeoModel<T> getGeoModel() { return model; }

    // What GeckoLib is told before the armor is drawn.
    public void prepForRender(@Nullable Entity entity, ItemStack stack, @Nullable EquipmentSlot slot, @Nullable HumanoidModel<?> baseModel) {
        this.currentSlot = slot;
    }

    // Drawing sets the bones' visibility for the slot (the drawing itself is not done here).
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int colour) {
        applyBoneVisibilityBySlot(currentSlot);
    }

    /**
     * Every armor bone is left hidden; GeckoLib then shows the bones of the given slot.
     */
    protected void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) { setAllVisible(false); }

    // Also hides or shows the eight armor bones.
    @Override
    public void setAllVisible(boolean visible) {
        super.setAllVisible(visible);
        for (String bone : ARMOR_BONES) setBoneVisible(model.getBone(bone).orElse(null), visible);
    }

    protected void setBoneVisible(@Nullable GeoBone bone, boolean visible) {
        if (bone != null) bone.setHidden(!visible);
    }
}
