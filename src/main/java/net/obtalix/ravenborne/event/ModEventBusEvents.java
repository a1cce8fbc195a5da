/*
 * Registers, on the mod event bus during loading, the attribute sets and natural spawn rules for
 * the crow, worker zombie and rex entities. Each living entity type needs its attributes
 * registered here before it can exist in a world. The spawn placements decide where and under what
 * conditions natural spawning may put each type.
 */
package net.obtalix.ravenborne.event;

import net.obtalix.ravenborne.entity.ModEntities;
import net.obtalix.ravenborne.entity.custom.CrowEntity;
import net.obtalix.ravenborne.entity.custom.RexEntity;
import net.obtalix.ravenborne.entity.custom.WorkerZombieEntity;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

@EventBusSubscriber(modid = "ravenborne", bus = EventBusSubscriber.Bus.MOD)
public final class ModEventBusEvents {
    /**
     * Holds only static handlers and is never instantiated.
     */
    private ModEventBusEvents() {}

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Each createAttributes builder is built once here, and the event stores the resulting
        // attribute set for its type.
        event.put(ModEntities.CROW.get(), CrowEntity.createAttributes().build());
        event.put(ModEntities.WORKER_ZOMBIE.get(), WorkerZombieEntity.createAttributes().build());
        event.put(ModEntities.REX.get(), RexEntity.createAttributes().build());
    }

    @SubscribeEvent
    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        System.out.println("REGISTERING RAVENBORNE SPAWN PLACEMENTS");

        // REPLACE overrides any placement already registered for the type. All three types use
        // ground placement on the heightmap that ignores leaves, so spawns land on the ground
        // rather than on tree canopies.
        event.register(
                ModEntities.CROW.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                CrowEntity::checkCrowSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );

        // Worker zombies use the standard hostile-mob checks, which require a non-peaceful
        // difficulty and enough darkness.
        event.register(
                ModEntities.WORKER_ZOMBIE.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::checkMonsterSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );

        // The rex uses the standard animal checks, which require a spawnable ground block below
        // and enough light.
        event.register(
                ModEntities.REX.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Animal::checkAnimalSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE
        );
    }
}
