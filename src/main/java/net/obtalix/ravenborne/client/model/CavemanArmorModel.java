/*
 * Maps the caveman armor item to the geometry, texture and animation files GeckoLib loads to
 * render it; each getter ignores its argument, so every instance renders alike.
 */
package net.obtalix.ravenborne.client.model;

import net.obtalix.ravenborne.item.custom.armor.CavemanArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class CavemanArmorModel extends DefaultedItemGeoModel<CavemanArmorItem> {
    public CavemanArmorModel(){
        // Base id passed to the defaulted model; the three overrides below return their own paths
        // rather than ones derived from it.
        super(ResourceLocation.fromNamespaceAndPath("ravenborne","caveman_armor"));
    }

    @Override
    public ResourceLocation getModelResource(CavemanArmorItem object) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "geo/caveman_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CavemanArmorItem object) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/armor/caveman_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CavemanArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "animations/empty.animation.json");
    }
}
