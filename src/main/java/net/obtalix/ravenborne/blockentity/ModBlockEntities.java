/*
 * Registers the two block entity types under the "ravenborne" namespace through one deferred
 * register, each built from its entity's constructor and tied to exactly one block. The holders
 * can be read only after register has attached this register to the mod event bus and registration
 * has run.
 */
package net.obtalix.ravenborne.blockentity;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.blockentity.custom.ResinSpoutBlockEntity;
import net.obtalix.ravenborne.blockentity.custom.RunicrowBlockEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "ravenborne");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RunicrowBlockEntity>> RUNICROW_BE =
            BLOCK_ENTITIES.register("runicrow", () -> BlockEntityType.Builder.of(
                    RunicrowBlockEntity::new, ModBlocks.RUNICROW.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ResinSpoutBlockEntity>> RESIN_SPOUT_BE =
            BLOCK_ENTITIES.register("resin_spout_be", () -> BlockEntityType.Builder.of(
                    ResinSpoutBlockEntity::new, ModBlocks.RESIN_SPOUT.get()).build(null));

    /**
     * Must be called once during mod construction with the mod event bus, before anything calls
     * get() on RUNICROW_BE or RESIN_SPOUT_BE.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
