/*
 * Maps the paladin armor item to fixed GeckoLib geometry, texture and animation paths; no getter
 * reads its argument, so all instances share one appearance.
 */
package net.obtalix.ravenborne.client.model;

import net.obtalix.ravenborne.item.custom.armor.PaladinArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class PaladinArmorModel extends DefaultedItemGeoModel<PaladinArmorItem> {
    public PaladinArmorModel(){
        super(ResourceLocation.fromNamespaceAndPath("ravenborne","paladin_armor"));
    }

    @Override
    public ResourceLocation getModelResource(PaladinArmorItem object) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "geo/paladin_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PaladinArmorItem object) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/armor/paladin_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PaladinArmorItem animatable) {
        // This animation file is also used by the other armor models and both block models, so
        // changing it changes all of them.
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "animations/empty.animation.json");
    }
}
