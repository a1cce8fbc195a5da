/*
 * Registers client renderers for two projectile entities, and the model layer definition that the
 * Elriche spear model uses, through two handlers on the mod event bus. The layer handler supplies
 * the spear model's geometry under its layer location, so the geometry can be baked during client
 * startup.
 */
package net.obtalix.ravenborne.client;

import net.obtalix.ravenborne.client.renderer.ElricheSpearProjectileModel;
import net.obtalix.ravenborne.client.renderer.ElricheSpearProjectileRenderer;
import net.obtalix.ravenborne.entity.ModEntities;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "ravenborne", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientProjectileRenderers {

    private ClientProjectileRenderers() {}
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.KNOCKBACK_ORB.get(), KnockbackOrbRenderer::new);
        event.registerEntityRenderer(ModEntities.ELRICHE_SPEAR.get(), ElricheSpearProjectileRenderer::new);
    }
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // createBodyLayer is passed as a method reference, so the geometry is built when the game
        // bakes layers, not at registration.
        event.registerLayerDefinition(ElricheSpearProjectileModel.LAYER_LOCATION, ElricheSpearProjectileModel::createBodyLayer);
    }
}
