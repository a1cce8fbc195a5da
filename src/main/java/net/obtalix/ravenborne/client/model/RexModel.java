/*
 * Renders the rex from one of two GeckoLib model and texture pairs chosen by whether it is in the
 * sitting pose, while both poses share one animation file. After the standard animation step, it
 * shows or hides the babyzombie bone each time custom animations are applied.
 */
package net.obtalix.ravenborne.client.model;

import net.obtalix.ravenborne.entity.custom.RexEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class RexModel extends GeoModel<RexEntity> {
    /**
     * Locations are built once here, so repeated getter calls return the same objects.
     */
    private static final ResourceLocation NORMAL_MODEL = ResourceLocation.fromNamespaceAndPath("ravenborne", "geo/rex.geo.json");
    private static final ResourceLocation SITTING_MODEL = ResourceLocation.fromNamespaceAndPath("ravenborne", "geo/rexotur.geo.json");

    private static final ResourceLocation NORMAL_TEXTURE = ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/entity/rex.png");
    private static final ResourceLocation SITTING_TEXTURE = ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/entity/rex_sit.png");

    private static final ResourceLocation ANIMATION = ResourceLocation.fromNamespaceAndPath("ravenborne", "animations/rex.animation.json");

    @Override
    public ResourceLocation getModelResource(RexEntity animatable) {
        if (animatable.isInSittingPose()) {
            return SITTING_MODEL;
        } else {
            return NORMAL_MODEL;
        }
    }

    @Override
    public ResourceLocation getTextureResource(RexEntity animatable) {
        if (animatable.isInSittingPose()) {
            return SITTING_TEXTURE;
        } else {
            return NORMAL_TEXTURE;
        }
    }

    @Override
    public ResourceLocation getAnimationResource(RexEntity animatable) {
        return ANIMATION;
    }

    @Override
    public void setCustomAnimations(RexEntity animatable, long instanceId, AnimationState<RexEntity> state) {
        super.setCustomAnimations(animatable, instanceId, state);

        // getBone yields null when the loaded model has no bone with this name, so the check below
        // lets such a model render without error.
        GeoBone babyZombieBone = this.getAnimationProcessor().getBone("babyzombie");

        if (babyZombieBone != null) {
            // Visible only while the rex is eating: isBabyEating true gives setHidden(false),
            // false gives setHidden(true).
            babyZombieBone.setHidden(!animatable.isBabyEating());
        }
    }
}
