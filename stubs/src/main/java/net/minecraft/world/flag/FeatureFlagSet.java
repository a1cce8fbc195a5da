// Stand-in for Minecraft's FeatureFlagSet: which feature flags are on (all of them, here).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private static final FeatureFlagSet ALL = new FeatureFlagSet();

    /**
     * In Minecraft of() with no flags is the empty set; here every set is this one.
     */
    public static FeatureFlagSet of() {
        return ALL;
    }
}
