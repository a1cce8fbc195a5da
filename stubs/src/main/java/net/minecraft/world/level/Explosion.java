// Stand-in for Minecraft's Explosion: removes the non-air blocks within its radius and hurts entities near it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final Vec3 center;
    private final float radius;
    private final boolean destroyBlocks;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean destroyBlocks) {
        this.level = level;
        this.source = source;
        this.center = new Vec3(x, y, z);
        this.radius = radius;
        this.destroyBlocks = destroyBlocks;
    }

    // Entities within twice the radius (the source aside) take the game's damage formula and are pushed away.
    public void explode() {
        // Unlike the game's rays, which blast resistance stops, any non-air block centred within
        // the radius goes, without drops.
        if (destroyBlocks) {
            int r = Mth.ceil(radius);
            BlockPos c = BlockPos.containing(center);
            for (BlockPos p : BlockPos.betweenClosed(c.offset(-r, -r, -r), c.offset(r, r, r))) {
                if (!level.getBlockState(p).isAir() && Vec3.atCenterOf(p).distanceToSqr(center) <= radius * radius) {
                    level.setBlock(p, Blocks.AIR.defaultBlockState(), 3);
                }
            }
        }
        double reach = radius * 2.0;
        for (Entity e : level.getEntities(source, new AABB(center, center).inflate(reach), e -> true)) {
            // Exposure counts as full, where the game scales impact by the entity's visible share.
            double impact = 1.0 - Math.sqrt(e.position().distanceToSqr(center)) / reach;
            if (impact < 0.0) {
                continue;
            }
            e.hurt(level.damageSources().explosion(source, source), (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            Vec3 push = e.position().subtract(center);
            if (push.lengthSqr() > 1.0E-4) {
                e.setDeltaMovement(e.getDeltaMovement().add(push.normalize().scale(impact)));
            }
        }
    }
}
