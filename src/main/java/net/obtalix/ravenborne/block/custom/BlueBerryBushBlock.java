/*
 * A berry bush that reuses the vanilla sweet berry bush's growth, damage and bone-meal behaviour
 * but yields blue berries. A bare-hand use on a bush of age 2 or more drops berries, plays the
 * pick sound and drops the bush back to age 1. Younger bushes fall through to the inherited
 * handling.
 */
package net.obtalix.ravenborne.block.custom;

import net.obtalix.ravenborne.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlueBerryBushBlock extends SweetBerryBushBlock {
    public BlueBerryBushBlock(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        // Pick-block gives the berries, since this bush has no BlockItem of its own.
        return new ItemStack(ModItems.BLUE_BERRIES.get());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // AGE and MAX_AGE come from SweetBerryBushBlock, where ages run from 0 to 3.
        int age = state.getValue(AGE);
        boolean fullyGrown = age == MAX_AGE;

        if (age > 1) {
            // nextInt(2) gives 0 or 1, so a bush at age 2 drops 1 or 2 berries, and one at age 3
            // drops 2 or 3.
            int count = 1 + level.random.nextInt(2);
            popResource(level, pos, new ItemStack(ModItems.BLUE_BERRIES.get(), count + (fullyGrown ? 1 : 0)));
            level.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS,
                    1.0F, 0.8F + level.random.nextFloat() * 0.4F);
            // Flag 2 sends the new state to clients without a block update to neighbours; age 1
            // lets the bush regrow from its first stage.
            level.setBlock(pos, state.setValue(AGE, 1), 2);
            return InteractionResult.sidedSuccess(level.isClientSide());
        }

        return super.useWithoutItem(state, level, pos, player, hitResult);
    }
}
