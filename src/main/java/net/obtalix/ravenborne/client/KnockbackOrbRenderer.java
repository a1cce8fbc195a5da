/*
 * Renderer for the knockback orb entity that draws nothing of its own. It casts no shadow and
 * returns the vanilla block atlas only because the renderer contract requires a texture.
 */
package net.obtalix.ravenborne.client;

import net.obtalix.ravenborne.entity.projectile.KnockbackOrbEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class KnockbackOrbRenderer extends EntityRenderer<KnockbackOrbEntity> {
    // Nothing is drawn: the orb shows itself through its particles
    private static final ResourceLocation TEXTURE =
            ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");

    public KnockbackOrbRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        // A shadow radius of 0 means no shadow is drawn under the orb.
        this.shadowRadius = 0.0F;
    }

    @Override
    public ResourceLocation getTextureLocation(KnockbackOrbEntity entity) {
        // This texture is never bound, since the class adds no drawing code.
        return TEXTURE;
    }
}
