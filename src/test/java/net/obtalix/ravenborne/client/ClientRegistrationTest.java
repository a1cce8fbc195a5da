/*
 * Checks client setup through events obtained from HOST. Every ravenborne entity and block entity
 * type must have a working renderer, the Runicrow menu must have its screen, four items need
 * custom renderers, and the switch-spell key and cinder water render type must be set. Every
 * player skin must also get the crow-on-shoulder layer. The second test sends switch-spell clicks
 * from a client player and reads the resulting spell on the server player.
 */
package net.obtalix.ravenborne.client;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.obtalix.ravenborne.RavenborneTest;
import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.blockentity.custom.RunicrowBlockEntity;
import net.obtalix.ravenborne.client.input.ModKeyMappings;
import net.obtalix.ravenborne.client.renderer.layer.CrowOnShoulderLayer;
import net.obtalix.ravenborne.entity.ModEntities;
import net.obtalix.ravenborne.entity.custom.CrowEntity;
import net.obtalix.ravenborne.fluid.ModFluids;
import net.obtalix.ravenborne.item.ModItems;
import net.obtalix.ravenborne.screen.ModMenuTypes;
import net.obtalix.ravenborne.screen.custom.RunicrowMenu;
import net.obtalix.ravenborne.screen.custom.RunicrowScreen;
import net.obtalix.ravenborne.spell.WandSpell;
import net.obtalix.ravenborne.spell.WandSpellState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import org.junit.jupiter.api.Test;

class ClientRegistrationTest extends RavenborneTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void clientSetupGivesEveryModTypeItsRendererScreenAndLayer() throws Exception {
        var renderers = HOST.posted(EntityRenderersEvent.RegisterRenderers.class);
        var context = new EntityRendererProvider.Context(HOST.posted(EntityRenderersEvent.RegisterLayerDefinitions.class).getLayerDefinitions());
        // get(t) gives null for a type with no provider, so the create call fails the test, and
        // the type's name becomes the failure message.
        BuiltInRegistries.ENTITY_TYPE.stream().filter(t -> BuiltInRegistries.ENTITY_TYPE.getKey(t).getNamespace().equals("ravenborne"))
                .forEach(t -> assertNotNull(renderers.getEntityRenderers().get(t).create(context), t.toString()));
        BuiltInRegistries.BLOCK_ENTITY_TYPE.stream().filter(t -> BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(t).getNamespace().equals("ravenborne"))
                .forEach(t -> assertNotNull(renderers.getBlockEntityRenderers().get(t).create(new BlockEntityRendererProvider.Context())));

        var screen = (MenuScreens.ScreenConstructor) HOST.posted(RegisterMenuScreensEvent.class).getScreens().get(ModMenuTypes.RUNICROW_MENU.get());
        // A block entity created outside any level is enough to build the menu and its screen.
        RunicrowMenu menu = new RunicrowMenu(1, player.getInventory(), new RunicrowBlockEntity(BlockPos.ZERO, ModBlocks.RUNICROW.get().defaultBlockState()));
        assertSame(menu, ((RunicrowScreen) screen.create(menu, player.getInventory(), Component.literal("Runicrow"))).getMenu());

        var extensions = HOST.posted(RegisterClientExtensionsEvent.class).getItemExtensions();
        for (var item : List.of(ModItems.ELRICHE_WAND, ModItems.CAVEMAN_STICK, ModItems.HOLY_GRATE_SWORD, ModItems.HALBERD)) {
            assertNotNull(extensions.get(item.get()).getCustomRenderer(), item.getId().toString());
        }
        // Exactly one key mapping may be registered, and it must be this one.
        assertEquals(List.of(ModKeyMappings.SWITCH_SPELL), HOST.posted(RegisterKeyMappingsEvent.class).getKeyMappings());
        assertSame(RenderType.translucent(), ItemBlockRenderTypes.getRenderLayer(ModFluids.FLOWING_CINDER_WATER.get().defaultFluidState()));

        // each skin's layer draws a tamed crow on the shoulder with the crow's renderer
        CrowEntity crow = ModEntities.CROW.get().create(level);
        crow.tame(player);
        assertTrue(crow.setEntityOnShoulder(player));
        // The crow is tamed and placed on the shoulder on the server level. The client level is
        // set before the layers are collected and drawn.
        Minecraft.getInstance().level = new ClientLevel(42L);
        var addLayers = HOST.posted(EntityRenderersEvent.AddLayers.class);
        // The layer list is read by reflection from each skin's renderer.
        Field layers = PlayerRenderer.class.getDeclaredField("layers");
        layers.setAccessible(true);
        for (var skin : addLayers.getSkins()) {
            List<?> added = (List<?>) layers.get(addLayers.getSkin(skin));
            var layer = added.stream().filter(l -> l instanceof CrowOnShoulderLayer).findFirst();
            // A skin without the layer fails with the skin's name. The layer that is found is then
            // drawn with a null buffer source, zero light and zero angles, and must not throw.
            assertTrue(layer.isPresent(), skin.toString());
            ((CrowOnShoulderLayer) layer.get()).render(new PoseStack(), null, 0, player, 0, 0, 0, 0, 0, 0);
        }
    }

    @Test
    void eachClickOfTheSwitchSpellKeyTogglesTheSpellOnTheServer() {
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel(42L);
        mc.player = new LocalPlayer(mc.level);
        mc.player.setUUID(player.getUUID());
        // The client player takes the server player's UUID, and the server player joins the player
        // list, which pairs the two.
        mc.getSingleplayerServer().getPlayerList().placeNewPlayer(player);

        mc.tick();
        // FIREBALL is the spell after the first tick.
        assertEquals(WandSpell.FIREBALL, WandSpellState.get(player));
        // Both clicks end with the key released before the next tick, so the handler must count
        // clicks rather than check whether the key is held.
        for (int i = 0; i < 2; i++) {
            ModKeyMappings.SWITCH_SPELL.setDown(true);
            ModKeyMappings.SWITCH_SPELL.setDown(false);
        }
        mc.tick();
        assertEquals(WandSpell.ULTRA_BIG_FIREBALL, WandSpellState.get(player));
        // Index 1 is the second message the player received, and it names the spell reached after
        // both clicks.
        assertEquals("Spell: ULTRA_BIG_FIREBALL", player.getClientMessages().get(1).getString());
    }
}
