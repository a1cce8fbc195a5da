// Stand-in for Minecraft's ShoulderRidingEntity: a tamable animal that can sit on a player's shoulder (saved as NBT there).
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public abstract class ShoulderRidingEntity extends TamableAnimal {
    private int rideCooldownCounter;

    protected ShoulderRidingEntity(EntityType<? extends ShoulderRidingEntity> type, Level level) {
        super(type, level);
    }

    // Moves onto a free shoulder of the player: the entity leaves the level and lives on as the player's NBT.
    public boolean setEntityOnShoulder(ServerPlayer player) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", getEncodeId());
        saveWithoutId(tag);
        if (player.setEntityOnShoulder(tag)) {
            discard();
            return true;
        }
        return false;
    }

    @Override
    public void tick() {
        rideCooldownCounter++;
        super.tick();
    }
}
