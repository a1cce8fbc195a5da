// Stand-in for Minecraft's ProjectileUtil: what a projectile's step this tick hits.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {}

    // The first entity whose box the step crosses (and the filter allows), else the first non-air block along it, else a miss.
    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
        Vec3 motion = projectile.getDeltaMovement();
        Vec3 from = projectile.position();
        Vec3 to = from.add(motion);
        EntityHitResult entityHit = getEntityHitResult(projectile.level(), projectile, from, to,
                projectile.getBoundingBox().expandTowards(motion).inflate(1.0), filter);
        // Unlike the game, an entity behind a block still counts.
        if (entityHit != null) return entityHit;
        Direction face = Direction.UP;
        for (Direction d : Direction.values()) {
            if (facing(motion, d) > facing(motion, face)) face = d;
        }
        int steps = Math.max(1, (int) Math.ceil(motion.length() * 8.0));
        for (int i = 1; i <= steps; i++) {
            BlockPos pos = BlockPos.containing(from.add(motion.scale((double) i / steps)));
            // Any non-air block is a full cube here, not the game's collision shape.
            if (!projectile.level().getBlockState(pos).isAir()) {
                return new BlockHitResult(new AABB(pos).clip(from, to).orElse(to), face, pos, false);
            }
        }
        return BlockHitResult.miss(to, face, BlockPos.containing(to));
    }

    // How much the face d looks against the motion.
    private static double facing(Vec3 motion, Direction d) {
        return -(motion.x * d.getStepX() + motion.y * d.getStepY() + motion.z * d.getStepZ());
    }

    // The nearest entity (boxes grown by 0.3) the segment from..to touches.
    public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        Entity nearest = null;
        Vec3 nearestHit = null;
        for (Entity e : level.getEntities(projectile, box, filter)) {
            Optional<Vec3> hit = e.getBoundingBox().inflate(0.3).clip(from, to);
            if (hit.isPresent() && (nearestHit == null || from.distanceToSqr(hit.get()) < from.distanceToSqr(nearestHit))) {
                nearest = e;
                nearestHit = hit.get();
            }
        }
        return nearest == null ? null : new EntityHitResult(nearest, nearestHit);
    }
}
