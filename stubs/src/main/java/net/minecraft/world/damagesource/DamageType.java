// Stand-in for Minecraft's DamageType: the kind of a damage (data-driven in the game; named by its key here).
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
