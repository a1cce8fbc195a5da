// Stand-in for Minecraft's DifficultyInstance: the local (regional) difficulty, a spawn-time parameter here.
package net.minecraft.world;

public class DifficultyInstance {
}
