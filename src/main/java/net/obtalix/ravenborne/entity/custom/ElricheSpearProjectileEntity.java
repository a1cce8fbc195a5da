/*
 * Defines a thrown spear projectile built on the arrow base. Hitting an entity deals a flat 4
 * damage and, on the server, removes the spear at once. Hitting a block lets the arrow base embed
 * it, then freezes it and records a two-angle offset chosen by the struck face. Picking it up
 * gives back one spear item.
 */
package net.obtalix.ravenborne.entity.custom;

import net.obtalix.ravenborne.entity.ModEntities;
import net.obtalix.ravenborne.item.ModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec2;

public class ElricheSpearProjectileEntity extends AbstractArrow {

    private float rotation;
    /**
     * Null until the spear strikes a block, when onHitBlock fills it with a first and second angle
     * for that face; the top face, for example, gives (-90, 180).
     */
    public Vec2 groundedOffset;

    public ElricheSpearProjectileEntity(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
    }

    public ElricheSpearProjectileEntity(LivingEntity shooter, Level level) {
        super(ModEntities.ELRICHE_SPEAR.get(), shooter, level, new ItemStack(ModItems.ELRICHE_SPEAR.get()), null);
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.ELRICHE_SPEAR.get());
    }

    public boolean isGrounded() {
        return this.inGround;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity entity = result.getEntity();

        // Fixed 4 Damage
        float damage = 4.0f;

        entity.hurt(this.damageSources().thrown(this, this.getOwner()), damage);

        // The hurt call above runs on both sides, but only the server broadcasts the event and
        // discards the spear, so an entity hit never leaves a spear lying around to pick up.
        if (!this.level().isClientSide) {
            this.level().broadcastEntityEvent(this, (byte) 3);
            this.discard();
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);

        // After the base class embeds the spear, gravity and all motion are switched off so it
        // stays exactly where it landed.
        this.setNoGravity(true);
        this.setDeltaMovement(0, 0, 0);

        switch (result.getDirection()) {
            case NORTH -> groundedOffset = new Vec2(0f, 180f);
            case SOUTH -> groundedOffset = new Vec2(0f, 0f);
            case EAST -> groundedOffset = new Vec2(0f, -90f);
            case WEST -> groundedOffset = new Vec2(0f, 90f);
            case UP -> groundedOffset = new Vec2(-90f, 180f);
            case DOWN -> groundedOffset = new Vec2(90f, 180f);
        }
    }
}
