/*
 * Resolves the ranger armor item to constant GeckoLib geometry, texture and animation resources
 * under the ravenborne namespace, independent of the item instance passed in.
 */
package net.obtalix.ravenborne.client.model;

import net.obtalix.ravenborne.item.custom.armor.RangerArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class RangerArmorModel extends DefaultedItemGeoModel<RangerArmorItem> {
    public RangerArmorModel() {
        // Id for the defaulted base model; the overridden getters supply explicit paths instead of
        // paths built from this id.
        super(ResourceLocation.fromNamespaceAndPath("ravenborne", "ranger_armor"));
    }

    @Override
    public ResourceLocation getModelResource(RangerArmorItem object) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "geo/ranger_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RangerArmorItem object) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/armor/ranger_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RangerArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "animations/empty.animation.json");
    }
}
