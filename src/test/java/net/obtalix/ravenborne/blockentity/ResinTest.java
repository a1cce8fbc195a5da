/*
 * Checks the resin chain. A spout on the east face of a stripped log, over a cauldron, adds one
 * level every 1800 ticks. A cast iron bucket takes resin only at level 3, and removing the log
 * restarts the spout's timer.
 */
package net.obtalix.ravenborne.blockentity;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.obtalix.ravenborne.RavenborneTest;
import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.block.custom.ResinCauldronBlock;
import net.obtalix.ravenborne.block.custom.ResinSpoutBlock;
import net.obtalix.ravenborne.item.ModItems;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ResinTest extends RavenborneTest {
    private static final BlockPos LOG = new BlockPos(0, 1, 0), SPOUT = LOG.east(), CAULDRON = SPOUT.below();

    private void ticks(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    private void set(BlockPos pos, Block block) {
        level.setBlockAndUpdate(pos, block.defaultBlockState());
    }

    private int resin() {
        // A plain cauldron counts as 0. Any other block at CAULDRON must be the resin cauldron,
        // whose LEVEL property is read.
        return level.getBlockState(CAULDRON).is(Blocks.CAULDRON) ? 0 : level.getBlockState(CAULDRON).getValue(ResinCauldronBlock.LEVEL);
    }

    private void useBucket() {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CAST_IRON_BUCKET.get()));
        level.getBlockState(CAULDRON).useItemOn(player.getMainHandItem(), level, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(CAULDRON), Direction.UP, CAULDRON, false));
    }

    @BeforeEach
    void placeSpoutOnItsLogOverACauldron() {
        set(LOG, ModBlocks.STRIPPED_ElRICHE_LOG.get());
        set(CAULDRON, Blocks.CAULDRON);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.RESIN_SPOUT.get()));
        // Using the spout item on the log's east face places it at SPOUT, directly above CAULDRON.
        player.getMainHandItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(LOG), Direction.EAST, LOG, false)));
    }

    @Test
    void spoutPlacedOnAStrippedLogFillsTheCauldronForACastIronBucket() {
        assertEquals(Direction.EAST, level.getBlockState(SPOUT).getValue(ResinSpoutBlock.FACING));
        ticks(1799);
        // One tick short of 1800, no level has been added yet.
        assertEquals(0, resin());
        ticks(1801);
        // At 3600 ticks, two steps of 1800 give level 2.
        assertEquals(2, resin());
        useBucket();
        // Level 2 is not enough, so the held item stays a cast iron bucket.
        assertTrue(player.getMainHandItem().is(ModItems.CAST_IRON_BUCKET.get()));
        ticks(1800);
        assertEquals(3, resin());
        useBucket();
        assertTrue(player.getMainHandItem().is(ModItems.RESIN_BUCKET.get()));
        // Taking the resin turns the cauldron back into the vanilla block.
        assertTrue(level.getBlockState(CAULDRON).is(Blocks.CAULDRON));
    }

    @Test
    void spoutStartsOverWhenItsLogIsTakenAway() {
        ticks(1000);
        level.removeBlock(LOG, false);
        ticks(1);
        set(LOG, ModBlocks.STRIPPED_ElRICHE_LOG.get());
        ticks(1000);
        // 2000 ticks in total would have passed 1800 if the timer had kept running, so level 0
        // shows it restarted during the tick without the log.
        assertEquals(0, resin());
    }
}
