/*
 * Declares the mod's entity types in one deferred register under the ravenborne namespace: five
 * projectiles, three mobs and the Ere Core. Each holder's supplier runs only when the register
 * fires during registry setup, so calling get() on a holder before then fails. Calling register
 * with the mod event bus attaches the register; until that call, none of these types are
 * registered.
 */
package net.obtalix.ravenborne.entity;

import net.obtalix.ravenborne.entity.custom.CrowEntity;
import net.obtalix.ravenborne.entity.custom.ElricheSpearProjectileEntity;
import net.obtalix.ravenborne.entity.custom.RexEntity;
import net.obtalix.ravenborne.entity.custom.WorkerZombieEntity;
import net.obtalix.ravenborne.entity.custom.erecore.EreCoreEntity;
import net.obtalix.ravenborne.entity.projectile.ArkWaveEntity;
import net.obtalix.ravenborne.entity.projectile.EreFlameBeamEntity;
import net.obtalix.ravenborne.entity.projectile.KnockbackOrbEntity;
import net.obtalix.ravenborne.entity.projectile.UltraBigFireballEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    /**
     * In each entry below, build receives the same string as the registry name.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "ravenborne");

    // === Projectiles ===

    public static final DeferredHolder<EntityType<?>, EntityType<KnockbackOrbEntity>> KNOCKBACK_ORB =
            ENTITY_TYPES.register("knockback_orb", () -> EntityType.Builder.<KnockbackOrbEntity>of(
                    KnockbackOrbEntity::new, MobCategory.MISC).sized(0.5f, 0.5f).build("knockback_orb"));

    /**
     * The sized call takes width then height in blocks, so this fireball is a one-block cube. Like
     * every projectile here, it uses MISC so it never counts toward a spawn cap.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<UltraBigFireballEntity>> ULTRA_BIG_FIREBALL =
            ENTITY_TYPES.register("ultra_big_fireball", () -> EntityType.Builder.<UltraBigFireballEntity>of(
                    UltraBigFireballEntity::new, MobCategory.MISC).sized(1.0f, 1.0f).build("ultra_big_fireball"));

    /**
     * Wide and flat: one block across and half a block high.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ArkWaveEntity>> ARK_WAVE =
            ENTITY_TYPES.register("ark_wave", () -> EntityType.Builder.<ArkWaveEntity>of(
                    ArkWaveEntity::new, MobCategory.MISC).sized(1.0f, 0.5f).build("ark_wave"));

    /**
     * The smallest hitbox in this set, a quarter block in each direction.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EreFlameBeamEntity>> ERE_FLAME_BEAM =
            ENTITY_TYPES.register("ere_flame_beam", () -> EntityType.Builder.<EreFlameBeamEntity>of(
                    EreFlameBeamEntity::new, MobCategory.MISC).sized(0.25f, 0.25f).build("ere_flame_beam"));

    public static final DeferredHolder<EntityType<?>, EntityType<ElricheSpearProjectileEntity>> ELRICHE_SPEAR =
            ENTITY_TYPES.register("elriche_spear", () -> EntityType.Builder.<ElricheSpearProjectileEntity>of(
                    ElricheSpearProjectileEntity::new, MobCategory.MISC).sized(0.5f, 0.5f).build("elriche_spear"));

    // === Mobs ===

    public static final DeferredHolder<EntityType<?>, EntityType<CrowEntity>> CROW =
            ENTITY_TYPES.register("crow", () -> EntityType.Builder.of(
                    CrowEntity::new, MobCategory.CREATURE).sized(0.5f, 0.6f).build("crow"));

    /**
     * MONSTER places worker zombies under the hostile spawn cap, while crows and rexes count as
     * CREATURE.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<WorkerZombieEntity>> WORKER_ZOMBIE =
            ENTITY_TYPES.register("worker_zombie", () -> EntityType.Builder.of(
                    WorkerZombieEntity::new, MobCategory.MONSTER).sized(0.6f, 1.95f).build("worker_zombie"));

    public static final DeferredHolder<EntityType<?>, EntityType<RexEntity>> REX =
            ENTITY_TYPES.register("rex", () -> EntityType.Builder.of(
                    RexEntity::new, MobCategory.CREATURE).sized(0.6f, 0.85f).build("rex"));

    // === Ere Core ===

    public static final DeferredHolder<EntityType<?>, EntityType<EreCoreEntity>> ERE_CORE_ENTITY =
            ENTITY_TYPES.register("ere_core_entity", () -> EntityType.Builder.<EreCoreEntity>of(
                    EreCoreEntity::new, MobCategory.MISC).sized(0.5f, 0.5f).build("ere_core_entity"));

    /**
     * Hooks the register onto the given bus; the types come into being only once that bus fires
     * its registry events.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
