/*
 * Draws worker zombies through GeckoLib using WorkerZombieModel for geometry, texture and
 * animation, and only sets a 0.5 shadow radius here.
 */
package net.obtalix.ravenborne.client.renderer;

import net.obtalix.ravenborne.client.model.item.WorkerZombieModel;
import net.obtalix.ravenborne.entity.custom.WorkerZombieEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WorkerZombieRenderer extends GeoEntityRenderer<WorkerZombieEntity> {
    public WorkerZombieRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new WorkerZombieModel());
        this.shadowRadius = 0.5F;
    }
}
