// Stand-in for Minecraft's PathNavigation: a mob's path (no pathfinding here: nothing is ever followed).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public class PathNavigation {
    protected final Mob mob;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public void stop() {}
}
