/*
 * A large fireball projectile flies straight from its owner and, on any impact, explodes with a
 * chosen radius. It also sets nearby living entities burning, scatters fire blocks on the ground
 * around the blast, and then removes itself. onHit triggers explodeNow, which runs the explosion,
 * the ignition and placeFireAround in that order, all on the server. Each server tick emits a
 * particle trail and turns the entity to face its velocity. Rendering goes through a GeckoLib
 * cache, with no animation controllers registered.
 */
package net.obtalix.ravenborne.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public class UltraBigFireballEntity extends AbstractHurtingProjectile implements GeoEntity {
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) { }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    /**
     * Explosion strength; it is also the reach for ignition and the base of the fire-scatter
     * radius, and it is fixed once the entity is built.
     */
    private final float explosionRadius;

    public UltraBigFireballEntity(EntityType<? extends UltraBigFireballEntity> type, Level level) {
        super(type, level);
        // Entities made from the type factory alone get radius 10 and no owner.
        this.explosionRadius = 10.0f;
        this.clearFire();
        this.setRemainingFireTicks(0);
    }

    public UltraBigFireballEntity(EntityType<? extends UltraBigFireballEntity> type, Level level,
                                  LivingEntity owner, Vec3 direction, float explosionRadius) {
        super(type, level);
        this.setOwner(owner);
        this.explosionRadius = explosionRadius;

        // The direction is normalized, so every fireball starts at 0.55 blocks per tick whatever
        // the given direction's length.
        this.setDeltaMovement(direction.normalize().scale(0.55));

        this.clearFire();
        this.setRemainingFireTicks(0);
    }

    /**
     * Returning false hides the burning overlay on this entity.
     */
    public boolean displayFireAnimation() {
        return false;
    }

    @Override
    protected boolean canHitEntity(Entity target) {
        return target != this.getOwner() && super.canHitEntity(target);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        // Every impact, whether on an entity or a block, ends in explodeNow; the entity hook adds
        // nothing beyond the parent.
        explodeNow();
    }

    private void explodeNow() {
        // On a client copy the entity is only removed; all effects come from the server.
        if (!(this.level() instanceof ServerLevel server)) {
            this.discard();
            return;
        }

        // 1) explosion without fire
        server.sendParticles(ParticleTypes.EXPLOSION_EMITTER, getX(), getY(), getZ(), 1, 0, 0, 0, 0);
        // The owner is read once so the blast source and the ignition filter agree; the caster is
        // spared from burning but not from the blast, and the owner may be null.
        Entity owner = this.getOwner();
        // MOB interaction makes block breaking follow the mob-griefing game rule.
        server.explode(owner, getX(), getY(), getZ(), explosionRadius, Level.ExplosionInteraction.MOB);

        // 2) set entities in radius on fire (120 ticks = 6s)
        server.getEntitiesOfClass(
                LivingEntity.class,
                this.getBoundingBox().inflate(explosionRadius),
                e -> e.isAlive() && e != owner
        ).forEach(e -> e.setRemainingFireTicks(120));

        // 3) place fire blocks on air above solid ground in the radius
        placeFireAround(server, BlockPos.containing(getX(), getY(), getZ()), (int)(explosionRadius * 0.7f));

        // The entity is discarded last, after every effect has used its position and bounding box.
        this.discard();
    }

    /**
     * Drops fire at random columns in a square around center. Example: radius 10 arrives here as
     * 7, giving 7*7*4 = 196 tries inside the 20..200 clamp, each with dx and dz in -7..7; radius 1
     * would give 4 tries, raised to 20.
     */
    private static void placeFireAround(ServerLevel level, BlockPos center, int radius) {
        // A blast radius under about 1.43 casts to 0, and nextInt(1) would then always pick the
        // center; forcing 1 spreads the attempts over a 3x3 area.
        if (radius <= 0) radius = 1;

        // budget: number of random attempts
        int tries = Mth.clamp(radius * radius * 4, 20, 200);

        for (int i = 0; i < tries; i++) {
            int dx = level.random.nextInt(radius * 2 + 1) - radius;
            int dz = level.random.nextInt(radius * 2 + 1) - radius;

            // start a little above explosion height, sweep downward to find ground
            BlockPos start = center.offset(dx, 0, dz);
            // Scans from 3 above to 3 below blast height. The first non-air block under air ends
            // the column even if fire cannot survive there, and a column with no such pair gets no
            // fire.
            for (int dy = 3; dy >= -3; dy--) {
                BlockPos pos = start.offset(0, dy, 0);
                BlockPos above = pos.above();

                BlockState below = level.getBlockState(pos);
                BlockState aboveState = level.getBlockState(above);

                // place fire if above is air and below is not air
                if (aboveState.isAir() && !below.isAir()) {
                    // only place if it can survive
                    if (Blocks.FIRE.defaultBlockState().canSurvive(level, above)) {
                        // Flag 11 is 1|2|8: neighbour updates, client sync and immediate
                        // re-render.
                        level.setBlock(above, Blocks.FIRE.defaultBlockState(), 11);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        // Fire is cleared every tick so the projectile itself never stays burning.
        this.clearFire();
        this.setRemainingFireTicks(0);

        if (this.level() instanceof ServerLevel server) {
            // Trail
            server.sendParticles(ParticleTypes.FLAME, getX(), getY() + 0.05, getZ(), 2, 0.08, 0.08, 0.08, 0.01);
            server.sendParticles(ParticleTypes.ENCHANT, getX(), getY() + 0.05, getZ(), 30, 0.5, 0.5, 0.5, 1.0E-3);
            server.sendParticles(ParticleTypes.SMOKE, getX(), getY() + 0.05, getZ(), 1, 0.06, 0.06, 0.06, 0.01);

            // Face travel direction (yaw and pitch)
            Vec3 v = this.getDeltaMovement();
            // Near-zero velocity is skipped because atan2 would give a meaningless angle.
            if (v.lengthSqr() > 1.0E-6) {
                // Example: v = (0,0,1) gives yaw 0 and v = (1,0,0) gives yaw -90; rising motion
                // gives a negative pitch.
                float yaw = (float)(Mth.atan2(-v.x, v.z) * (180.0 / Math.PI));
                double horiz = Math.sqrt(v.x * v.x + v.z * v.z);
                float pitch = (float)(Mth.atan2(-v.y, horiz) * (180.0 / Math.PI));

                this.setYRot(yaw);
                this.setXRot(pitch);
                // Setting the previous rotation as well removes interpolation, so the model snaps
                // to the new heading instead of sweeping from the old one.
                this.yRotO = yaw;
                this.xRotO = pitch;
            }

            // Debug output of motion and rotation
            if (this.level().isClientSide && (this.tickCount % 20 == 0)) {
                System.out.println("[UltraBigFireball] v=" + v + " yaw=" + this.getYRot() + " pitch=" + this.getXRot());
            }
        }
    }
}
