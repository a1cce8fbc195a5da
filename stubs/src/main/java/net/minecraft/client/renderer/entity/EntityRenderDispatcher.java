// Stand-in for Minecraft's EntityRenderDispatcher: renderers are not built, so it has none to give.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) { return null; }
}
