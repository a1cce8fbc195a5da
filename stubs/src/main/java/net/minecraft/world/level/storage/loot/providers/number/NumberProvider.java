// Stand-in for Minecraft's NumberProvider: a number in loot data.
package net.minecraft.world.level.storage.loot.providers.number;

public interface NumberProvider {
}
