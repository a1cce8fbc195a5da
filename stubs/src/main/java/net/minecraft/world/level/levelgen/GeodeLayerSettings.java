// Stand-in for Minecraft's GeodeLayerSettings: the radii of a geode's layers.
package net.minecraft.world.level.levelgen;

public record GeodeLayerSettings(double filling, double innerLayer, double middleLayer, double outerLayer) {
}
