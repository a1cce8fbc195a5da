/*
 * Declares the mod's world-generation features in a deferred register under the ravenborne
 * namespace. Each holder pairs a registry path with a supplier that builds the feature with
 * NoneFeatureConfiguration.CODEC, so none of them take configuration. The suppliers run only after
 * register has attached the register to the event bus and registration fires, and a holder's get()
 * is usable only after that.
 */
package net.obtalix.ravenborne.worldgen.feature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(Registries.FEATURE, "ravenborne");

    public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> ELRICHE_HANGING_VINES =
            FEATURES.register("elriche_hanging_vines", () -> new ElricheVineHangingFeature(NoneFeatureConfiguration.CODEC));

    public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> GRAPE_HANGING_VINES =
            FEATURES.register("grape_hanging_vines", () -> new GrapeVineHangingFeature(NoneFeatureConfiguration.CODEC));

    public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> ELRICHE_POND =
            FEATURES.register("elriche_pond", () -> new ElrichePondFeature(NoneFeatureConfiguration.CODEC));

    public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> ELRICHE_UNDERWATER_VEGETATION =
            FEATURES.register("elriche_underwater_vegetation", () -> new ElricheUnderwaterVegetationFeature(NoneFeatureConfiguration.CODEC));

    public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> ELRICHE_POND_VEGETATION =
            FEATURES.register("elriche_pond_vegetation", () -> new ElrichePondVegetationFeature(NoneFeatureConfiguration.CODEC));



    /**
     * Must be called with the mod event bus during setup; without it none of the five holders
     * resolve.
     */
    public static void register(IEventBus bus) {
        FEATURES.register(bus);
    }
}
