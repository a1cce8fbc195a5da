// Stand-in for Minecraft's CollisionContext: who a shape is asked for (no one here).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    /**
     * This gives a new context on every call, unlike Minecraft, which returns one shared empty
     * context.
     */
    static CollisionContext empty() { return new CollisionContext() {}; }
}
