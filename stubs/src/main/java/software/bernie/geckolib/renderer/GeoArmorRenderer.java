// Stand-in for GeckoLib's GeoArmorRenderer: an armor model on a GeoModel; nothing is drawn.
package software.bernie.geckolib.renderer;

import java.util.List;
import java.util.Map;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel {
    protected final GeoModel<T> model;

    public GeoArmorRenderer(GeoModel<T> model) {
        super(new ModelPart(List.of(), Map.of("body", new ModelPart(List.of(), Map.of()))));
        this.model = model;
    }

    public GeoModel<T> getGeoModel() { return model; }

    protected void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) { setAllVisible(false); }

    protected void setBoneVisible(@Nullable GeoBone bone, boolean visible) {
        if (bone != null) bone.setHidden(!visible);
    }
}
