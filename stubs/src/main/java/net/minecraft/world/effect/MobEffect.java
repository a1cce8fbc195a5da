// Stand-in for Minecraft's MobEffect: a registered effect kind (its action is not run here).
package net.minecraft.world.effect;

public class MobEffect {
}
