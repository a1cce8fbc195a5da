// Stand-in for Minecraft's Goal: one AI behaviour that its GoalSelector starts, ticks and stops (goals the stand-in keeps as shells never start).
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    /**
     * Abstract in Minecraft; false here.
     */
    public boolean canUse() { return false; }

    public boolean canContinueToUse() { return canUse(); }

    public void start() {}

    public void stop() {}

    public void tick() {}
}
