/*
 * Checks what loading the mod leaves behind. It counts the ravenborne entries in each registry,
 * checks that particular blocks resolve to the expected items, and confirms that the creative tabs
 * build in a fixed order with no empty stacks.
 */
package net.obtalix.ravenborne;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.item.ModItems;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class StartupTest extends RavenborneTest {

    private static long count(Registry<?> registry) {
        // Counts only keys in the ravenborne namespace, so entries from any other namespace never
        // change the totals.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("ravenborne")).count();
    }

    @Test
    void loadingTheModRegistersEveryRegister() {
        assertEquals(3, count(BuiltInRegistries.SOUND_EVENT));
        assertEquals(2, count(BuiltInRegistries.FLUID));
        assertEquals(1, count(NeoForgeRegistries.FLUID_TYPES));
        assertEquals(51, count(BuiltInRegistries.BLOCK));
        assertEquals(9, count(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(2, count(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(1, count(BuiltInRegistries.MENU));
        assertEquals(5, count(BuiltInRegistries.FEATURE));
        assertEquals(1, count(BuiltInRegistries.TRUNK_PLACER_TYPE));
        assertEquals(4, count(BuiltInRegistries.CREATIVE_MODE_TAB));
        // 51 items of ModItems, and a block item for each block that is shown or treated as an item
        assertEquals(92, count(BuiltInRegistries.ITEM));
        // 92 − 51 leaves 41 block items for 51 blocks. The Runicrow's block item is registered
        // under the block's own id.
        assertEquals(ModBlocks.RUNICROW.get().asItem(), BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("ravenborne", "runicrow")));
        // The bush's asItem is the berries item rather than a block item of its own, so it is one
        // of the ten blocks without one.
        assertEquals(ModItems.BLUE_BERRIES.get(), ModBlocks.BLUE_BERRY_BUSH.get().asItem());
    }

    @Test
    void everyCreativeTabBuildsWithItsItems() {
        List<String> titles = BuiltInRegistries.CREATIVE_MODE_TAB.stream().map(t -> t.getDisplayName().getString()).toList();
        // The list must match exactly, so an extra tab or a change in registration order fails
        // this test.
        assertEquals(List.of("Ravenborne Items", "Ravenborne Combat", "Ravenborne Blocks", "Ravenborne Foods"), titles);
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            assertTrue(tab.getDisplayItems().stream().noneMatch(ItemStack::isEmpty));
        }
        List<String> foods = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("ravenborne", "ravenborne_food_tab"))
                .getDisplayItems().stream().map(s -> s.getHoverName().getString()).toList();
        // Hover names are compared in display order, so the food tab must add its entries in
        // exactly this sequence.
        assertEquals(List.of("Blue Berries", "Bread Roll", "Cheese", "Grape", "Warlord's Chalice", "Grape Wine"), foods);
    }
}
