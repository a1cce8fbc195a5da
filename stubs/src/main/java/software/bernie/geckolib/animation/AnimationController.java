// Stand-in for GeckoLib's AnimationController: a named controller whose handler picks the animation; nothing plays.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected RawAnimation currentRawAnimation;
    protected double animationSpeed = 1;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.name = name;
        this.stateHandler = animationHandler;
    }

    public String getName() { return name; }

    public void setAnimation(RawAnimation rawAnimation) { currentRawAnimation = rawAnimation; }

    public RawAnimation getCurrentRawAnimation() { return currentRawAnimation; }

    public void setAnimationSpeed(double speed) { animationSpeed = speed; }

    // Runs the handler for one frame, as GeckoLib does before playing the animation it set.
    public PlayState handleAnimationState(AnimationState<T> state) { return stateHandler.handle(state.withController(this)); }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
