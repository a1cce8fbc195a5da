// Stand-in for Minecraft's VerticalAnchor: a y level, absolute or from the bottom.
package net.minecraft.world.level.levelgen;

public interface VerticalAnchor {
    static VerticalAnchor absolute(int y) {
        return new Absolute(y);
    }

    static VerticalAnchor bottom() {
        return new AboveBottom(0);
    }

    record Absolute(int absolute) implements VerticalAnchor {
    }

    record AboveBottom(int aboveBottom) implements VerticalAnchor {
    }
}
