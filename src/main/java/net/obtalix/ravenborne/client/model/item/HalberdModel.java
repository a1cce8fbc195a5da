/*
 * Maps the halberd item to its GeckoLib geometry, texture and animation files; the argument is
 * ignored, so every halberd draws with the same assets.
 */
package net.obtalix.ravenborne.client.model.item;

import net.obtalix.ravenborne.item.custom.HalberdItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HalberdModel extends GeoModel<HalberdItem> {

    @Override
    public ResourceLocation getModelResource(HalberdItem animatable) {
        // The asset files are named ere_halbert, not halberd, and each sits in an item subfolder;
        // these strings must match the file names exactly.
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "geo/item/ere_halbert.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HalberdItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/item/ere_halbert.png");
    }

    @Override
    public ResourceLocation getAnimationResource(HalberdItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "animations/item/ere_halbert.animation.json");
    }
}
