/*
 * Draws the caveman armor with GeckoLib and picks which model bones appear for the slot being
 * rendered. The base visibility runs first, then every bone is hidden and only that slot's bones
 * are turned back on.
 */
package net.obtalix.ravenborne.client.renderer.armor;

import net.obtalix.ravenborne.client.model.CavemanArmorModel;
import net.obtalix.ravenborne.item.custom.armor.CavemanArmorItem;
import net.minecraft.world.entity.EquipmentSlot;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class CavemanArmorRenderer extends GeoArmorRenderer<CavemanArmorItem> {

    public CavemanArmorRenderer() {
        super(new CavemanArmorModel());
    }

    /**
     * Looks a bone up by name in the current model, yielding null when the model has no bone of
     * that name.
     */
    private GeoBone bone(String name) {
        return this.getGeoModel().getBone(name).orElse(null);
    }

    @Override
    protected void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
        super.applyBoneVisibilityBySlot(currentSlot);

        // Hiding everything after the base call overrides its choices, so only the bones named
        // below can show.
        this.setAllVisible(false);

        switch (currentSlot) {
            case HEAD -> this.setBoneVisible(bone("armorHead"), true);

            case CHEST -> {
                this.setBoneVisible(bone("armorBody"), true);
                this.setBoneVisible(bone("armorRightArm"), true);
                this.setBoneVisible(bone("armorLeftArm"), true);
            }

            case LEGS -> {
                this.setBoneVisible(bone("armorLeftLeg"), true);
                this.setBoneVisible(bone("armorRightLeg"), true);
            }

            case FEET -> {
                this.setBoneVisible(bone("armorLeftBoot"), true);
                this.setBoneVisible(bone("armorRightBoot"), true);
            }
        }
    }
}
