// Stand-in for Minecraft's LandOnOwnersShoulderGoal: fly onto the owner's shoulder (stored, not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.ShoulderRidingEntity;

public class LandOnOwnersShoulderGoal extends Goal {
    public LandOnOwnersShoulderGoal(ShoulderRidingEntity entity) {
    }
}
