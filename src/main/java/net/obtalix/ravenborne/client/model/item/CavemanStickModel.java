/*
 * Points GeckoLib at the caveman stick item's geometry, texture and animation files. The
 * constructor hands the base class a location from which it can derive default paths, but all
 * three getters are overridden with explicit paths, so those are the ones loaded.
 */
package net.obtalix.ravenborne.client.model.item;

import net.obtalix.ravenborne.item.custom.CavemanStick;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class CavemanStickModel extends DefaultedItemGeoModel<CavemanStick> {

    public CavemanStickModel() {
        super(ResourceLocation.fromNamespaceAndPath("ravenborne", "caveman_stick"));
    }

    @Override
    public ResourceLocation getModelResource(CavemanStick animatable) {
        // Unlike the texture, the geometry and animation files are not in an item subfolder.
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "geo/caveman_stick.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CavemanStick animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/item/caveman_stick.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CavemanStick animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "animations/caveman_stick.animation.json");
    }
}
