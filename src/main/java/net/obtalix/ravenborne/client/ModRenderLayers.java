/*
 * Attaches a crow-on-shoulder layer to each player renderer once the renderers are built, so the
 * layer is drawn over the player model.
 */
package net.obtalix.ravenborne.client;

import net.obtalix.ravenborne.client.renderer.layer.CrowOnShoulderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "ravenborne", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModRenderLayers {
    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // The game keeps one player renderer per skin model, such as the wide-arm and slim-arm
        // variants, so each one needs its own layer instance; a model with no renderer is skipped.
        for (PlayerSkin.Model skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            if (renderer != null) {
                renderer.addLayer(new CrowOnShoulderLayer<>(renderer));
            }
        }
    }
}
