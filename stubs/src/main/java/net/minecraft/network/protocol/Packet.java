// Stand-in for Minecraft's Packet: a message to a listener (not sent in the stand-in).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
