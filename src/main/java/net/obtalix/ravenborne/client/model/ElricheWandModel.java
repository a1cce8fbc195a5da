/*
 * Points GeckoLib at the wand item's geometry, texture and animation files; unlike the armor
 * models it extends the plain GeoModel, so the wand has its own animation file rather than the
 * shared empty one.
 */
package net.obtalix.ravenborne.client.model;

import net.obtalix.ravenborne.item.custom.ElricheWandItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ElricheWandModel extends GeoModel<ElricheWandItem> {

    @Override
    public ResourceLocation getModelResource(ElricheWandItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "geo/elriche_wand_model.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ElricheWandItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/item/elriche_wand_texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ElricheWandItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "animations/elriche_wand_model.animation.json");
    }
}
