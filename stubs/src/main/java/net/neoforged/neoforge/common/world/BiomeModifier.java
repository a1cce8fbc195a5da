// Stand-in for NeoForge's BiomeModifier: a change to biomes, written as data (not applied by the stand-in).
package net.neoforged.neoforge.common.world;

public interface BiomeModifier {
}
