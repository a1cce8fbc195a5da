// Stand-in for Minecraft's EntityDataSerializer: names a synched value's type (nothing is sent here).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
