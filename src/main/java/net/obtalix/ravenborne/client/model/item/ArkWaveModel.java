/*
 * Supplies the geometry, texture and animation locations GeckoLib loads for the ark wave
 * projectile; ArkWaveRenderer builds one of these, and every projectile shares the same assets
 * because the entity argument is never read.
 */
package net.obtalix.ravenborne.client.model.item;

import net.obtalix.ravenborne.entity.projectile.ArkWaveEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ArkWaveModel extends GeoModel<ArkWaveEntity> {

    @Override
    public ResourceLocation getModelResource(ArkWaveEntity arkWaveEntity) {
        // Geometry and animation sit directly under geo and animations, while the texture lives
        // under textures/entity.
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "geo/ark_wave.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ArkWaveEntity arkWaveEntity) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/entity/ark_wave.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ArkWaveEntity arkWaveEntity) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "animations/ark_wave.animation.json");
    }
}
