/*
 * Tells GeckoLib where to find the ere core entity's geometry, texture and animation files under
 * the ravenborne namespace; each getter ignores the entity it receives, so every instance shares
 * the same three assets.
 */
package net.obtalix.ravenborne.client.model.entity;

import net.obtalix.ravenborne.entity.custom.erecore.EreCoreEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EreCoreModel extends GeoModel<EreCoreEntity> {
    @Override
    public ResourceLocation getModelResource(EreCoreEntity animatable) {
        // Paths are relative to the namespace's asset root, so renaming a JSON or PNG file means
        // changing the matching string here.
        return ResourceLocation.fromNamespaceAndPath(
                "ravenborne", "geo/entity/ere_core.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(EreCoreEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "ravenborne", "textures/entity/ere_core.png");
    }

    @Override
    public ResourceLocation getAnimationResource(EreCoreEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "ravenborne", "animations/entity/ere_core.animation.json");
    }
}
