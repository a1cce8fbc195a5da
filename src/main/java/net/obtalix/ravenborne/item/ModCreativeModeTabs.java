/*
 * Declares four creative inventory tabs (items, combat, blocks, food) through a deferred register
 * under the ravenborne namespace. Each tab is built lazily: the icon and contents lambdas read
 * registered items and blocks only when the game asks for them, so they never run before
 * registration. Within each displayItems lambda, the order of accept calls is the order in which
 * items appear in the tab, and vanilla rejects the same stack being added twice to one tab.
 * register must attach the deferred register to an event bus for any tab to exist.
 */
package net.obtalix.ravenborne.item;

import java.util.function.Supplier;

import net.obtalix.ravenborne.block.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {
    /**
     * Entries are registered only after register passes this to an event bus.
     */
    public static  final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "ravenborne");

    /**
     * The icon and title are resolved when the tab is built; the title key needs a matching entry
     * in the language files to show readable text.
     */
    public static final Supplier<CreativeModeTab> RAVENBORNE_ITEM_TAB = CREATIVE_MODE_TAB.register("ravenborne_items_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.CROW_SPAWN_EGG.get()))
                    .title(Component.translatable("creativetab.ravenborne.ravenborne_ıtems"))
                    .displayItems((itemDisplayParameters, output) -> {
                        // Spawn eggs come first, then raw materials beside their refined forms,
                        // then discs and buckets; each accept adds one stack of count 1.
                        output.accept(ModItems.CROW_SPAWN_EGG.get());
                        output.accept(ModItems.REX_SPAWN_EGG.get());
                        output.accept(ModItems.WORKER_ZOMBIE_SPAWN_EGG.get());
                        // ERE and its ingot, then OKITA dust and gem, keep each material next to
                        // its processed form.
                        output.accept(ModItems.ERE.get());
                        output.accept(ModItems.ERE_INGOT.get());
                        output.accept(ModItems.OKITA_DUST.get());
                        output.accept(ModItems.OKITA_GEM.get());
                        output.accept(ModItems.ELRICHE_STICK.get());
                        output.accept(ModItems.GRAY_ENCHANTED_CLOTH.get());
                        output.accept(ModItems.WEATHERED_PALADIUM_ORE.get());
                        output.accept(ModItems.PALADIUM_INGOT.get());
                        output.accept(ModItems.PALADIUM_NUGGET.get());
                        output.accept(ModItems.SUNSHINE_MUSIC_DISC.get());
                        output.accept(ModItems.MORNING_MUSIC_DISC.get());
                        output.accept(ModItems.ERE_CORE.get());
                        output.accept(ModItems.CAST_IRON_BUCKET.get());
                        output.accept(ModItems.RESIN_BUCKET.get());
                    }).build());

    /**
     * The combat tab uses the ERE sword as its icon; that sword is also listed below with the
     * other ERE tools.
     */
    public static final Supplier<CreativeModeTab> RAVENBORNE_COMBAT_TAB = CREATIVE_MODE_TAB.register("ravenborne_combat_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.ERE_SWORD.get()))
                    .title(Component.translatable("creativetab.ravenborne.ravenborne_combat"))
                    .displayItems((itemDisplayParameters, output) -> {
                        // Gear is grouped by class, each weapon followed by its armor in head,
                        // chest, legs, feet order: wizard, paladin, caveman, then ranger after the
                        // bow and halberd.
                        output.accept(ModItems.ELRICHE_WAND.get());
                        output.accept(ModItems.WIZARD_HAT.get());
                        output.accept(ModItems.WIZARD_CHESTPLATE.get());
                        output.accept(ModItems.WIZARD_LEGGINGS.get());
                        output.accept(ModItems.WIZARD_BOOTS.get());
                        output.accept(ModItems.HOLY_GRATE_SWORD.get());
                        output.accept(ModItems.PALADIN_HELMET.get());
                        output.accept(ModItems.PALADIN_CHESTPLATE.get());
                        output.accept(ModItems.PALADIN_LEGGINGS.get());
                        output.accept(ModItems.PALADIN_BOOTS.get());
                        output.accept(ModItems.CAVEMAN_STICK.get());
                        output.accept(ModItems.CAVEMAN_HAT.get());
                        output.accept(ModItems.CAVEMAN_CHESTPLATE.get());
                        output.accept(ModItems.CAVEMAN_LEGGINGS.get());
                        output.accept(ModItems.CAVEMAN_BOOTS.get());
                        output.accept(ModItems.ELRICHE_BOW.get());
                        output.accept(ModItems.HALBERD.get());
                        output.accept(ModItems.RANGER_HAT.get());
                        output.accept(ModItems.RANGER_CHESTPLATE.get());
                        output.accept(ModItems.RANGER_LEGGINGS.get());
                        output.accept(ModItems.RANGER_BOOTS.get());
                        // The ERE tool set ends the tab in sword, pickaxe, shovel, axe, hoe order.
                        output.accept(ModItems.ERE_SWORD.get());
                        output.accept(ModItems.ERE_PICKAXE.get());
                        output.accept(ModItems.ERE_SHOVEL.get());
                        output.accept(ModItems.ERE_AXE.get());
                        output.accept(ModItems.ERE_HOE.get());
                    }).build());

    /**
     * The blocks tab uses the ElRICHE log as its icon; blocks are accepted as ItemLike and shown
     * through their item form.
     */
    public static final Supplier<CreativeModeTab> RAVENBORNE_BLOCK_TAB = CREATIVE_MODE_TAB.register("ravenborne_block_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModBlocks.ElRICHE_LOG.get()))
                    .title(Component.translatable("creativetab.ravenborne.ravenborne_block"))
                    .displayItems((itemDisplayParameters, output) -> {
                        // Ores and metal blocks come first, then torch, grass, bookshelf and
                        // glass, then the ElRICHE wood family from wood through trapdoor, then
                        // bushes, grasses and vines, ending with RUNICROW and RESIN_SPOUT.
                        output.accept(ModBlocks.ERE_ORE.get());
                        output.accept(ModBlocks.ERE_DEEPSLATE_ORE.get());
                        output.accept(ModBlocks.PALADIUM_ORE.get());
                        output.accept(ModBlocks.CAST_IRON.get());
                        output.accept(ModBlocks.PALADIUM_BLOCK.get());
                        output.accept(ModBlocks.ElRICHE_LOG.get());
                        output.accept(ModBlocks.ElRICHE_TORCH.get());
                        output.accept(ModBlocks.ELRICHE_CINDER_GRASS.get());
                        output.accept(ModBlocks.ElRICHE_BOOKSHELF.get());
                        output.accept(ModBlocks.REINFORCED_GLASS.get());
                        output.accept(ModBlocks.REINFORCED_GLASS_PANE.get());
                        output.accept(ModBlocks.ElRICHE_WOOD.get());
                        output.accept(ModBlocks.STRIPPED_ElRICHE_LOG.get());
                        output.accept(ModBlocks.STRIPPED_ElRICHE_WOOD.get());
                        output.accept(ModBlocks.ElRICHE_PLANKS.get());
                        output.accept(ModBlocks.ElRICHE_SAPLING.get());
                        output.accept(ModBlocks.ElRICHE_LEAVES.get());
                        output.accept(ModBlocks.ElRICHE_STAIRS.get());
                        output.accept(ModBlocks.ElRICHE_SLAB.get());
                        output.accept(ModBlocks.ElRICHE_PRESSURE_PLATE.get());
                        output.accept(ModBlocks.ElRICHE_BUTTON.get());
                        output.accept(ModBlocks.ElRICHE_FENCE.get());
                        output.accept(ModBlocks.ElRICHE_FENCE_GATE.get());
                        output.accept(ModBlocks.ElRICHE_WALL.get());
                        output.accept(ModBlocks.ElRICHE_DOOR.get());
                        output.accept(ModBlocks.ElRICHE_TRAP_DOOR.get());
                        // Vine plant and fruit blocks are accepted one by one, so each of them
                        // gets its own slot.
                        output.accept(ModBlocks.BLUE_BERRY_BUSH.get());
                        output.accept(ModBlocks.ELRICHE_GRASS.get());
                        output.accept(ModBlocks.ELRICHE_VINE.get());
                        output.accept(ModBlocks.GRAPE_VINE.get());
                        output.accept(ModBlocks.GRAPE_VINE_FRUIT.get());
                        output.accept(ModBlocks.GRAPE_VINE_PLANT.get());
                        output.accept(ModBlocks.ELRICHE_SHORT_GRASS.get());
                        output.accept(ModBlocks.ELRICHE_VINE_PLANT.get());
                        output.accept(ModBlocks.ELRICHE_VINE_FRUIT.get());
                        output.accept(ModBlocks.RUNICROW.get());
                        output.accept(ModBlocks.RESIN_SPOUT.get());
                    }).build());

    /**
     * The food tab uses cheese as its icon, and cheese is also listed in it.
     */
    public static final Supplier<CreativeModeTab> RAVENBORNE_FOOD_TAB = CREATIVE_MODE_TAB.register("ravenborne_food_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.CHEESE.get()))
                    .title(Component.translatable("creativetab.ravenborne.ravenborne_foods"))
                    .displayItems((itemDisplayParameters, output) -> {
                        // Slot order runs berries, bread roll, cheese, grape, chalice, wine; no
                        // sorting is applied, so new foods go where they should appear.
                        output.accept(ModItems.BLUE_BERRIES.get());
                        output.accept(ModItems.BREAD_ROLL.get());
                        output.accept(ModItems.CHEESE.get());
                        output.accept(ModItems.GRAPE.get());
                        output.accept(ModItems.WARLORDS_CHALICE.get());
                        output.accept(ModItems.GRAPE_WINE.get());
                    }).build());

    /**
     * Call this once with an event bus during mod setup, or none of the four tabs is registered.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
