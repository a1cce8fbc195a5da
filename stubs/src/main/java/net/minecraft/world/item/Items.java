// Stand-in for Minecraft's Items: the vanilla items Ravenborne names, registered as minecraft:<id>.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    private static final Set<String> NO_ITEM = Set.of("water", "lava", "fire", "tall_seagrass");
    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    public static final Item BLAZE_ROD = register("blaze_rod", new Item(new Item.Properties()));
    public static final Item BONE = register("bone", new Item(new Item.Properties()));
    public static final Item WHEAT_SEEDS = register("wheat_seeds", new Item(new Item.Properties()));
    public static final Item BOOK = register("book", new Item(new Item.Properties()));
    public static final Item BUCKET = register("bucket", new Item(new Item.Properties().stacksTo(16)));
    public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new PickaxeItem(Tiers.IRON,
            new Item.Properties().attributes(PickaxeItem.createAttributes(Tiers.IRON, 1.0F, -2.8F))));
    public static final Item CARROT = register("carrot", food(3, 0.6F));
    public static final Item POTATO = register("potato", food(1, 0.3F));
    public static final Item SWEET_BERRIES = register("sweet_berries", food(2, 0.1F));
    /**
     * Unlike the game's rotten flesh, this food gives no chance of Hunger.
     */
    public static final Item ROTTEN_FLESH = register("rotten_flesh", food(4, 0.1F));

    static {
        // every other vanilla block gets its BlockItem of the same id, but those the game gives none
        for (Block block : BuiltInRegistries.BLOCK.stream().toList()) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            if (id.getNamespace().equals("minecraft") && !Item.BY_BLOCK.containsKey(block)
                    && !NO_ITEM.contains(id.getPath()) && !id.getPath().contains("wall_")) {
                // Each block gets a plain BlockItem, where the game uses other classes for some,
                // such as torches, which pick a standing or wall block.
                register(id.getPath(), new BlockItem(block, new Item.Properties()));
            }
        }
    }

    private static Item food(int nutrition, float saturation) {
        return new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturation).build()));
    }

    private static Item register(String id, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), item);
    }
}
