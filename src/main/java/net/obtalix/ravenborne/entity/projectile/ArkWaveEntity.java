/*
 * A GeckoLib-animated projectile that gets a starting speed of 1.25 blocks per tick along a given
 * direction and is discarded after a tick lifetime (default 35, at least 5). On each server tick
 * it destroys breakable blocks sampled ahead along its heading. It also hurts and pushes nearby
 * living entities other than its owner, crediting the owner as a player attacker. The client only
 * draws enchant particles. Every tick its rotation is turned to face its velocity, and burning is
 * kept off.
 */
package net.obtalix.ravenborne.entity.projectile;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class ArkWaveEntity extends AbstractHurtingProjectile implements GeoEntity {

    /**
     * Used only by the shooter constructor to scale the normalized direction into a starting
     * velocity.
     */
    private static final double SPEED = 1.25; // blocks/tick
    /**
     * In ticks; used when no other lifetime is given.
     */
    public static final int DEFAULT_LIFETIME = 35;

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Compared against tickCount in tick; the one-argument constructor keeps the default.
     */
    private int lifetimeTicks = DEFAULT_LIFETIME;

    public ArkWaveEntity(EntityType<? extends ArkWaveEntity> type, Level level) {
        super(type, level);

    }

    public ArkWaveEntity(EntityType<? extends ArkWaveEntity> type, Level level,
                         LivingEntity shooter, Vec3 direction, int lifetimeTicks) {
        this(type, level);
        this.setOwner(shooter);
        // Clamped to at least 5 ticks, e.g. a requested 2 becomes 5; there is no upper limit.
        this.lifetimeTicks = Math.max(5, lifetimeTicks);

        // Speed is fixed; only the lifetime varies.
        this.setDeltaMovement(direction.normalize().scale(SPEED));
    }

    private void breakForwardBlocks(ServerLevel sl) {
        Vec3 dir = this.getDeltaMovement();
        if (dir.lengthSqr() < 1.0E-7) return;
        dir = dir.normalize();

        // değmeden ~20cm ilerden başla
        Vec3 start = this.position().add(dir.scale(0.2));

        // Küçük “koridor”: önündeki 5 blok
        for (int i = 0; i < 5; i++) {
            Vec3 p = start.add(dir.scale(i));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            BlockState state = sl.getBlockState(pos);

            if (state.isAir()) continue;

            // Bedrock vb. kırılamaz
            if (state.getDestroySpeed(sl, pos) < 0.0F) continue;

            // Bloğu kır
            boolean drop = sl.getGameRules().getBoolean(GameRules.RULE_DOBLOCKDROPS);
            sl.destroyBlock(pos, drop, this.getOwner());
        }
    }
    /**
     * Together with shouldBurn and the clearFire call in tick, this keeps the wave from ever
     * showing or counting as burning.
     */
    @Override
    public boolean isOnFire() { return false; }

    @Override
    protected boolean shouldBurn() { return false; }



    /**
     * Samples five points along the normalized velocity, at 0.4, 1.2, 2.0, 2.8 and 3.6 blocks
     * ahead, and destroys each non-air, breakable block there. It then hurts every living entity
     * except the owner inside the bounding box grown by 1.2.
     */
    private void breakBlocksAndHitEntities(ServerLevel sl) {
        Vec3 dir = this.getDeltaMovement();
        // A stalled wave has no heading to sample along, so it neither breaks blocks nor hits
        // anything.
        if (dir.lengthSqr() < 1.0E-7) return;
        dir = dir.normalize();

        // değmeden önden başla
        Vec3 start = this.position().add(dir.scale(0.4));

        for (int i = 0; i < 5; i++) {
            Vec3 p = start.add(dir.scale(i * 0.8));
            // Here drops are always on, whatever the doTileDrops game rule says.
            BlockPos pos = BlockPos.containing(p);
            BlockState state = sl.getBlockState(pos);

            if (state.isAir()) continue;
            if (state.getDestroySpeed(sl, pos) < 0.0F) continue; // bedrock vs

            // yok et + drop
            sl.destroyBlock(pos, true, this.getOwner());
        }

        // inflate adds 1.2 on every side, so entities up to 1.2 blocks outside the wave's own box
        // are hit.
        AABB hitbox = this.getBoundingBox().inflate(1.2);

        List<LivingEntity> targets = sl.getEntitiesOfClass(
                LivingEntity.class,
                hitbox,
                e -> e.isAlive() && e != this.getOwner()
        );

        for (LivingEntity e : targets) {
            // Deals 8 damage on every server tick that a target stays in range, with the owner as
            // the attacking player.
            e.hurt(sl.damageSources().playerAttack((Player) this.getOwner()), 8.0F);

            // hafif itme
            Vec3 kb = dir.scale(0.6);
            // Pushes 0.6 along the heading horizontally plus 0.15 upward; hurtMarked makes the
            // server send the new velocity to the client.
            e.push(kb.x, 0.15, kb.z);
            e.hurtMarked = true;
        }
    }




    @Override
    public void tick() {
        super.tick();
        this.clearFire();

        Vec3 v = this.getDeltaMovement();
        // Yaw comes from atan2(x, z), e.g. v = (1.25, 0, 0) gives 90°, and pitch from vertical
        // over horizontal speed. Setting the previous rotations too stops rendering from
        // interpolating from an old angle.
        if (v.lengthSqr() > 1.0E-7) {
            // hareket yönüne dön (180/PI ile)
            float yaw = (float) (Mth.atan2(v.x, v.z) * (180.0 / Math.PI));
            float pitch = (float) (Mth.atan2(v.y, v.horizontalDistance()) * (180.0 / Math.PI));
            this.setYRot(yaw);
            this.setXRot(pitch);
            this.yRotO = yaw;
            this.xRotO = pitch;
        }

        if (this.level().isClientSide) {
            spawnTrailParticles();
        }

        // discard comes before the sweep below, so on its last tick the wave still breaks blocks
        // and hits targets once.
        if (!this.level().isClientSide && this.tickCount >= this.lifetimeTicks) {
            this.discard();
        }

        if (!this.level().isClientSide && this.level() instanceof ServerLevel sl) {
            breakBlocksAndHitEntities(sl);
        }

    }



    /**
     * Two enchant particles per tick, each within ±0.06 of the entity and 0.15 above its position,
     * with no velocity.
     */
    private void spawnTrailParticles() {
        Level level = this.level();

        for (int i = 0; i < 2; i++) {
            double ox = (random.nextDouble() - 0.5) * 0.12;
            double oy = (random.nextDouble() - 0.5) * 0.12;
            double oz = (random.nextDouble() - 0.5) * 0.12;

            level.addParticle(
                    ParticleTypes.ENCHANT,
                    this.getX() + ox,
                    this.getY() + 0.15 + oy,
                    this.getZ() + oz,
                    0.0, 0.0, 0.0
            );
        }
    }

    @Override
    protected void onHit(HitResult result) {
        // Şimdilik hiçbir şey yapmıyoruz.
    }

    // --- GeckoLib ---
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The same looping "idle" animation is set every time the controller runs, with no
        // transition time.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            // Tek animasyon
            state.setAnimation(RawAnimation.begin().thenLoop("idle"));

            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Nullable
    public LivingEntity getLivingOwner() {
        // Null when there is no owner or the owner isn't a living entity.
        return getOwner() instanceof LivingEntity le ? le : null;
    }
}
