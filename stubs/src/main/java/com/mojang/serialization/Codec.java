// Stand-in for DataFixerUpper's Codec: declared by the mod's types; the stand-in serialises nothing through it.
package com.mojang.serialization;

import java.util.function.Supplier;

public interface Codec<A> {
    /**
     * The value is ignored here, while DataFixerUpper decodes every input to it.
     */
    static <A> Codec<A> unit(Supplier<A> value) {
        return new Codec<>() {
        };
    }
}
