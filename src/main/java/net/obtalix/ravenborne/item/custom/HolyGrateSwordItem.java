/*
 * A GeckoLib-animated sword whose right-click launches an Ark Wave. The client reports success at
 * once so the swing plays. The server checks the item cooldown, spawns the wave at the player's
 * eyes heading along the look vector with the default lifetime, and starts a 20-tick cooldown. Its
 * only animation is a looping idle.
 */
package net.obtalix.ravenborne.item.custom;

import net.obtalix.ravenborne.entity.ModEntities;
import net.obtalix.ravenborne.entity.projectile.ArkWaveEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class HolyGrateSwordItem extends SwordItem implements GeoItem {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public HolyGrateSwordItem(Tier tier, Properties properties) {
        super(tier, properties);
    }

    // Sends an Ark Wave from the eyes along the look, then cools as the wand's fireball does.
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The client skips the cooldown check, so it reports success even when the server will
        // pass.
        if (level.isClientSide) return InteractionResultHolder.sidedSuccess(stack, true);
        // Returning pass instead of fail lets the game try the other hand's item.
        if (player.getCooldowns().isOnCooldown(this)) return InteractionResultHolder.pass(stack);

        ArkWaveEntity wave = new ArkWaveEntity(ModEntities.ARK_WAVE.get(), level, player, player.getLookAngle(),
                ArkWaveEntity.DEFAULT_LIFETIME);
        Vec3 eye = player.getEyePosition();
        // The position is set before the wave is added, so its first tick starts at eye level.
        wave.setPos(eye.x, eye.y, eye.z);
        level.addFreshEntity(wave);
        // 20 ticks is one second at the normal tick rate.
        player.getCooldowns().addCooldown(this, 20);

        return InteractionResultHolder.sidedSuccess(stack, false);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Uses zero transition ticks, and the idle loop is set on every controller run and never
        // stops.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            state.setAnimation(RawAnimation.begin().thenLoop("idle"));
            return PlayState.CONTINUE;
        }));
    }
}
