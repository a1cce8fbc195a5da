/*
 * Checks the mod's event hooks: fall damage cut by the mod's boots, mob attributes and spawn
 * ground rules, and the halberd's delayed action queue. Fall tests use a fresh entity for each
 * case, so each starts from full health. Spawn checks place one ground block at the origin and ask
 * about the block above it.
 */
package net.obtalix.ravenborne.event;

import static net.obtalix.ravenborne.entity.ModEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.obtalix.ravenborne.RavenborneTest;
import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.item.ModItems;
import net.obtalix.ravenborne.util.HalberdDelayedActions;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.Test;

class ModEventsTest extends RavenborneTest {

    float afterFallOf11(LivingEntity who, Item boots) {
        who.setItemSlot(EquipmentSlot.FEET, new ItemStack(boots));
        // An 11-block fall with a damage multiplier of 1.
        who.causeFallDamage(11, 1, level.damageSources().fall());
        return who.getHealth();
    }

    @Test
    void ravenborneBootsHalveAPlayersFall() {
        for (Item boots : List.of(ModItems.PALADIN_BOOTS.get(), ModItems.CAVEMAN_BOOTS.get(), ModItems.WIZARD_BOOTS.get(), ModItems.RANGER_BOOTS.get())) {
            // From 20 health, 17 means 3 damage, against 8 without boots, as seen below. That fits
            // halving the distance to 5.5, taking off 3 blocks and rounding 2.5 up.
            assertEquals(17, afterFallOf11(new ServerPlayer(level), boots));
        }
        // A bone in the feet slot counts as no mod boots, so the full 8 damage lands.
        assertEquals(12, afterFallOf11(player, Items.BONE));
        // Mod boots on a zombie give no cut, so the reduction applies to players only.
        assertEquals(12, afterFallOf11(new Zombie(level), ModItems.PALADIN_BOOTS.get()));
    }

    boolean spawns(EntityType<?> type, Block ground) {
        level.setBlockAndUpdate(BlockPos.ZERO, ground.defaultBlockState());
        return SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, BlockPos.ZERO.above(), level.getRandom());
    }

    @Test
    void modMobsGetTheirAttributesAndSpawnGrounds() {
        assertEquals(6, CROW.get().create(level).getMaxHealth());
        assertEquals(30, REX.get().create(level).getMaxHealth());
        assertEquals(24, WORKER_ZOMBIE.get().create(level).getMaxHealth());
        assertTrue(spawns(CROW.get(), ModBlocks.ELRICHE_GRASS.get()) && spawns(CROW.get(), Blocks.GRASS_BLOCK));
        assertFalse(spawns(CROW.get(), Blocks.STONE) || spawns(REX.get(), Blocks.STONE));
        assertTrue(spawns(REX.get(), Blocks.GRASS_BLOCK) && spawns(WORKER_ZOMBIE.get(), Blocks.STONE));
    }

    @Test
    void halberdDelayedActionsRunOnTheServerTickTheirDelayEnds() {
        List<String> ran = new ArrayList<>();
        HalberdDelayedActions.queue(level, 3, () -> ran.add("late"));
        // A negative delay is accepted and runs on the first tick, not thrown out.
        HalberdDelayedActions.queue(level, -5, () -> ran.add("now"));
        level.tick();
        level.tick();
        // After two ticks only the immediate action has run; the one with delay 3 runs on the
        // third tick.
        assertEquals(List.of("now"), ran);
        level.tick();
        assertEquals(List.of("now", "late"), ran);
    }
}
