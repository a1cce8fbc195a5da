/*
 * Draws the paladin armor with GeckoLib, choosing which bones show for the slot being rendered.
 * The base visibility runs first, then all bones are hidden and the slot's own bones are
 * re-enabled; head and chest also re-enable extra named bones beyond the standard armor ones.
 */
package net.obtalix.ravenborne.client.renderer.armor;

import net.obtalix.ravenborne.client.model.PaladinArmorModel;
import net.obtalix.ravenborne.item.custom.armor.PaladinArmorItem;
import net.minecraft.world.entity.EquipmentSlot;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class PaladinArmorRenderer extends GeoArmorRenderer<PaladinArmorItem> {

    public PaladinArmorRenderer(){
        super(new PaladinArmorModel());
    }

    /**
     * Returns null rather than throwing when the model lacks the named bone.
     */
    private GeoBone bone(String name) {
        return this.getGeoModel().getBone(name).orElse(null);
    }

    @Override
    protected void applyBoneVisibilityBySlot(EquipmentSlot currentSlot) {
        super.applyBoneVisibilityBySlot(currentSlot);

        // Must follow the base call: it wipes any bones the base made visible, leaving the switch
        // below as the sole source of what shows.
        this.setAllVisible(false);

        // Slots not listed here, such as the hand slots, end up with every bone hidden.
        switch (currentSlot) {
            case HEAD -> {
                this.setBoneVisible(bone("armorHead"), true);
                this.setBoneVisible(bone("feather"), true);
                this.setBoneVisible(bone("bone"), true);
            }

            case CHEST -> {
                this.setBoneVisible(bone("armorBody"), true);
                this.setBoneVisible(bone("armorRightArm"), true);
                this.setBoneVisible(bone("armorLeftArm"), true);

                this.setBoneVisible(bone("bone1"), true);
                this.setBoneVisible(bone("bone2"), true);
                this.setBoneVisible(bone("bone3"), true);

                this.setBoneVisible(bone("fabric1"), true);
                this.setBoneVisible(bone("fabric2"), true);
                this.setBoneVisible(bone("fabric3"), true);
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
