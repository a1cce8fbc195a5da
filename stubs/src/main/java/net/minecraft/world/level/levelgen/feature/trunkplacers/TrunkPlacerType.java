// Stand-in for Minecraft's TrunkPlacerType: a trunk placer's registered type.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class TrunkPlacerType<P extends TrunkPlacer> {
    /**
     * Registered with a null codec, where Minecraft passes the cherry placer's codec.
     */
    public static final TrunkPlacerType<CherryTrunkPlacer> CHERRY_TRUNK_PLACER = Registry.register(BuiltInRegistries.TRUNK_PLACER_TYPE,
            ResourceLocation.withDefaultNamespace("cherry_trunk_placer"), new TrunkPlacerType<>(null));

    private final MapCodec<P> codec;

    public TrunkPlacerType(MapCodec<P> codec) {
        this.codec = codec;
    }
}
