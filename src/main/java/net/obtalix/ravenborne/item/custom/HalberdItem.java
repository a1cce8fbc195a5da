/*
 * Adds a sword whose held use channels a flame beam entity owned by the player. Use starts the
 * item on both sides, and on the server spawns a beam unless a live one owned by the player is
 * found nearby. Each server use tick spawns the beam again if it is gone, or overheats once 200
 * ticks have passed. Overheating or running the full duration removes the beams and sets a
 * 400-tick cooldown with 12 durability lost. An early release removes the beams and sets a
 * cooldown scaled to how long it was held. Beams are found by an area search for owner equality,
 * not by a stored reference.
 */
package net.obtalix.ravenborne.item.custom;

import java.util.Comparator;
import java.util.List;

import net.obtalix.ravenborne.entity.projectile.EreFlameBeamEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.RenderUtil;

public class HalberdItem extends SwordItem implements GeoItem {

    /**
     * This must match the 200 returned by getUseDuration, since both bound the same channel.
     */
    private static final int MAX_HEAT_TICKS = 200;

    private static final int OVERHEAT_COOLDOWN_TICKS = 400;

    /**
     * The shortest cooldown after releasing a channel that lasted at least one tick.
     */
    private static final int MIN_RELEASE_COOLDOWN_TICKS = 10;

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * aoeRange, aoeCooldownTicks, maxTargets, coneCos and aoeDamageFactor configure the cone area
     * attack in doAoEDamage.
     */
    private final double aoeRange;
    private final int aoeCooldownTicks;
    private final int maxTargets;
    private final double coneCos;
    private final float aoeDamageFactor;

    public HalberdItem(Tier tier, Properties properties,
                       double aoeRange, int aoeCooldownTicks, int maxTargets,
                       double coneAngleDegrees, float aoeDamageFactor) {
        super(tier, properties);
        this.aoeRange = aoeRange;
        this.aoeCooldownTicks = aoeCooldownTicks;
        // The limit is clamped to at least 1, so a zero or negative value still allows one target.
        this.maxTargets = Math.max(1, maxTargets);
        // The stored value is the cosine of half the cone angle and is compared with a dot product
        // of unit vectors: a 90-degree cone gives cos 45° ≈ 0.707.
        this.coneCos = Math.cos(Math.toRadians(coneAngleDegrees / 2.0));
        this.aoeDamageFactor = aoeDamageFactor;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            state.setAnimation(RawAnimation.begin().thenLoop("orb"));
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public boolean isPerspectiveAware() {
        return true;
    }

    @Override
    public double getTick(Object itemStack) {
        return RenderUtil.getCurrentTick();
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The cooldown check runs on both sides, so neither client nor server starts using the
        // item.
        if (player.getCooldowns().isOnCooldown(this)) {
            return InteractionResultHolder.pass(stack);
        }

        // Use starts on both sides so that onUseTick and releaseUsing are called for this hand.
        player.startUsingItem(hand);

        // The beam and sound exist only on the server, and spawning is skipped if a beam is
        // already found.
        if (!level.isClientSide && level instanceof ServerLevel serverLevel && player instanceof ServerPlayer serverPlayer) {
            spawnBeamIfMissing(serverLevel, serverPlayer);
            serverLevel.playSound(null, serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ(), SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS, 0.9f, 0.65f);
        }

        // consume keeps the item in use instead of ending the interaction.
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public void onUseTick(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {
        if (level.isClientSide) return;

        if (!(level instanceof ServerLevel serverLevel)) return;
        if (!(livingEntity instanceof ServerPlayer serverPlayer)) return;

        int maxUse = getUseDuration(stack, livingEntity);
        // Ticks held count up from the remaining duration: 150 remaining of 200 gives 50 used.
        int usedTicks = maxUse - remainingUseDuration;

        // The overheat path removes the beam, ends use, and applies the same 400-tick cooldown and
        // 12 durability as finishUsingItem.
        if (usedTicks >= MAX_HEAT_TICKS) {
            stopBeam(serverLevel, serverPlayer);

            serverPlayer.stopUsingItem();
            serverPlayer.getCooldowns().addCooldown(this, OVERHEAT_COOLDOWN_TICKS);

            stack.hurtAndBreak(12, serverPlayer, serverPlayer.getEquipmentSlotForItem(stack));

            serverLevel.playSound(null, serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ(), SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS, 1.0f, 0.55f);
            return;
        }

        // A beam that was removed while the item is still held is spawned again here.
        spawnBeamIfMissing(serverLevel, serverPlayer);
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        if (level.isClientSide) return;

        if (!(level instanceof ServerLevel serverLevel)) return;
        if (!(livingEntity instanceof ServerPlayer serverPlayer)) return;

        int maxUse = getUseDuration(stack, livingEntity);
        int usedTicks = maxUse - timeLeft;

        // Beams are removed before the zero check, so even an instant release leaves no beam
        // behind.
        stopBeam(serverLevel, serverPlayer);

        // A release with no ticks held sets no cooldown and costs no durability.
        if (usedTicks <= 0) return;

        // The cooldown equals the ticks held, clamped to 10..200, and durability is the ticks held
        // divided by 25, at least 1. Holding for 5 ticks gives a 10-tick cooldown and 1 damage;
        // holding for 120 gives 120 ticks and 4 damage.
        int cooldown = Math.max(MIN_RELEASE_COOLDOWN_TICKS, usedTicks);
        cooldown = Math.min(cooldown, MAX_HEAT_TICKS); // <= 200
        serverPlayer.getCooldowns().addCooldown(this, cooldown);

        int durabilityDamage = Math.max(1, usedTicks / 25);
        stack.hurtAndBreak(durabilityDamage, serverPlayer, serverPlayer.getEquipmentSlotForItem(stack));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        // Reaching the full use duration costs the same as overheating: 400 ticks of cooldown and
        // 12 durability.
        if (!level.isClientSide && level instanceof ServerLevel serverLevel && livingEntity instanceof ServerPlayer serverPlayer) {
            stopBeam(serverLevel, serverPlayer);
            serverPlayer.getCooldowns().addCooldown(this, OVERHEAT_COOLDOWN_TICKS);
            stack.hurtAndBreak(12, serverPlayer, serverPlayer.getEquipmentSlotForItem(stack));
        }
        return stack;
    }

    private void spawnBeamIfMissing(ServerLevel level, ServerPlayer player) {
        // Only live beams owned by this player within 48 blocks of its bounding box count as
        // already present.
        boolean alreadyHasBeam = !level.getEntitiesOfClass(
                EreFlameBeamEntity.class,
                player.getBoundingBox().inflate(48.0),
                beam -> beam.isAlive() && beam.getOwner() == player
        ).isEmpty();

        if (alreadyHasBeam) return;

        EreFlameBeamEntity beam = new EreFlameBeamEntity(
                level,
                player,
                player.getLookAngle().normalize()
        );

        level.addFreshEntity(beam);
    }

    private void stopBeam(ServerLevel level, ServerPlayer player) {
        // The removal search reaches 64 blocks, wider than the 48 used when checking before a
        // spawn.
        List<EreFlameBeamEntity> beams = level.getEntitiesOfClass(
                EreFlameBeamEntity.class,
                player.getBoundingBox().inflate(64.0),
                beam -> beam.isAlive() && beam.getOwner() == player
        );

        for (EreFlameBeamEntity beam : beams) {
            beam.discard();
        }
    }

    private void playSwingEffects(ServerLevel level, ServerPlayer player) {
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.TRIDENT_RIPTIDE_1, SoundSource.PLAYERS, 0.9f, 1.0f);

        // Five sweep particles appear at mid-body height, turned from the look direction by a
        // random yaw within ±0.6 radians and placed 1.5 to 3.5 blocks out.
        Vec3 origin = player.position().add(0.0, player.getBbHeight() * 0.5, 0.0);
        Vec3 lookDir = player.getLookAngle();

        for (int i = 0; i < 5; i++) {
            double angle = (Math.random() - 0.5) * 1.2;
            double dist = 1.5 + Math.random() * 2.0;

            // The look vector is rotated about the vertical axis, keeping its y, then normalized
            // and scaled to the chosen distance.
            Vec3 rotated = new Vec3(
                    lookDir.x * Math.cos(angle) - lookDir.z * Math.sin(angle),
                    lookDir.y,
                    lookDir.x * Math.sin(angle) + lookDir.z * Math.cos(angle)
            ).normalize().scale(dist);

            Vec3 pos = origin.add(rotated);
            level.sendParticles(ParticleTypes.SWEEP_ATTACK, pos.x, pos.y, pos.z, 1, 0.0, 0.0, 0.0, 0.0);
        }
    }

    /**
     * Targets are first taken from a box, then kept only if within aoeRange of the eye and inside
     * the cone, sorted nearest-first, and capped at maxTargets. Each takes max(1, attack × factor)
     * damage, so attack 9 with factor 0.5 deals 4.5. The stack loses 2 durability once for the
     * swing, however many targets were hit.
     */
    private boolean doAoEDamage(ServerLevel level, ServerPlayer player, ItemStack stack) {
        Vec3 eye = player.getEyePosition(1f);
        Vec3 look = player.getLookAngle().normalize();

        // The box reaches only 1.5 blocks above and below the player, so the vertical reach is
        // much shorter than the horizontal range.
        AABB box = player.getBoundingBox().inflate(aoeRange, 1.5, aoeRange);

        List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, box,
                e -> e.isAlive() && e != player && e.isPickable());

        List<LivingEntity> hit = targets.stream()
                .filter(e -> {
                    Vec3 center = e.position().add(0, e.getBbHeight() * 0.5, 0);
                    Vec3 dir = center.subtract(eye);
                    // Distance is measured from the eye to the target's mid-height, so the box
                    // corners beyond the sphere are cut away.
                    if (dir.lengthSqr() > aoeRange * aoeRange) return false;
                    return look.dot(dir.normalize()) >= coneCos;
                })
                .sorted(Comparator.comparingDouble(e -> e.distanceToSqr(player)))
                .limit(maxTargets)
                .toList();

        // With no target left, nothing is damaged and no durability is spent.
        if (hit.isEmpty()) return false;

        float baseAttack = (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE);
        float damage = Math.max(1.0f, baseAttack * aoeDamageFactor);

        DamageSources sources = level.damageSources();
        for (LivingEntity target : hit) {
            target.hurt(sources.playerAttack(player), damage);

            // The knockback is 0.5 horizontally away from the player, plus 0.15 upward.
            Vec3 push = target.position().subtract(player.position()).normalize().scale(0.5);
            target.push(push.x, 0.15, push.z);
            target.hurtMarked = true;
        }

        stack.hurtAndBreak(2, player, player.getEquipmentSlotForItem(stack));

        return true;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        // NONE keeps vanilla from showing any hold pose while channelling.
        return UseAnim.NONE;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // This equals MAX_HEAT_TICKS, and the used-tick counts above are all measured against it.
        return 200;
    }
}
