/*
 * Tests server-side behaviour of the mod's mobs and projectiles by spawning them into the shared
 * level, ticking it, and checking health, blocks and nearby entities. Small helpers place
 * entities, tick a world, drop dirt blocks, test for air and search an 8-block box. Most asserts
 * pin exact tick counts, such as a block surviving one tick and gone the next, so changing a timer
 * in the entity code moves these boundaries. The fireball test builds its own ServerLevel to count
 * explosions.
 */
package net.obtalix.ravenborne.entity;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.obtalix.ravenborne.entity.ModEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import net.obtalix.ravenborne.RavenborneTest;
import net.obtalix.ravenborne.block.custom.EreCoreLightBlock;
import net.obtalix.ravenborne.entity.custom.*;
import net.obtalix.ravenborne.entity.custom.erecore.EreCoreEntity;
import net.obtalix.ravenborne.entity.projectile.*;
import net.obtalix.ravenborne.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class EntitiesTest extends RavenborneTest {
    /**
     * Unit direction along +z, passed to the projectile constructors as their heading.
     */
    static final Vec3 SOUTH = new Vec3(0, 0, 1);

    <T extends Entity> T add(Level w, T e, double x, double y, double z) {
        // The position is set before adding, so the entity enters the world already at that spot.
        e.setPos(x, y, z);
        w.addFreshEntity(e);
        return e;
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double z) { return add(level, type.create(level), x, 0, z); }

    void tick(Level w, int n) { for (int i = 0; i < n; i++) w.tick(); }

    /**
     * Flag 3 sends a block update and also notifies clients.
     */
    void put(Level w, int x, int y, int z) { w.setBlock(new BlockPos(x, y, z), Blocks.DIRT.defaultBlockState(), 3); }

    boolean air(int x, int y, int z) { return level.getBlockState(new BlockPos(x, y, z)).isAir(); }

    <T extends Entity> java.util.List<T> near(Class<T> c, Entity e) { return level.getEntitiesOfClass(c, e.getBoundingBox().inflate(8)); }

    Zombie zombie(Level w, double z) { return add(w, new Zombie(w), 0, 0, z); }

    /**
     * Hands the player a full stack of 64 and interacts until the mob is tame or 64 tries are
     * used. Returns what is left, so 64 means nothing was taken.
     */
    int feed(TamableAnimal mob, Item item) {
        player.setItemInHand(MAIN_HAND, new ItemStack(item, 64));
        for (int i = 0; i < 64 && !mob.isTame(); i++) mob.interact(player, MAIN_HAND);
        return player.getMainHandItem().getCount();
    }

    @Test
    void crowIsTamedWithSeedsThenSitsOnItsOwnersWord() {
        CrowEntity crow = spawn(CROW.get(), 1, 0);
        // Bones are refused, so the whole stack remains.
        assertEquals(64, feed(crow, Items.BONE));
        int left = feed(crow, Items.WHEAT_SEEDS);
        assertTrue(crow.isOwnedBy(player) && left > 0);
        crow.interact(player, MAIN_HAND);
        // Once the crow is tame, the owner's interaction with seeds consumes none and only toggles
        // sitting.
        assertEquals(left, player.getMainHandItem().getCount());
        assertTrue(crow.isOrderedToSit() && crow.isInSittingPose());
    }

    @Test
    void crowKeepsItsVariantAndOwnerOnTheShoulder() {
        CrowEntity crow = spawn(CROW.get(), 1, 0);
        crow.tame(player);
        crow.setVariant(CrowVariant.WIZARD_CROW);
        assertTrue(crow.setEntityOnShoulder(player));
        CompoundTag tag = player.getShoulderEntityLeft();
        assertEquals("ravenborne:crow", tag.getString("id"));
        CrowEntity back = CROW.get().create(level);
        back.load(tag);
        assertEquals(CrowVariant.WIZARD_CROW, back.getVariant());
        assertTrue(back.isOwnedBy(player));
    }

    @Test
    void rexSwallowsBabyZombiesAndDropsTheirXpUnlessHitMeanwhile() {
        RexEntity rex = spawn(REX.get(), 1, 0);
        // Two meals: the first runs undisturbed, and in the second the rex is hurt while eating.
        for (int meal = 0; meal < 2; meal++) {
            Zombie baby = zombie(level, 0);
            baby.setBaby(true);
            assertTrue(rex.doHurtTarget(baby) && baby.isRemoved() && rex.isBabyEating());
            if (meal == 1) rex.hurt(level.damageSources().generic(), 1);
            // Thirty-four ticks are enough for the eating state to end.
            tick(level, 34);
            assertFalse(rex.isBabyEating());
        }
        // A single orb means only the undisturbed first meal paid out experience.
        assertEquals(1, near(ExperienceOrb.class, rex).size());
        assertTrue(near(ExperienceOrb.class, rex).get(0).getValue() >= 5);
    }

    @Test
    void tameRexesFedMeatAtFullHealthBreedATameBaby() {
        RexEntity mother = spawn(REX.get(), 1, 0), father = spawn(REX.get(), 3, 0);
        for (RexEntity rex : java.util.List.of(mother, father)) {
            rex.tame(player);
            player.setItemInHand(MAIN_HAND, new ItemStack(Items.ROTTEN_FLESH));
            rex.interact(player, MAIN_HAND);
        }
        // Nothing is born within 59 ticks; the baby appears on the 60th.
        tick(level, 59);
        assertEquals(2, near(RexEntity.class, mother).size());
        tick(level, 1);
        // Index 2 expects the two parents ahead of the baby in the search result.
        RexEntity baby = near(RexEntity.class, mother).get(2);
        assertTrue(baby.isBaby() && baby.isOwnedBy(player) && !mother.isInLove() && !father.isInLove());
    }

    @Test
    void workerZombieBurnsInTheDaySunUnlessItWearsAHelmet() {
        WorkerZombieEntity bare = spawn(WORKER_ZOMBIE.get(), 0, 0), helmeted = spawn(WORKER_ZOMBIE.get(), 3, 0);
        helmeted.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.WIZARD_HAT.get()));
        // Day time 13000 is night, so the bare zombie must not ignite; 1000 is morning.
        level.setDayTime(13000);
        tick(level, 1);
        assertFalse(bare.isOnFire());
        level.setDayTime(1000);
        tick(level, 1);
        assertTrue(bare.isOnFire() && !helmeted.isOnFire());
    }

    @Test
    void workerZombieTakesAPickaxeAndDiesThroughItsAnimation() {
        WorkerZombieEntity zombie = spawn(WORKER_ZOMBIE.get(), 3, 0);
        tick(level, 1);
        assertTrue(zombie.getMainHandItem().is(Items.IRON_PICKAXE));
        // A player attack for 100 starts the death animation instead of removing the zombie, and
        // further damage is then refused.
        assertTrue(zombie.hurt(level.damageSources().playerAttack(player), 100) && zombie.isDeathAnimating());
        assertFalse(zombie.hurt(level.damageSources().generic(), 100));
        // Removal falls exactly on the 20th tick after the killing blow.
        tick(level, 19);
        assertFalse(zombie.isRemoved());
        tick(level, 1);
        assertTrue(zombie.isRemoved());
        assertEquals(5, near(ExperienceOrb.class, zombie).get(0).getValue()); // the player's kill drops its experience
    }

    @Test
    void workerZombieDigsThroughDirtThenStoneTowardsItsTarget() {
        // The zombie starts at the centre of block 0,0 and chases a player five blocks east, so
        // the dirt at x 1 lies on its path.
        spawn(WORKER_ZOMBIE.get(), 0.5, 0.5).setTarget(player);
        player.setPos(5.5, 0, 0.5);
        put(level, 1, 1, 0);
        // The dirt survives 24 ticks and is gone on the 25th.
        tick(level, 24);
        assertFalse(air(1, 1, 0));
        tick(level, 1);
        assertTrue(air(1, 1, 0));
        level.setBlock(new BlockPos(1, 1, 0), Blocks.STONE.defaultBlockState(), 3);
        tick(level, 58); // a rest of 10 ticks after each block, then 50 for stone
        assertFalse(air(1, 1, 0));
        tick(level, 1);
        assertTrue(air(1, 1, 0));
        // With mob griefing off, the same dirt still stands after 60 ticks, longer than digging it
        // took above.
        level.getGameRules().getRule(GameRules.RULE_MOBGRIEFING).set(false, null);
        put(level, 1, 1, 0);
        tick(level, 60);
        assertFalse(air(1, 1, 0));
    }

    @Test
    void ereCoreCyclesItsPowerAndLightAndDropsItselfWhenHit() {
        EreCoreEntity core = spawn(ERE_CORE_ENTITY.get(), 2.5, 2.5);
        // Each interaction advances the light level read at the core's block: 8, 15, 0, then 8
        // again. Level 0 is read as air.
        for (int light : new int[] {8, 15, 0, 8}) {
            core.interact(player, MAIN_HAND);
            tick(level, 1);
            BlockState at = level.getBlockState(core.blockPosition());
            assertEquals(light, at.isAir() ? 0 : (int) at.getValue(EreCoreLightBlock.LEVEL));
        }
        // One player hit removes the core and its light block and drops the core as an item.
        core.hurt(level.damageSources().playerAttack(player), 1);
        assertTrue(core.isRemoved() && air(2, 0, 2));
        assertTrue(near(ItemEntity.class, core).get(0).getItem().is(ModItems.ERE_CORE.get()));
    }

    @Test
    void knockbackOrbPassesItsCasterAndFlingsTheFirstMobItHits() {
        Zombie target = zombie(level, 3);
        // The orb starts four blocks behind the caster and travels south through it. It must leave
        // the caster at 20 health, then hit the zombie at z 3, knock it past z 5 and take 2
        // health.
        KnockbackOrbEntity orb = add(level, new KnockbackOrbEntity(KNOCKBACK_ORB.get(), level, player, SOUTH), 0, 1, -4);
        tick(level, 30);
        assertTrue(orb.isRemoved() && target.getZ() > 5);
        assertEquals(20, player.getHealth());
        assertEquals(18, target.getHealth());
    }

    @Test
    void ultraBigFireballExplodesOnceOnAMobAndSetsTheAreaOnFire() {
        int[] booms = {0};
        // A separate world seeded 42 whose explode override counts calls, so the test can see the
        // fireball explodes just once.
        ServerLevel w = new ServerLevel(42L) {
            @Override
            public Explosion explode(Entity by, double x, double y, double z, float r, ExplosionInteraction how) {
                booms[0]++;
                return super.explode(by, x, y, z, r, how);
            }
        };
        // A dirt floor at y -1 under z 0 to 8 gives the fire something to stand on.
        for (int z = 0; z <= 8; z++) put(w, 0, -1, z);
        ServerPlayer caster = add(w, new ServerPlayer(w), 0, 0, 0);
        Zombie target = zombie(w, 4);
        add(w, new UltraBigFireballEntity(ULTRA_BIG_FIREBALL.get(), w, caster, SOUTH, 1), 0, 1, 1);
        tick(w, 5);
        assertEquals(1, booms[0]);
        assertTrue(target.isOnFire() && target.getHealth() < 20);
        boolean fire = false;
        // Any one fire block among the nine cells along the path is enough.
        for (int z = 0; z <= 8; z++) fire |= w.getBlockState(new BlockPos(0, 0, z)).is(Blocks.FIRE);
        assertTrue(fire);
    }

    @Test
    void arkWaveCutsThroughBlocksAndMobsButNotItsCasterUntilItFades() {
        put(level, 0, 0, 3);
        Zombie target = zombie(level, 6);
        ArkWaveEntity wave = add(level, new ArkWaveEntity(ARK_WAVE.get(), level, player, SOUTH, 2), 0, 0.5, 0);
        // After four ticks the dirt is cut, the zombie has lost 8, and the caster is untouched.
        // The wave still exists until the fifth tick.
        tick(level, 4);
        assertTrue(air(0, 0, 3) && !wave.isRemoved());
        assertEquals(12, target.getHealth());
        assertEquals(20, player.getHealth());
        tick(level, 1);
        assertTrue(wave.isRemoved());
    }

    @Test
    void halberdBeamBreaksOneBlockAtATimeAndBurnsMobsAlongTheLook() {
        put(level, -1, 1, 4);
        put(level, -1, 1, 6);
        Zombie target = zombie(level, 8);
        player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.HALBERD.get()));
        player.getMainHandItem().use(level, player, MAIN_HAND);
        // Blocks go one every two ticks: the near dirt after two ticks, the far one after four.
        tick(level, 2);
        assertTrue(air(-1, 1, 4) && !air(-1, 1, 6));
        tick(level, 2);
        assertTrue(air(-1, 1, 6) && target.getHealth() == 20);
        // The zombie behind both blocks is reached only on the fifth tick, losing 4 and catching
        // fire.
        tick(level, 1);
        assertTrue(target.getHealth() == 16 && target.isOnFire());
    }

    @Test
    void elricheSpearSticksInTheWallItHitsAndStopsFalling() {
        player.setPos(0.5, 0, 0.5);
        put(level, 0, 1, 6);
        player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.ELRICHE_SPEAR.get()));
        player.getMainHandItem().use(level, player, MAIN_HAND);
        tick(level, 10);
        ElricheSpearProjectileEntity stuck = near(ElricheSpearProjectileEntity.class, player).get(0);
        // A stuck spear no longer falls, and its grounded offset y is 180.
        assertTrue(stuck.isGrounded() && stuck.isNoGravity() && stuck.groundedOffset.y == 180);
        Zombie target = zombie(level, 3); // a hit does 4, whatever the speed
        player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.ELRICHE_SPEAR.get()));
        player.getMainHandItem().use(level, player, MAIN_HAND);
        tick(level, 3);
        assertEquals(16, target.getHealth());
    }
}
