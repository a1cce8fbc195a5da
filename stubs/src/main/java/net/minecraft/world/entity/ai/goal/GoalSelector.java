// Stand-in for Minecraft's GoalSelector: a mob's goals by priority, run on its server tick (goal flags are not simulated).
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    // As the game: running goals that can't go on stop, those that can start start, then the running ones tick.
    public void tick() {
        for (WrappedGoal goal : availableGoals) {
            if (goal.isRunning() && !goal.canContinueToUse()) goal.stop();
        }
        for (WrappedGoal goal : availableGoals) {
            if (!goal.isRunning() && goal.canUse()) goal.start();
        }
        for (WrappedGoal goal : availableGoals) {
            if (goal.isRunning()) goal.tick();
        }
    }
}
