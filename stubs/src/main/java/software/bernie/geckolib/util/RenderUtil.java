// Stand-in for GeckoLib's RenderUtil: the current render tick, from the clock at 20 ticks a second.
package software.bernie.geckolib.util;

public final class RenderUtil {
    public static double getCurrentTick() { return System.nanoTime() / 1.0E9 * 20.0; }
}
