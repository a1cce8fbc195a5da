// Stand-in for Minecraft's BowItem: drawn while used, shoots an arrow on release.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
    public BowItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Drawing starts even without arrows; Minecraft fails the use then unless the player is
        // creative.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    // Creative players shoot without arrows; others use up one from their inventory.
    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        float f = (getUseDuration(stack, entity) - timeLeft) / 20.0F;
        float power = Math.min(1.0F, (f * f + f * 2.0F) / 3.0F);
        if (!(entity instanceof Player player) || power < 0.1F) return;
        // This finds only plain arrows; Minecraft also takes tipped and spectral ones, and held
        // ones first.
        int slot = player.getInventory().findSlotMatchingItem(new ItemStack(Items.ARROW));
        if (slot < 0 && !player.hasInfiniteMaterials()) return;
        ItemStack ammo = slot < 0 ? new ItemStack(Items.ARROW) : player.getInventory().getItem(slot);
        if (!level.isClientSide) {
            AbstractArrow arrow = customArrow(new Arrow(level, player, ammo.copyWithCount(1), stack), ammo, stack);
            arrow.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, power * 3.0F, 1.0F);
            level.addFreshEntity(arrow);
            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(player.getUsedItemHand()));
        }
        ammo.consume(1, player);
    }

    public AbstractArrow customArrow(AbstractArrow arrow, ItemStack projectileStack, ItemStack weaponStack) {
        return arrow;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.BOW; }
}
