/*
 * Gives GeckoLib the geometry, texture and animation locations for the holy grate sword item; the
 * item passed in is never read, so the three paths are fixed.
 */
package net.obtalix.ravenborne.client.model.item;

import net.obtalix.ravenborne.item.custom.HolyGrateSwordItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HolyGrateSwordModel extends GeoModel<HolyGrateSwordItem> {
    @Override
    public ResourceLocation getModelResource(HolyGrateSwordItem animatable) {
        // Geometry and animation files sit at the top of their folders, while the texture is under
        // textures/item.
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "geo/holy_grate_sword.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HolyGrateSwordItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/item/holy_grate_sword.png");
    }

    @Override
    public ResourceLocation getAnimationResource(HolyGrateSwordItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "animations/holy_grate_sword.animation.json");
    }
}
