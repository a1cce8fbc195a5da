/*
 * Supplies GeckoLib with the fixed geometry, texture and animation paths for the ultra big
 * fireball projectile entity; none of the getters reads the entity, so every fireball looks and
 * animates alike, using its own animation file rather than the shared empty one.
 */
package net.obtalix.ravenborne.client.model;

import net.obtalix.ravenborne.entity.projectile.UltraBigFireballEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class UltraBigFireballModel extends GeoModel<UltraBigFireballEntity> {
    @Override
    public ResourceLocation getModelResource(UltraBigFireballEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne","geo/ultra_big_fireball.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UltraBigFireballEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/entity/ultra_big_fireball.png");
    }

    @Override
    public ResourceLocation getAnimationResource(UltraBigFireballEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne","animations/ultra_big_fireball.animation.json");
    }
}
