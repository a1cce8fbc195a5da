/*
 * Gives GeckoLib constant geometry, texture and animation paths for the runicrow block entity;
 * nothing depends on the block's state, and the animation is the empty file the armor and resin
 * spout models also use.
 */
package net.obtalix.ravenborne.client.model.block;

import net.obtalix.ravenborne.blockentity.custom.RunicrowBlockEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RunicrowBlockModel extends GeoModel <RunicrowBlockEntity> {
    @Override
    public ResourceLocation getModelResource(RunicrowBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne","geo/block/runicrow.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RunicrowBlockEntity animatable) {
                return ResourceLocation.fromNamespaceAndPath("ravenborne","textures/block/runicrow.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RunicrowBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne","animations/empty.animation.json");
    }
}
