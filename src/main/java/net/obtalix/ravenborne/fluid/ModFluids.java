/*
 * Registers the cinder water fluid type plus its source and flowing fluids under the ravenborne
 * namespace through two deferred registers. Both fluids take their settings from createProperties,
 * which ties the type, both fluid holders, the block and the bucket together so the source and
 * flowing forms can find each other. Nothing is registered until register attaches both registers
 * to an event bus.
 */
package net.obtalix.ravenborne.fluid;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.item.ModItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.SoundActions;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModFluids {
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(
            NeoForgeRegistries.Keys.FLUID_TYPES,
            "ravenborne");

    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(
            Registries.FLUID,
            "ravenborne");

    /**
     * Entities can swim, drown and be pushed here, boats float, and two adjacent sources can form
     * a new one; bucket fill and empty reuse the vanilla bucket sounds.
     */
    public static final DeferredHolder<FluidType, FluidType> CINDER_WATER_TYPE =
            FLUID_TYPES.register("cinder_water", () -> new CinderWaterFluidType(
                    FluidType.Properties.create()
                            .canSwim(true)
                            .canDrown(true)
                            .canPushEntity(true)
                            .supportsBoating(true)
                            .canConvertToSource(true)
                            .sound(SoundActions.BUCKET_FILL, SoundEvents.BUCKET_FILL)
                            .sound(SoundActions.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY)
            ));

    /**
     * The supplier runs only at registration, after every static field here is assigned, so
     * createProperties can refer to both holders.
     */
    public static final DeferredHolder<Fluid, FlowingFluid> CINDER_WATER = FLUIDS.register("cinder_water",
            () -> new CinderWaterFluid.Source(createProperties()));

    public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_CINDER_WATER = FLUIDS.register("flowing_cinder_water",
            () -> new CinderWaterFluid.Flowing(createProperties()));

    /**
     * Each call builds a new Properties; a slope search of 4 blocks and a drop of 1 level per
     * block let flow reach seven blocks from a source on flat ground.
     */
    private static BaseFlowingFluid.Properties createProperties() {
        return new BaseFlowingFluid.Properties(CINDER_WATER_TYPE, CINDER_WATER, FLOWING_CINDER_WATER)
                .slopeFindDistance(4)
                .levelDecreasePerBlock(1)
                .block(ModBlocks.CINDER_WATER_BLOCK)
                .bucket(ModItems.CINDER_WATER_BUCKET);
    }

    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
        FLUIDS.register(eventBus);
    }
}
