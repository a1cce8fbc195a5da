// Stand-in for Minecraft's SpawnEggItem: used on a block face, spawns its mob there and finalizes its spawn.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
    private final EntityType<? extends Mob> defaultType;

    public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = type;
    }

    protected EntityType<? extends Mob> getDefaultType() { return defaultType; }

    /**
     * Ignores the stack's entity data, which in the game can name another type.
     */
    public EntityType<?> getType(ItemStack stack) { return getDefaultType(); }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // A clicked spawner gets no mob set, unlike the game; one spawns beside it.
        if (context.getLevel().isClientSide) return InteractionResult.SUCCESS;
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        Entity entity = getType(context.getItemInHand()).create(context.getLevel());
        if (entity == null) return InteractionResult.FAIL;
        entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
        if (entity instanceof Mob mob) mob.finalizeSpawn((ServerLevel) context.getLevel(), new DifficultyInstance(), MobSpawnType.SPAWN_EGG, null);
        context.getLevel().addFreshEntity(entity);
        context.getItemInHand().consume(1, context.getPlayer());
        return InteractionResult.CONSUME;
    }
}
