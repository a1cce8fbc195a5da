// Stand-in for Minecraft's Tag: an NBT value (here only the compound kind is an object).
package net.minecraft.nbt;

public interface Tag {
}
