// Stand-in for GeckoLib's DefaultedItemGeoModel: an item model named by its asset path (the mod gives the file paths).
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class DefaultedItemGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    /**
     * This stub ignores the path, unlike GeckoLib, which derives the model, texture and animation
     * paths from it.
     */
    public DefaultedItemGeoModel(ResourceLocation assetSubpath) {}
}
