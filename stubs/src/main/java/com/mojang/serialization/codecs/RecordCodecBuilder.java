// Stand-in for DataFixerUpper's RecordCodecBuilder: lets record codecs be declared.
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private RecordCodecBuilder() {}

    /**
     * Never calls builder; DataFixerUpper runs it to assemble the codec.
     */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        return new MapCodec<>() {
        };
    }

    public static final class Mu<O> implements K1 {
    }

    public static final class Instance<O> {
    }
}
