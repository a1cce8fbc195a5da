/*
 * Provides the checks and effects behind the runicrow ward as static helpers that take a level and
 * the runicrow's position. The platform test inspects the 3x3 layer directly below the block. The
 * two effects act on entities inside the shared box from getWardBox, nudging mobs outward and
 * reversing projectiles that are moving inward.
 */
package net.obtalix.ravenborne.blockentity.custom;

import net.obtalix.ravenborne.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class RunicrowWardSystem {
    private RunicrowWardSystem() {
    }

    public static boolean hasValidStonePlatform(Level level, BlockPos runicrowPos) {
        // All nine blocks from offsets (-1..1, -1, -1..1) must be CAST_IRON, and the first
        // mismatch returns false.
        BlockPos center = runicrowPos.below();

        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                BlockPos checkPos = center.offset(x, 0, z);

                if (!level.getBlockState(checkPos).is(ModBlocks.CAST_IRON.get())) {
                    return false;
                }
            }
        }

        return true;
    }

    public static void repelMobs(Level level, BlockPos runicrowPos) {
        AABB wardBox = getWardBox(runicrowPos);

        for (Mob mob : level.getEntitiesOfClass(Mob.class, wardBox)) {
            Vec3 center = Vec3.atCenterOf(runicrowPos);
            Vec3 mobPos = mob.position();

            Vec3 pushDirection = mobPos.subtract(center);

            // A mob almost exactly at the center would give a zero vector that cannot be
            // normalized, so it is pushed toward +z instead.
            if (pushDirection.lengthSqr() < 0.001D) {
                pushDirection = new Vec3(0.0D, 0.0D, 1.0D);
            }

            pushDirection = pushDirection.normalize();

            // Adds 0.25 horizontally and 0.08 upward to the current motion rather than replacing
            // it, so repeated calls build up speed.
            mob.setDeltaMovement(mob.getDeltaMovement().add(
                    pushDirection.x * 0.25D,
                    0.08D,
                    pushDirection.z * 0.25D
            ));

            // Marking the entity makes the server send its new velocity to clients.
            mob.hurtMarked = true;
        }
    }

    public static void reflectProjectiles(Level level, BlockPos runicrowPos) {
        AABB wardBox = getWardBox(runicrowPos);
        Vec3 center = Vec3.atCenterOf(runicrowPos);

        for (Projectile projectile : level.getEntitiesOfClass(Projectile.class, wardBox)) {
            Vec3 motion = projectile.getDeltaMovement();

            // Nearly still projectiles are skipped, which also avoids normalizing a zero vector.
            if (motion.lengthSqr() < 0.001D) {
                continue;
            }

            Vec3 projectilePos = projectile.position();
            Vec3 toCenter = center.subtract(projectilePos).normalize();
            Vec3 movementDir = motion.normalize();

            // Only projectiles heading toward the runicrow are sent back
            double movingTowardCenter = movementDir.dot(toCenter);

            if (movingTowardCenter <= 0.0D) {
                continue;
            }

            // Reverses the full velocity and speeds it up, so (0, 0, -1) becomes (0, 0, 1.15).
            // Once it moves outward the dot product turns negative, so the projectile is not
            // reversed again.
            Vec3 reflectedMotion = motion.scale(-1.15D);

            projectile.setDeltaMovement(reflectedMotion);
            projectile.hurtMarked = true;
        }
    }

    /**
     * Spans 3 blocks on each side of the block center horizontally, and vertically from one block
     * below to three above; for position (0, 64, 0) that is (-2.5, 63, -2.5) to (3.5, 67, 3.5).
     */
    public static AABB getWardBox(BlockPos runicrowPos) {
        return new AABB(
                runicrowPos.getX() - 2.5D,
                runicrowPos.getY() - 1.0D,
                runicrowPos.getZ() - 2.5D,
                runicrowPos.getX() + 3.5D,
                runicrowPos.getY() + 3.0D,
                runicrowPos.getZ() + 3.5D
        );
    }
}
