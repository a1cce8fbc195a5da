// Stand-in for Minecraft's ConstantInt: always the same value.
package net.minecraft.util.valueproviders;


public class ConstantInt extends IntProvider {
    private final int value;

    private ConstantInt(int value) {
        this.value = value;
    }

    public static ConstantInt of(int value) {
        return new ConstantInt(value);
    }
}
