// Stand-in for GeckoLib's AnimationProcessor: bones come from a loaded model, and none is loaded.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.GeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
    public GeoBone getBone(String boneName) { return null; }
}
