/*
 * Registers the trunk placer type elriche_giant in a deferred register under the ravenborne
 * namespace, pairing it with GiantElricheTreeTrunkPlacer.CODEC so tree configurations can name and
 * decode that placer.
 */
package net.obtalix.ravenborne.worldgen.tree.placer;

import net.obtalix.ravenborne.worldgen.tree.trunk.GiantElricheTreeTrunkPlacer;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModTrunkPlacerTypes {
    public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_PLACERS =
            DeferredRegister.create(Registries.TRUNK_PLACER_TYPE, "ravenborne");

    public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<GiantElricheTreeTrunkPlacer>> ELRICHE_GIANT =
            TRUNK_PLACERS.register("elriche_giant", () -> new TrunkPlacerType<>(GiantElricheTreeTrunkPlacer.CODEC));

    /**
     * Must run on the mod event bus before any tree uses the placer, since its type() reads
     * ELRICHE_GIANT.
     */
    public static void register(IEventBus bus) {
        TRUNK_PLACERS.register(bus);
    }
}
