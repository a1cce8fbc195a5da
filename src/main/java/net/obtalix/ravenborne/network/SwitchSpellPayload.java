/*
 * Defines an empty network message that only signals "switch spell". Its codec writes no bytes and
 * always decodes to the same instance, so the message carries meaning through its type id alone.
 */
package net.obtalix.ravenborne.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SwitchSpellPayload() implements CustomPacketPayload {

    /**
     * The id ravenborne:switch_spell identifies this payload on the network.
     */
    public static final Type<SwitchSpellPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("ravenborne", "switch_spell")
    );

    public static final StreamCodec<ByteBuf, SwitchSpellPayload> STREAM_CODEC =
            StreamCodec.unit(new SwitchSpellPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
