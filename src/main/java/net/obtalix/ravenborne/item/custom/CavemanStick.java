/*
 * Adds a sword that swings like a normal blade and loops a GeckoLib idle animation. On
 * right-click, only on the server, it looks up to 3.5 blocks along the player's gaze, stopping at
 * solid blocks, for the first other living entity. A hit stuns that target for 60 ticks with
 * slowness, mining fatigue and weakness, nudges it forward and the player back, then costs one
 * durability and starts an 80-tick cooldown. A miss, a client call or a use during cooldown
 * changes nothing.
 */
package net.obtalix.ravenborne.item.custom;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CavemanStick extends SwordItem implements GeoItem {

    /**
     * GeckoLibUtil builds the cache for this item, and every animation controller registered below
     * keeps its state here.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public CavemanStick(Tier tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller has a transition length of 0 and always returns CONTINUE, so the idle
        // loop plays without pause.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            state.setAnimation(RawAnimation.begin().thenLoop("idle"));
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The client returns pass at once, so the ray search, effects and durability loss run on
        // the server alone.
        if (level.isClientSide) return InteractionResultHolder.pass(stack);

        final int COOLDOWN_TICKS = 80;
        // The cooldown is checked before the ray search, so a use during cooldown returns fail and
        // costs nothing.
        if (player.getCooldowns().isOnCooldown(this)) return InteractionResultHolder.fail(stack);

        double reach = 3.5D;
        // The end point is where the 3.5-block look ray first hits a block collider, so entities
        // behind a wall are out of reach. The search box is the player's box stretched along the
        // look and widened by 1 block, and the filter drops the player and anything that is not
        // living or pickable.
        EntityHitResult hit = ProjectileUtil.getEntityHitResult(
                level,
                player,
                player.getEyePosition(),
                level.clip(new ClipContext(player.getEyePosition(), player.getEyePosition().add(player.getLookAngle().scale(reach)),
                        ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player)).getLocation(),
                player.getBoundingBox().expandTowards(player.getLookAngle().scale(reach)).inflate(1.0D),
                e -> (e instanceof LivingEntity) && e.isPickable() && e != player
        );

        // On a miss the use returns pass with no cooldown or durability cost, so the player can
        // try again at once.
        if (hit == null || !(hit.getEntity() instanceof LivingEntity target)) {
            return InteractionResultHolder.pass(stack);
        }

        final int STUN_TICKS = 60;

        player.swing(hand, true);

        // Only horizontal motion is zeroed and vertical speed is kept, so a falling target keeps
        // falling; hurtMarked makes the server send the new velocity to clients.
        target.setDeltaMovement(0.0D, target.getDeltaMovement().y, 0.0D);
        target.hurtMarked = true;
        target.setSprinting(false);

        // The push adds to the zeroed motion, so looking straight along +x gives the target 0.45
        // horizontal and 0.08 upward speed, while the player recoils 0.12 the other way.
        target.push(player.getLookAngle().x * 0.45D, 0.08D, player.getLookAngle().z * 0.45D);
        player.push(-player.getLookAngle().x * 0.12D, 0.0D, -player.getLookAngle().z * 0.12D);
        player.hurtMarked = true;

        // All three effects last STUN_TICKS (60 ticks). Amplifier 10 is Slowness XI, and the flags
        // mark each effect as non-ambient with visible particles and an icon.
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, STUN_TICKS, 10, false, true, true));
        target.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, STUN_TICKS, 4, false, true, true));
        target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, STUN_TICKS, 2, false, true, true));

        level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_ATTACK_STRONG, SoundSource.PLAYERS, 1.0F, 0.9F);

        // The cooldown is set only after a hit, next to the single point of durability spent
        // below.
        player.getCooldowns().addCooldown(this, COOLDOWN_TICKS);

        // Durabilidade: 1 uso = 1 de durabilidade
        stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));

        return InteractionResultHolder.success(stack);
    }
}
