/*
 * Returns the fixed ravenborne locations GeckoLib uses to load the worker zombie entity's
 * geometry, texture and animation; the entity argument is never read, so all worker zombies share
 * one set of assets.
 */
package net.obtalix.ravenborne.client.model.item;

import net.obtalix.ravenborne.entity.custom.WorkerZombieEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkerZombieModel extends GeoModel<WorkerZombieEntity> {

    @Override
    public ResourceLocation getModelResource(WorkerZombieEntity workerZombieEntity) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "geo/worker_zombie.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WorkerZombieEntity workerZombieEntity) {
        // The texture sits under textures/entity, while geometry and animation are at their folder
        // roots.
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/entity/worker_zombie.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WorkerZombieEntity workerZombieEntity) {
        return ResourceLocation.fromNamespaceAndPath("ravenborne", "animations/worker_zombie.animation.json");
    }
}
