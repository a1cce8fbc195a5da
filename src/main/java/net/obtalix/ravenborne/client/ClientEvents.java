/*
 * Wires the mod's client-only visuals into the mod event bus: custom renderers for four items, the
 * translucent render layer for the cinder water fluids, block entity renderers, the Runicrow menu
 * screen, and entity renderers. Each handler is a static method that the bus finds through the
 * class annotation and calls with its registration event during client startup. The handlers share
 * no state. Each one only maps an entry from the mod's registries to the client object that draws
 * it, so those entries must already be registered when the events fire.
 */
package net.obtalix.ravenborne.client;

import net.obtalix.ravenborne.blockentity.ModBlockEntities;
import net.obtalix.ravenborne.client.renderer.ArkWaveRenderer;
import net.obtalix.ravenborne.client.renderer.CrowRenderer;
import net.obtalix.ravenborne.client.renderer.ElricheWandRenderer;
import net.obtalix.ravenborne.client.renderer.RexRenderer;
import net.obtalix.ravenborne.client.renderer.WorkerZombieRenderer;
import net.obtalix.ravenborne.client.renderer.block.ResinSpoutRenderer;
import net.obtalix.ravenborne.client.renderer.block.RunicrowBlockRenderer;
import net.obtalix.ravenborne.client.renderer.entity.EreCoreRenderer;
import net.obtalix.ravenborne.client.renderer.entity.EreFlameBeamRenderer;
import net.obtalix.ravenborne.client.renderer.item.CavemanStickRenderer;
import net.obtalix.ravenborne.client.renderer.item.HalberdRenderer;
import net.obtalix.ravenborne.client.renderer.item.HolyGrateSwordRenderer;
import net.obtalix.ravenborne.entity.ModEntities;
import net.obtalix.ravenborne.fluid.ModFluids;
import net.obtalix.ravenborne.item.ModItems;
import net.obtalix.ravenborne.screen.ModMenuTypes;
import net.obtalix.ravenborne.screen.custom.RunicrowMenu;
import net.obtalix.ravenborne.screen.custom.RunicrowScreen;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/**
 * Dist.CLIENT keeps this class from loading on a dedicated server, where the renderer classes it
 * references are unavailable, and Bus.MOD routes it to the mod's own lifecycle events.
 */
@EventBusSubscriber(modid = "ravenborne", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {
    private ClientEvents() {}

    @SubscribeEvent
    public static void onRegisterClientExtensions(RegisterClientExtensionsEvent event) {
        // Each item gets an anonymous extension whose getCustomRenderer hands the game a renderer
        // to use instead of a baked model; the wand, stick and sword build a new renderer object
        // on every call.
        event.registerItem(new IClientItemExtensions() {
            @Override public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return new ElricheWandRenderer();
            }
        }, ModItems.ELRICHE_WAND.get());


        event.registerItem(new IClientItemExtensions() {
            @Override public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return new CavemanStickRenderer();
            }
        }, ModItems.CAVEMAN_STICK.get());

        event.registerItem(new IClientItemExtensions() {
            @Override public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return new HolyGrateSwordRenderer();
            }
        }, ModItems.HOLY_GRATE_SWORD.get());

        event.registerItem(new IClientItemExtensions() {
            // The renderer is created on the first request and then reused, so the halberd keeps a
            // single renderer instance for the life of this extension.
            private HalberdRenderer r;
            @Override public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (r == null) r = new HalberdRenderer();
                return r;
            }
        }, ModItems.HALBERD.get());
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Client setup can run in parallel across mods, so the render-layer changes are queued to
        // run on the main thread, where the shared render-type map is written.
        event.enqueueWork(() -> {
            // The source and the flowing variant are separate fluids, so both need the translucent
            // layer; setting only one would leave the other drawn in the default layer without
            // alpha blending.
            ItemBlockRenderTypes.setRenderLayer(ModFluids.CINDER_WATER.get(), RenderType.translucent());
            ItemBlockRenderTypes.setRenderLayer(ModFluids.FLOWING_CINDER_WATER.get(), RenderType.translucent());
        });
    }

    @SubscribeEvent
    public static void registerBlockEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The ctx argument is ignored; each block entity type gets a renderer built with no
        // constructor arguments.
        event.registerBlockEntityRenderer(ModBlockEntities.RUNICROW_BE.get(), ctx -> new RunicrowBlockRenderer());
        event.registerBlockEntityRenderer(ModBlockEntities.RESIN_SPOUT_BE.get(), ctx -> new ResinSpoutRenderer());
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(
                ModMenuTypes.RUNICROW_MENU.get(),
                (RunicrowMenu menu, // типизированный параметр
                 Inventory inv,
                 Component title) -> new RunicrowScreen(menu, inv, title)
        );
    }

    @SubscribeEvent
    public static void onRegisterEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each renderer constructor takes an EntityRendererProvider.Context, which lets its method
        // reference serve directly as the provider.
        event.registerEntityRenderer(ModEntities.KNOCKBACK_ORB.get(), KnockbackOrbRenderer::new);
        event.registerEntityRenderer(ModEntities.ULTRA_BIG_FIREBALL.get(), UltraBigFireballRenderer::new);
        event.registerEntityRenderer(ModEntities.ARK_WAVE.get(), ArkWaveRenderer::new);
        event.registerEntityRenderer(ModEntities.CROW.get(), CrowRenderer::new);
        event.registerEntityRenderer(ModEntities.WORKER_ZOMBIE.get(), WorkerZombieRenderer::new);
        event.registerEntityRenderer(ModEntities.REX.get(), RexRenderer::new);
        event.registerEntityRenderer(ModEntities.ERE_FLAME_BEAM.get(), EreFlameBeamRenderer::new);
        event.registerEntityRenderer(ModEntities.ERE_CORE_ENTITY.get(), EreCoreRenderer::new);
    }

}
