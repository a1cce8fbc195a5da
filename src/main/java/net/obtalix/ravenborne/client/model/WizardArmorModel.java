/*
 * Gives GeckoLib fixed geometry, texture and animation paths for the wizard armor item; the paths
 * never depend on the instance, so every wizard armor piece renders from the same files.
 */
package net.obtalix.ravenborne.client.model;

import net.obtalix.ravenborne.item.custom.armor.WizardArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class WizardArmorModel extends DefaultedItemGeoModel<WizardArmorItem> {
    public WizardArmorModel(){
        super(ResourceLocation.fromNamespaceAndPath("ravenborne","wizard_armor"));
    }

    @Override
    public ResourceLocation getModelResource(WizardArmorItem object) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "geo/wizard_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WizardArmorItem object) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/armor/wizard_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WizardArmorItem animatable) {
        // Shared with the other armor and block models, so edits to this file affect them too.
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "animations/empty.animation.json");
    }
}
