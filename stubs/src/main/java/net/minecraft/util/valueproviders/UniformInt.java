// Stand-in for Minecraft's UniformInt: uniform between two bounds, inclusive.
package net.minecraft.util.valueproviders;


/**
 * Holds its bounds only: it has no sample method, unlike Minecraft's UniformInt.
 */
public class UniformInt extends IntProvider {
    private final int min;
    private final int max;

    private UniformInt(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static UniformInt of(int min, int max) {
        if (max < min) {
            throw new IllegalArgumentException("Max must be at least min, min_inclusive: " + min + ", max_inclusive: " + max);
        }
        return new UniformInt(min, max);
    }
}
