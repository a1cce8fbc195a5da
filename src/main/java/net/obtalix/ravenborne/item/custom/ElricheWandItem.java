/*
 * Adds a GeckoLib-animated wand whose use, on the server, reads the player's chosen spell from
 * WandSpellState. It fires the matching projectile from just ahead of the eyes and then sets an
 * item cooldown. The small fireball and the knockback orb wait 20 ticks, and the ultra big
 * fireball waits 1200. The client only reports success so the hand swings. Rendering takes its
 * animation time from the global render tick rather than from the stack.
 */
package net.obtalix.ravenborne.item.custom;

import net.obtalix.ravenborne.entity.ModEntities;
import net.obtalix.ravenborne.entity.projectile.KnockbackOrbEntity;
import net.obtalix.ravenborne.entity.projectile.UltraBigFireballEntity;
import net.obtalix.ravenborne.spell.WandSpell;
import net.obtalix.ravenborne.spell.WandSpellState;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.RenderUtil;

public class ElricheWandItem extends Item implements GeoItem {

    /**
     * A singleton cache keeps one animation state for the item instead of one for each stack.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public ElricheWandItem(Properties properties) {
        super(properties);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            // The single controller always loops the first-person hold animation.
            state.setAnimation(RawAnimation.begin().thenLoop("animation.elriche_wand.first_person_hold"));
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public boolean isPerspectiveAware() {
        return true;
    }

    @Override
    public double getTick(Object itemStack) {
        // The animation time comes from the client render clock, so all wand stacks play in step.
        return RenderUtil.getCurrentTick();
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The client returns success with the swing flag set, while the server alone picks and
        // spawns the projectile.
        if (level.isClientSide) return InteractionResultHolder.sidedSuccess(stack, true);

        if (player instanceof ServerPlayer sp) {
            // During cooldown the use returns pass, so no projectile is fired and the cooldown is
            // not reset.
            if (player.getCooldowns().isOnCooldown(this)) return InteractionResultHolder.pass(stack);

            WandSpell spell = WandSpellState.get(sp);

            // The default branch handles any other spell value exactly as FIREBALL does.
            switch (spell) {
                case FIREBALL -> {
                    shootSmallFireball(level, player);
                    player.getCooldowns().addCooldown(this, 20);
                }
                case KNOCKBACK -> {
                    shootKnockbackOrb(level, player);
                    player.getCooldowns().addCooldown(this, 20);
                }
                case ULTRA_BIG_FIREBALL -> {
                    shootUltraBigFireball(level, player);
                    // 20 * 60 gives 1200 ticks, one minute at 20 ticks per second.
                    player.getCooldowns().addCooldown(this, 20 * 60);
                }
                default -> {
                    shootSmallFireball(level, player);
                    player.getCooldowns().addCooldown(this, 20);
                }
            }

            return InteractionResultHolder.sidedSuccess(stack, false);
        }

        // A server-side player that is not a ServerPlayer fires nothing but still reports success.
        return InteractionResultHolder.sidedSuccess(stack, false);
    }

    /**
     * The normalized look vector is the fireball's direction. It spawns 0.85 blocks ahead of the
     * eyes and 0.10 lower, so a player with eyes at y 65.62 looking level launches it at y 65.52.
     */
    private static void shootSmallFireball(Level level, Player player) {
        Vec3 look = player.getLookAngle().normalize();

        SmallFireball fireball = new SmallFireball(level, player, look);

        Vec3 eye = player.getEyePosition();
        Vec3 spawnPos = eye.add(look.scale(0.85));
        fireball.setPos(spawnPos.x, spawnPos.y - 0.10, spawnPos.z);

        level.addFreshEntity(fireball);
    }

    /**
     * The same spawn pattern as the small fireball, but the orb starts 0.80 blocks ahead of the
     * eyes.
     */
    private static void shootKnockbackOrb(Level level, Player player) {
        Vec3 look = player.getLookAngle().normalize();

        KnockbackOrbEntity orb = new KnockbackOrbEntity(ModEntities.KNOCKBACK_ORB.get(), level, player, look);

        Vec3 eye = player.getEyePosition();
        Vec3 spawnPos = eye.add(look.scale(0.80));
        orb.setPos(spawnPos.x, spawnPos.y - 0.10, spawnPos.z);

        level.addFreshEntity(orb);
    }

    /**
     * This one starts 0.95 blocks ahead, further than the other two projectiles.
     */
    private static void shootUltraBigFireball(Level level, Player player) {
        Vec3 look = player.getLookAngle().normalize();

        // The size is passed to the entity constructor, which decides what it means.
        float size = 8.0f;

        UltraBigFireballEntity fireball = new UltraBigFireballEntity(
                ModEntities.ULTRA_BIG_FIREBALL.get(),
                level,
                player,
                look,
                size
        );

        Vec3 eye = player.getEyePosition();
        Vec3 spawnPos = eye.add(look.scale(0.95));
        fireball.setPos(spawnPos.x, spawnPos.y - 0.10, spawnPos.z);

        level.addFreshEntity(fireball);
    }
}
