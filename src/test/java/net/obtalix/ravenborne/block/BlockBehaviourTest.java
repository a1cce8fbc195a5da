/*
 * Drives single blocks in a live level and checks the outcome: picking a ripe blue berry bush,
 * budding okita growing clusters on all six faces, the Runicrow dropping its contents on removal,
 * and a cinder water bucket placing a full source.
 */
package net.obtalix.ravenborne.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.obtalix.ravenborne.RavenborneTest;
import net.obtalix.ravenborne.blockentity.custom.RunicrowBlockEntity;
import net.obtalix.ravenborne.fluid.ModFluids;
import net.obtalix.ravenborne.item.ModItems;
import org.junit.jupiter.api.Test;

class BlockBehaviourTest extends RavenborneTest {
    private static final BlockPos POS = new BlockPos(0, 1, 0);

    private List<ItemEntity> drops() {
        // Item entities in the box (-2, -1, -2) to (3, 4, 3), which is POS inflated by two blocks
        // on every side.
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(POS).inflate(2));
    }

    @Test
    void pickingARipeBlueBerryBushGivesBlueBerriesAndLeavesItYoung() {
        level.setBlockAndUpdate(POS, ModBlocks.BLUE_BERRY_BUSH.get().defaultBlockState().setValue(SweetBerryBushBlock.AGE, 3));
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(POS), Direction.UP, POS, false);
        // Age 3 is ripe, and using the bush by hand drops the berries as one item entity.
        level.getBlockState(POS).useWithoutItem(level, player, hit);
        ItemStack berries = drops().get(0).getItem();
        assertTrue(berries.is(ModItems.BLUE_BERRIES.get()) && berries.getCount() >= 2 && berries.getCount() <= 3);
        // Picking resets the bush to age 1, not 0.
        assertEquals(1, level.getBlockState(POS).getValue(SweetBerryBushBlock.AGE));
        level.getBlockState(POS).useWithoutItem(level, player, hit);
        // Using the age 1 bush again must not add a second item entity.
        assertEquals(1, drops().size());
    }

    @Test
    void buddingOkitaGrowsABudOnEachFaceUpToACluster() {
        level.setBlockAndUpdate(POS, ModBlocks.BUDDING_OKITA.get().defaultBlockState());
        assertTrue(level.getBlockState(POS).isRandomlyTicking());
        // 600 random ticks give every face time to grow past the bud stages into a full cluster.
        for (int i = 0; i < 600; i++) level.getBlockState(POS).randomTick(level, POS, level.getRandom());
        for (Direction direction : Direction.values()) {
            var bud = level.getBlockState(POS.relative(direction));
            // Each neighbour must be a full cluster facing away from the budding block, in the
            // direction it sits.
            assertTrue(bud.is(ModBlocks.OKITA_CLUSTER.get()) && bud.getValue(AmethystClusterBlock.FACING) == direction, direction.toString());
        }
    }

    @Test
    void removingTheRunicrowDropsWhatItHolds() {
        level.setBlockAndUpdate(POS, ModBlocks.RUNICROW.get().defaultBlockState());
        RunicrowBlockEntity be = (RunicrowBlockEntity) level.getBlockEntity(POS);
        be.inventory.setStackInSlot(1, new ItemStack(Items.BLAZE_ROD, 5));
        // Writing through the item handler skips the menu's take-only rule, which is how slot 4
        // can be filled here.
        be.inventory.setStackInSlot(4, new ItemStack(ModItems.ERE_CORE.get()));
        level.removeBlock(POS, false);
        // Five blaze rods plus one ere core make 6. The counts are summed over all item entities,
        // since the stacks can drop separately.
        assertEquals(6, drops().stream().mapToInt(e -> e.getItem().getCount()).sum());
        assertNull(level.getBlockEntity(POS));
    }

    @Test
    void cinderWaterBucketLaysItsSourceOnTheFaceLookedAt() {
        level.setBlockAndUpdate(POS.below(), Blocks.STONE.defaultBlockState());
        player.moveTo(0.5, 1, 0.5, 0, 90); // looking down at the stone's top
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CINDER_WATER_BUCKET.get()));
        // The use result holds what replaces the bucket, and that must be a plain empty bucket.
        assertTrue(player.getMainHandItem().use(level, player, InteractionHand.MAIN_HAND).getObject().is(Items.BUCKET));
        var water = level.getFluidState(POS);
        assertTrue(level.getBlockState(POS).is(ModBlocks.CINDER_WATER_BLOCK.get()));
        // An amount of 8 marks a full source, placed in POS just above the stone's top face.
        assertTrue(water.is(ModFluids.CINDER_WATER.get()) && water.isSource() && water.getAmount() == 8);
    }
}
