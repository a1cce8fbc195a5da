// Stand-in for Minecraft's FriendlyByteBuf: a heap byte buffer with Minecraft's read/write helpers.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
        writeBytes(source);
    }

    public BlockPos readBlockPos() {
        // Reads three ints here; the game reads the position packed into one long.
        return new BlockPos(readInt(), readInt(), readInt());
    }
}
