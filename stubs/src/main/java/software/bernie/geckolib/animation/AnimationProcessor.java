// Stand-in for GeckoLib's AnimationProcessor: the bones of the active model, by name (no model is loaded).
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.GeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new HashMap<>();

    public GeoBone getBone(String boneName) {
        return bones.get(boneName);
    }

    public Map<String, GeoBone> getRegisteredBones() {
        return bones;
    }
}
