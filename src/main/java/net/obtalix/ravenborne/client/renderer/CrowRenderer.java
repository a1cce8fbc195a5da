/*
 * GeckoLib entity renderer that draws a crow through CrowModel and casts a shadow with a radius of
 * 0.3 blocks.
 */
package net.obtalix.ravenborne.client.renderer;

import net.obtalix.ravenborne.client.model.CrowModel;
import net.obtalix.ravenborne.entity.custom.CrowEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CrowRenderer extends GeoEntityRenderer<CrowEntity> {
    public CrowRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new CrowModel());
        this.shadowRadius = 0.3F;
    }
}
