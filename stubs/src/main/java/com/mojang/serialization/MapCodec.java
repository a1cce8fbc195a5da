// Stand-in for DataFixerUpper's MapCodec: declared by the mod's types; the stand-in serialises nothing through it.
package com.mojang.serialization;

public abstract class MapCodec<A> {
}
