// Stand-in for GeckoLib's AnimationProcessor: the bones of the loaded model (none loaded; registerGeoBone adds one).
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.GeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new HashMap<>();

    public void registerGeoBone(GeoBone bone) { bones.put(bone.getName(), bone); }

    public GeoBone getBone(String boneName) { return bones.get(boneName); }
}
