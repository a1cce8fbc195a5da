package net.obtalix.ravenborne.client;

import net.obtalix.ravenborne.entity.projectile.KnockbackOrbEntity;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

// The orb has no model: it shows itself through its particles
public class KnockbackOrbRenderer extends EntityRenderer<KnockbackOrbEntity> {
    public KnockbackOrbRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.shadowRadius = 0.0F;
    }

    @Override
    public ResourceLocation getTextureLocation(KnockbackOrbEntity entity) {
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
