// Stand-in for GeckoLib's GeoItem: an animated item, which hands its renderers over in createGeoRenderer.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.util.RenderUtil;

public interface GeoItem extends GeoAnimatable {
    default boolean isPerspectiveAware() { return false; }

    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {}

    @Override
    default double getTick(Object itemStack) { return RenderUtil.getCurrentTick(); }
}
