// Stand-in for Minecraft's StreamCodec: encodes and decodes a value on a buffer.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    static <B, V> StreamCodec<B, V> unit(V value) {
        // No encode or decode here, unlike the game's unit codec.
        return new StreamCodec<>() {
        };
    }
}
