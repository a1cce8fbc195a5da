/*
 * A slow air orb projectile flies from its owner. On striking a living entity it shoves it
 * sideways with a small hop and a light hit, and any impact removes the orb. The constructor sets
 * the owner and a fixed speed. Each server tick draws a spiralling cloud trail, and all hit
 * effects also run only on the server. The swirl angle is the only state carried from tick to
 * tick.
 */
package net.obtalix.ravenborne.entity.projectile;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class KnockbackOrbEntity extends AbstractHurtingProjectile {

    /**
     * Trail phase angle in radians, advanced 0.45 per tick, so one orbit takes about 14 ticks (2π
     * / 0.45 ≈ 13.96); it is never wrapped because cos and sin repeat anyway.
     */
    private float swirl = 0.0f;

    /**
     * The bare type-factory constructor sets no owner, so hits from such an orb skip the
     * knockback, damage and burst in onHitEntity.
     */
    public KnockbackOrbEntity(EntityType<? extends KnockbackOrbEntity> type, Level level) {
        super(type, level);
    }

    public KnockbackOrbEntity(EntityType<? extends KnockbackOrbEntity> type, Level level,
                              LivingEntity owner, Vec3 direction) {
        super(type, level);
        this.setOwner(owner);

        // The direction is normalized first, so its length never affects speed and every orb
        // starts at 0.40 blocks per tick.
        this.setDeltaMovement(direction.normalize().scale(0.40)); // base speed
        this.clearFire();
        this.setRemainingFireTicks(0);
    }

    public boolean displayFireAnimation() {
        return false;
    }

    @Override
    protected boolean canHitEntity(Entity target) {
        // Excluding the owner stops the orb from striking its caster right after launch.
        return target != this.getOwner() && super.canHitEntity(target);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        if (this.level() instanceof ServerLevel server) {
            Entity hit = result.getEntity();
            Entity owner = this.getOwner();

            // Both checks must pass: a non-living target or an ownerless orb gets no push, damage
            // or burst, but the orb is still discarded below.
            if (hit instanceof LivingEntity target && owner instanceof LivingEntity casterLiving) {
                // strong horizontal knockback, small hop
                Vec3 dir = this.getDeltaMovement().normalize();
                // Example: flying along +X gives dir (1,0,0) and a push of (1.4, 0.35, 0); the
                // orb's own vertical motion only shrinks the horizontal parts of the normalized
                // vector.
                target.push(dir.x * 1.4, 0.35, dir.z * 1.4);

                // tiny sponge hit so it still feels "attacky"
                target.hurt(this.damageSources().mobAttack(casterLiving), 2.0f);

                server.sendParticles(ParticleTypes.CLOUD,
                        target.getX(), target.getY() + 1.0, target.getZ(),
                        25, 0.2, 0.2, 0.2, 0.02);
            }
            this.discard();
        }
    }

    @Override
    protected void onHit(HitResult result) {
        // The parent onHit dispatches entity hits to onHitEntity, so an entity strike produces
        // both the 25-particle burst there and the 15-particle burst here.
        super.onHit(result);
        if (this.level() instanceof ServerLevel server) {
            server.sendParticles(ParticleTypes.CLOUD,
                    this.getX(), this.getY(), this.getZ(),
                    15, 0.2, 0.2, 0.2, 0.02);
        }
        this.discard();
    }

    @Override
    public void tick() {
        super.tick();
        this.clearFire();
        this.setRemainingFireTicks(0);

        if (this.level() instanceof ServerLevel server) {
            // Trail: cloud + poof “motes” around core
            Vec3 vel = this.getDeltaMovement();
            // Below about 0.022 blocks per tick (0.0005 squared) no trail is drawn, which also
            // keeps normalize away from a near-zero vector.
            if (vel.lengthSqr() < 0.0005) return;

            Vec3 forward = vel.normalize();
            Vec3 up = new Vec3(0, 1, 0);
            // right is perpendicular to both travel and world up; if travel is nearly parallel to
            // up, the cross product is almost zero length.
            Vec3 right = forward.cross(up);
            if (right.lengthSqr() < 1.0e-4) {
                // vel nearly vertical; pick another axis
                up = new Vec3(1, 0, 0);
                right = forward.cross(up);
            }
            right = right.normalize();
            // right and realUp form a unit basis across the flight direction, so the mote circles
            // the flight path rather than the world axes.
            Vec3 realUp = right.cross(forward).normalize();

            swirl += 0.45f; // swirl rate

            // small orbit radius
            double r = 0.18;
            double x = Math.cos(swirl) * r;
            double y = Math.sin(swirl) * r;

            // This offsets the mote 0.18 blocks from the core; at swirl 0.45 it lies about 0.16
            // along right and 0.08 along realUp.
            Vec3 jitter = right.scale(x).add(realUp.scale(y));

            double sx = this.getX() + jitter.x;
            double sy = this.getY() + 0.10 + jitter.y;
            double sz = this.getZ() + jitter.z;

            // puff mote (visible)
            server.sendParticles(ParticleTypes.CLOUD, sx, sy, sz, 1, 0, 0, 0, 0);
            // softer “air” puff at the core to make it feel airy
            server.sendParticles(ParticleTypes.POOF, this.getX(), this.getY() + 0.05, this.getZ(), 1, 0, 0, 0, 0);
        }
    }
}
