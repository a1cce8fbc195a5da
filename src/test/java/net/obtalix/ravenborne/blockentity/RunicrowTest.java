/*
 * Runs a Runicrow in a live level. It fills the tank from a resin bucket and a blaze rod, crafts
 * an ere core from the tank plus an okita gem and an ere ingot, and checks a ward that needs a
 * full tank over a whole 3x3 cast iron floor. Items go straight into the block entity's item
 * handler, and the level is ticked to advance the timers.
 */
package net.obtalix.ravenborne.blockentity;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.obtalix.ravenborne.RavenborneTest;
import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.blockentity.custom.RunicrowBlockEntity;
import net.obtalix.ravenborne.item.ModItems;
import net.obtalix.ravenborne.screen.custom.RunicrowMenu;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RunicrowTest extends RavenborneTest {
    private static final BlockPos POS = new BlockPos(0, 1, 0);
    private RunicrowBlockEntity be;

    @BeforeEach
    void placeRunicrow() {
        level.setBlockAndUpdate(POS, ModBlocks.RUNICROW.get().defaultBlockState());
        be = (RunicrowBlockEntity) level.getBlockEntity(POS);
    }

    private void ticks(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    /**
     * Each round loads one resin bucket and one blaze rod, then runs 61 ticks, which is long
     * enough for one fill to finish.
     */
    private void fill(int times) {
        for (int i = 0; i < times; i++) {
            be.inventory.setStackInSlot(0, new ItemStack(ModItems.RESIN_BUCKET.get()));
            be.inventory.setStackInSlot(1, new ItemStack(Items.BLAZE_ROD));
            ticks(61);
        }
    }

    @Test
    void shiftClickedResinBucketAndBlazeRodFillCosmicBloodAsTheMenuShows() {
        level.getBlockState(POS).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(POS), Direction.UP, POS, false));
        RunicrowMenu menu = (RunicrowMenu) player.containerMenu;
        var inv = player.getInventory();
        inv.setItem(0, new ItemStack(ModItems.RESIN_BUCKET.get()));
        inv.setItem(1, new ItemStack(Items.BLAZE_ROD, 2));
        inv.setItem(2, new ItemStack(ModItems.CAST_IRON_BUCKET.get()));
        // Inventory slots 0 to 2 are hotbar menu indices 27 to 29. The filters send the resin
        // bucket to slot 0 and the rods to slot 1; no input accepts the cast iron bucket, so it
        // stays in place.
        for (int slot = 27; slot < 30; slot++) menu.quickMoveStack(player, slot);
        ticks(30);
        assertEquals(29, menu.getFillProgress());
        assertEquals(0, menu.getCosmicBloodAmount());
        // After 30 ticks progress is 29 and the tank is empty. By tick 61 the tank holds 1, and
        // one of the two rods has been used.
        ticks(31);
        assertEquals(1, menu.getCosmicBloodAmount());
        assertEquals(1, be.inventory.getStackInSlot(1).getCount());
        // Index 36 is block entity slot 0, which now holds a cast iron bucket. Shift-clicking
        // merges it with the one in inventory slot 2, so the count becomes 2.
        menu.quickMoveStack(player, 36);
        assertEquals(2, inv.getItem(2).getCount());
    }

    @Test
    void cosmicBloodWithOkitaGemAndEreIngotCraftsAnEreCoreOnlyWhenItCan() {
        be.inventory.setStackInSlot(2, new ItemStack(ModItems.OKITA_GEM.get()));
        be.inventory.setStackInSlot(3, new ItemStack(ModItems.ERE_INGOT.get()));
        ticks(50);
        // A blaze rod left in the output slot holds back the craft while the tank fills.
        be.inventory.setStackInSlot(4, new ItemStack(Items.BLAZE_ROD));
        fill(5);
        assertTrue(be.inventory.getStackInSlot(0).is(ModItems.RESIN_BUCKET.get()));
        // The tank stops at 4: only four of the five fills run, so the last resin bucket stays in
        // slot 0.
        assertEquals(4, be.getCosmicBloodAmount());
        be.inventory.setStackInSlot(4, ItemStack.EMPTY);
        ticks(43);
        assertTrue(be.inventory.getStackInSlot(4).is(ModItems.ERE_CORE.get()));
        assertTrue(be.inventory.getStackInSlot(2).isEmpty() && be.inventory.getStackInSlot(3).isEmpty());
        // Once the output is cleared, the craft finishes within 43 ticks and uses both inputs and
        // 1 of the 4.
        assertEquals(3, be.getCosmicBloodAmount());
        // inputs taken away, or the output filled, while the timers run: nothing is made or lost
        be.inventory.setStackInSlot(4, ItemStack.EMPTY);
        be.inventory.setStackInSlot(2, new ItemStack(ModItems.OKITA_GEM.get()));
        be.inventory.setStackInSlot(3, new ItemStack(ModItems.ERE_INGOT.get()));
        be.inventory.setStackInSlot(0, new ItemStack(ModItems.RESIN_BUCKET.get()));
        be.inventory.setStackInSlot(1, new ItemStack(Items.BLAZE_ROD));
        // 20 ticks let a fill start; then its rod is removed and the output blocked before
        // anything completes.
        ticks(20);
        be.inventory.setStackInSlot(1, ItemStack.EMPTY);
        be.inventory.setStackInSlot(4, new ItemStack(Items.BLAZE_ROD));
        ticks(50);
        assertTrue(be.inventory.getStackInSlot(0).is(ModItems.RESIN_BUCKET.get()) && be.inventory.getStackInSlot(4).is(Items.BLAZE_ROD));
        assertTrue(be.inventory.getStackInSlot(2).is(ModItems.OKITA_GEM.get()) && be.inventory.getStackInSlot(3).is(ModItems.ERE_INGOT.get()));
        assertEquals(3, be.getCosmicBloodAmount());
    }

    @Test
    void fullTankOverACastIronPlatformWardsOffMobsAndIncomingArrows() {
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++)
                level.setBlockAndUpdate(new BlockPos(x, 0, z), ModBlocks.CAST_IRON.get().defaultBlockState());
        // Removing the corner (1, 0, 1) leaves the floor incomplete while the tank fills.
        level.removeBlock(new BlockPos(1, 0, 1), false);
        fill(4);
        // Index 3 reads 0 here, so a full tank on its own does not raise it.
        assertEquals(0, be.data.get(3));
        level.setBlockAndUpdate(new BlockPos(1, 0, 1), ModBlocks.CAST_IRON.get().defaultBlockState());
        Zombie zombie = new Zombie(level);
        zombie.setPos(0.5, 1, 2.5);
        level.addFreshEntity(zombie);
        Arrow incoming = new Arrow(EntityType.ARROW, level), outgoing = new Arrow(EntityType.ARROW, level);
        // Both arrows move -0.2 along x each tick. The incoming one starts at x 3.3 and heads
        // toward the Runicrow; the outgoing one starts at x -2 and heads away from it.
        incoming.setPos(3.3, 2.5, 0.5);
        outgoing.setPos(-2, 2.5, 0.5);
        for (Arrow arrow : new Arrow[] {incoming, outgoing}) {
            arrow.setNoGravity(true);
            arrow.setDeltaMovement(new Vec3(-0.2, 0, 0));
            level.addFreshEntity(arrow);
        }
        ticks(10);
        assertEquals(1, be.data.get(3));
        assertTrue(zombie.getZ() > 2.5);
        // Only the arrow heading in is turned back; the one moving away keeps its direction. The
        // zombie, which started two blocks south, is pushed further south.
        assertTrue(incoming.getDeltaMovement().x > 0 && outgoing.getDeltaMovement().x < 0);
    }
}
