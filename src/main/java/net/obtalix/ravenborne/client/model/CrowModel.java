/*
 * Picks the crow's GeckoLib geometry, texture and animation by the entity's current variant, so a
 * wizard crow renders from its own set of files. All three getters switch on the same value and
 * must list the same cases.
 */
package net.obtalix.ravenborne.client.model;

import net.obtalix.ravenborne.entity.custom.CrowEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CrowModel extends GeoModel<CrowEntity> {
    @Override
    public ResourceLocation getModelResource(CrowEntity animatable) {
        // A switch expression with no default: a variant constant without a case here fails to
        // compile, and a null variant throws NullPointerException.
        return switch (animatable.getVariant()) {
            case DEFAULT -> ResourceLocation.fromNamespaceAndPath("ravenborne", "geo/crow.geo.json");
            case WIZARD_CROW -> ResourceLocation.fromNamespaceAndPath("ravenborne", "geo/wizard_crow.geo.json");
        };
    }

    @Override
    public ResourceLocation getTextureResource(CrowEntity animatable) {
        return switch (animatable.getVariant()) {
            case DEFAULT -> ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/entity/crow.png");
            case WIZARD_CROW -> ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/entity/wizard_crow.png");
        };
    }

    @Override
    public ResourceLocation getAnimationResource(CrowEntity animatable) {
        return switch (animatable.getVariant()) {
            case DEFAULT -> ResourceLocation.fromNamespaceAndPath("ravenborne", "animations/crow.animation.json");
            case WIZARD_CROW -> ResourceLocation.fromNamespaceAndPath("ravenborne", "animations/wizard_crow.animation.json");
        };
    }
}
