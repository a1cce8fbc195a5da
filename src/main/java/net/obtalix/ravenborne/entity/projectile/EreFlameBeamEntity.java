/*
 * A stationary beam that exists only while its living owner keeps using a HalberdItem. Every tick
 * the entity is moved to a point just ahead of and beside the owner's eyes. It is discarded as
 * soon as the owner is missing, dead or stops using the halberd. On the server each tick, it walks
 * the owner's look line for 30 blocks in 0.45-block steps, breaking at most one block every second
 * tick, hurting and igniting living targets every fifth tick, and scattering flame particles.
 * getBeamStart and getBeamEnd give the same geometry from the owner's current look.
 */
package net.obtalix.ravenborne.entity.projectile;

import java.util.HashSet;
import java.util.Set;

import net.obtalix.ravenborne.entity.ModEntities;
import net.obtalix.ravenborne.item.custom.HalberdItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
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

public class EreFlameBeamEntity extends AbstractHurtingProjectile {
    /**
     * Beam length along the owner's look, used by both the server sweep and getBeamEnd.
     */
    private static final double MAX_DISTANCE = 30.0;
    /**
     * 30 / 0.45 gives 67 sample points from 0 to 29.7, and neighboring 0.75-radius damage boxes
     * overlap, leaving no gaps along the line.
     */
    private static final double STEP = 0.45;            // Minecraft için güzel (0.3-0.6)
    private static final int BREAK_INTERVAL_TICKS = 2;  // çok sık olmasın
    private static final int MAX_BLOCKS_PER_BREAK_TICK = 1; // 1 blok / BREAK_INTERVAL_TICKS

    /**
     * Blocks with a higher destroy speed are skipped, as are unbreakable ones.
     */
    private static final float MAX_DESTROY_SPEED = 50.0F;
    private static final float DAMAGE = 4.0F;
    private static final int FIRE_SECONDS = 4;
    /**
     * Damage, and clearing of the hit set, happen only when tickCount is a multiple of 5.
     */
    private static final int DAMAGE_INTERVAL = 5;

    /**
     * Ids already hurt in the current damage tick, so a target inside several overlapping sample
     * boxes is hurt once.
     */
    private final Set<Integer> hitEntityIdsThisWindow = new HashSet<>();

    public EreFlameBeamEntity(EntityType<? extends EreFlameBeamEntity> type, Level level) {
        super(type, level);
        this.setNoGravity(true);
        this.noPhysics = true;
    }

    public EreFlameBeamEntity(Level level, LivingEntity owner, Vec3 direction) {
        this(ModEntities.ERE_FLAME_BEAM.get(), level);
        this.setOwner(owner);

        // Placed at the beam start at once, rather than the default position, before its first
        // tick.
        Vec3 start = calculateBeamStart(owner);
        this.setPos(start.x, start.y, start.z);
        this.setDeltaMovement(Vec3.ZERO);
    }

    @Override
    public void tick() {
        super.tick();
        this.clearFire();

        // Hareket yok
        this.setDeltaMovement(Vec3.ZERO);
        // Velocity and impulse are reset every tick, so the parent projectile update never carries
        // the beam away.
        this.hasImpulse = false;
        this.noPhysics = true;

        Entity owner = this.getOwner();
        // Runs on both sides; a missing, non-living or dead owner ends the beam.
        if (!(owner instanceof LivingEntity livingOwner) || !livingOwner.isAlive()) {
            this.discard();
            return;
        }

        // Releasing use, or using any item that isn't a HalberdItem, ends it.
        if (!this.isOwnerStillUsingHalberd(livingOwner)) {
            this.discard();
            return;
        }

        // Başlangıç noktasını sürekli güncelle
        Vec3 start = calculateBeamStart(livingOwner);
        this.setPos(start.x, start.y, start.z);

        // Clearing at the start of each damage tick allows one hit per target per 5-tick window.
        if (this.tickCount % DAMAGE_INTERVAL == 0) {
            hitEntityIdsThisWindow.clear();
        }

        // Only the server breaks blocks and deals damage; its particles reach clients through
        // sendParticles.
        if (!this.level().isClientSide && this.level() instanceof ServerLevel serverLevel) {
            processBeam(serverLevel, livingOwner);
        }
    }

    private boolean isOwnerStillUsingHalberd(LivingEntity owner) {
        if (!owner.isUsingItem()) {
            return false;
        }

        return owner.getUseItem().getItem() instanceof HalberdItem;
    }

    /**
     * Recomputed from the owner's current eyes and look, so it can differ from the stored position
     * between ticks; without a living owner it falls back to that position.
     */
    public Vec3 getBeamStart() {
        Entity owner = this.getOwner();

        if (owner instanceof LivingEntity living) {
            return calculateBeamStart(living);
        }

        return this.position();
    }

    /**
     * Always a fixed 30 blocks along the look, not cut short by blocks or entities.
     */
    public Vec3 getBeamEnd() {
        Entity owner = this.getOwner();

        if (owner instanceof LivingEntity living) {
            Vec3 start = getBeamStart();
            Vec3 look = living.getLookAngle().normalize();

            return start.add(look.scale(MAX_DISTANCE));
        }

        return this.position();
    }

    /**
     * right = up × look, e.g. facing +z gives right = (1, 0, 0), so -0.35 shifts the start 0.35
     * toward -x. The start also sits 1.1 ahead of and 0.15 above the eyes.
     */
    private Vec3 calculateBeamStart(LivingEntity living) {
        Vec3 look = living.getLookAngle().normalize();
        Vec3 up = new Vec3(0.0, 1.0, 0.0);
        Vec3 right = up.cross(look).normalize();

        return living.getEyePosition()
                .add(look.scale(1.1))
                .add(right.scale(-0.35))
                .add(0.0, 0.15, 0.0);
    }

    /**
     * The sweep never stops early: it passes through blocks and entities for the whole length.
     */
    private void processBeam(ServerLevel level, LivingEntity owner) {
        Vec3 start = getBeamStart();
        Vec3 dir = owner.getLookAngle().normalize();

        int brokenThisTick = 0;

        // On odd ticks nothing breaks; on even ticks the first breakable point nearest the start
        // takes the single allowed break.
        boolean canBreakThisTick = (this.tickCount % BREAK_INTERVAL_TICKS) == 0;

        for (double distance = 0.0; distance <= MAX_DISTANCE; distance += STEP) {
            Vec3 point = start.add(dir.scale(distance));

            if (canBreakThisTick && brokenThisTick < MAX_BLOCKS_PER_BREAK_TICK) {
                BlockPos pos = BlockPos.containing(point);
                if (tryBreakBlock(level, pos)) {
                    brokenThisTick++;
                }
            }

            if (this.tickCount % DAMAGE_INTERVAL == 0) {
                damageEntitiesAtPoint(level, owner, point, dir);
            }

            // An 8% chance per point gives about 5 flame particles across the 67 points each tick.
            if (this.random.nextFloat() < 0.08F) {
                level.sendParticles(
                        ParticleTypes.FLAME,
                        point.x,
                        point.y,
                        point.z,
                        1,
                        0.03,
                        0.03,
                        0.03,
                        0.0
                );
            }
        }
    }

    private void damageEntitiesAtPoint(ServerLevel level, LivingEntity owner, Vec3 point, Vec3 dir) {
        // A 1.5-block cube centered on the sample point.
        AABB box = new AABB(point, point).inflate(0.75);

        for (LivingEntity target : level.getEntitiesOfClass(
                LivingEntity.class,
                box,
                e -> e.isAlive() && e != owner
        )) {
            if (hitEntityIdsThisWindow.contains(target.getId())) {
                continue;
            }

            boolean hurt;

            // Either damage source names the owner as the attacker.
            if (owner instanceof Player player) {
                hurt = target.hurt(
                        level.damageSources().playerAttack(player),
                        DAMAGE
                );
            } else {
                hurt = target.hurt(
                        level.damageSources().mobAttack(owner),
                        DAMAGE
                );
            }

            // Fire, knockback and the hit mark apply only when hurt accepts the damage. A refused
            // hit, such as during the target's immunity, leaves it free to be tried again at later
            // points in the same tick.
            if (hurt) {
                target.igniteForSeconds(FIRE_SECONDS);

                Vec3 push = dir.scale(0.22);
                // A small push of 0.22 along the beam with 0.06 upward; hurtMarked sends the new
                // velocity to the client.
                target.push(push.x, 0.06, push.z);
                target.hurtMarked = true;

                hitEntityIdsThisWindow.add(target.getId());

                level.sendParticles(
                        ParticleTypes.FLAME,
                        target.getX(),
                        target.getY() + target.getBbHeight() * 0.5,
                        target.getZ(),
                        12,
                        0.25,
                        0.35,
                        0.25,
                        0.02
                );
            }
        }
    }

    /**
     * Returns true only when a block was actually destroyed, so processBeam counts only real
     * breaks. Air, unbreakable blocks and blocks harder than 50 return false.
     */
    private boolean tryBreakBlock(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);

        if (state.isAir()) {
            return false;
        }

        float destroySpeed = state.getDestroySpeed(level, pos);

        if (destroySpeed < 0.0F) {
            return false;
        }

        if (destroySpeed > MAX_DESTROY_SPEED) {
            return false;
        }

        // Drops follow the doTileDrops game rule.
        boolean drop = level.getGameRules().getBoolean(GameRules.RULE_DOBLOCKDROPS);

        boolean destroyed = level.destroyBlock(pos, drop, this.getOwner());

        if (destroyed) {
            level.sendParticles(
                    ParticleTypes.FLAME,
                    pos.getX() + 0.5,
                    pos.getY() + 0.5,
                    pos.getZ() + 0.5,
                    8,
                    0.25,
                    0.25,
                    0.25,
                    0.03
            );

            level.sendParticles(
                    ParticleTypes.LAVA,
                    pos.getX() + 0.5,
                    pos.getY() + 0.5,
                    pos.getZ() + 0.5,
                    2,
                    0.15,
                    0.15,
                    0.15,
                    0.02
            );

            return true;
        }

        return false;
    }

    @Override
    protected void onHit(HitResult result) {
        // Işın vanilla çarpma olayını kullanmaz.
    }

    /**
     * With shouldBurn and the clearFire call in tick, this keeps the beam itself from burning.
     */
    @Override
    public boolean isOnFire() {
        return false;
    }

    @Override
    protected boolean shouldBurn() {
        return false;
    }
}
