/*
 * Draws the Ere Core entity through GeckoLib using EreCoreModel for everything visual; only the
 * small 0.3 shadow radius is set here.
 */
package net.obtalix.ravenborne.client.renderer.entity;

import net.obtalix.ravenborne.client.model.entity.EreCoreModel;
import net.obtalix.ravenborne.entity.custom.erecore.EreCoreEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class EreCoreRenderer extends GeoEntityRenderer<EreCoreEntity> {
    public EreCoreRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new EreCoreModel());
        this.shadowRadius = 0.3F;
    }
}
