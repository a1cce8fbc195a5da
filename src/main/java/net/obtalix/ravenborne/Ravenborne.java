/*
 * Mod entry point that wires every content register to the mod event bus and hooks two lifecycle
 * listeners. The constructor passes the bus to each register's register method, so their deferred
 * entries are created when NeoForge fires registration. It then subscribes registerPayloads, which
 * declares the single client-to-server spell packet, and commonSetup, which starts the
 * TerraBlender region and surface rules once common setup runs.
 */
package net.obtalix.ravenborne;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.blockentity.ModBlockEntities;
import net.obtalix.ravenborne.entity.ModEntities;
import net.obtalix.ravenborne.fluid.ModFluids;
import net.obtalix.ravenborne.item.ModCreativeModeTabs;
import net.obtalix.ravenborne.item.ModItems;
import net.obtalix.ravenborne.network.ServerPayloadHandler;
import net.obtalix.ravenborne.network.SwitchSpellPayload;
import net.obtalix.ravenborne.screen.ModMenuTypes;
import net.obtalix.ravenborne.sound.ModSounds;
import net.obtalix.ravenborne.worldgen.feature.ModFeatures;
import net.obtalix.ravenborne.worldgen.terrablender.ModTerraBlender;
import net.obtalix.ravenborne.worldgen.tree.placer.ModTrunkPlacerTypes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("ravenborne")
public class Ravenborne {

    public Ravenborne(IEventBus modEventBus, ModContainer container) {
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModFluids.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModSounds.register(modEventBus);
        ModFeatures.register(modEventBus);
        ModTrunkPlacerTypes.register(modEventBus);

        // Method-reference listeners on the mod bus are matched by their parameter type, so each
        // of these two runs only when its event fires.
        modEventBus.addListener(this::registerPayloads);
        modEventBus.addListener(this::commonSetup);
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        // "1" is the protocol version for this registrar; playToServer means only clients send
        // SwitchSpellPayload, and the server decodes it with STREAM_CODEC and then calls
        // handleSwitchSpell.
        event.registrar("1").playToServer(SwitchSpellPayload.TYPE, SwitchSpellPayload.STREAM_CODEC,
                ServerPayloadHandler::handleSwitchSpell);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the lambda to the main thread after the parallel setup stage, so the
        // two TerraBlender calls run in this order and not alongside other mods' setup.
        event.enqueueWork(() -> {
            ModTerraBlender.initRegion();
            ModTerraBlender.initSurfaceRules();
        });
    }
}
