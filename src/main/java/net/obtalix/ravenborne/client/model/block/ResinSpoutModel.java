/*
 * Renders the resin spout block entity with one fixed GeckoLib geometry and the shared empty
 * animation, switching only its texture by state.
 */
package net.obtalix.ravenborne.client.model.block;

import net.obtalix.ravenborne.blockentity.custom.ResinSpoutBlockEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ResinSpoutModel extends GeoModel<ResinSpoutBlockEntity> {
    @Override
    public ResourceLocation getModelResource(ResinSpoutBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "geo/block/resin_spout.geo.json");

    }

    @Override
    public ResourceLocation getTextureResource(ResinSpoutBlockEntity animatable) {
        // Checked on each texture lookup, so the block swaps to the animated texture while
        // producing resin and back to the empty texture otherwise.
        if (animatable.isProducingResin()) {
            return ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/block/resin_spout_animated.png");
        }
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/block/resin_spout_empty.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ResinSpoutBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "animations/empty.animation.json");
    }
}
