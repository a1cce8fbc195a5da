/*
 * Throws the spear as a projectile entity on use. The server creates it, launches it along the
 * player's pitch and yaw, and plays the trident throw sound. Both sides then take one spear from
 * the stack and report success so the hand swings.
 */
package net.obtalix.ravenborne.item.custom;

import net.obtalix.ravenborne.entity.custom.ElricheSpearProjectileEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ElricheSpear extends Item {

    public ElricheSpear(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (!level.isClientSide) {
            ElricheSpearProjectileEntity spear = new ElricheSpearProjectileEntity(player, level);
            // Zero roll offset, launch speed 2.5 and a spread of 1.0.
            spear.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 2.5F, 1.0F);

            if (player.hasInfiniteMaterials()) {
                // A creative thrower's stack is not reduced, so limiting pickup to creative keeps
                // the thrown copy from adding a spear that was never spent.
                spear.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
            }

            level.addFreshEntity(spear);
            // A null player sends the sound to everyone nearby, including the thrower.
            level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.TRIDENT_THROW, SoundSource.PLAYERS, 1.0f, 1.0f);
        }

        // Creative keeps its spear
        stack.consume(1, player);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
