// Stand-in for Minecraft's ItemTags: the item tags the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> AXES = vanilla("axes");
    public static final TagKey<Item> BOW_ENCHANTABLE = vanilla("enchantable/bow");
    public static final TagKey<Item> HOES = vanilla("hoes");
    public static final TagKey<Item> LOGS_THAT_BURN = vanilla("logs_that_burn");
    public static final TagKey<Item> PICKAXES = vanilla("pickaxes");
    public static final TagKey<Item> PLANKS = vanilla("planks");
    public static final TagKey<Item> SHOVELS = vanilla("shovels");
    public static final TagKey<Item> SWORDS = vanilla("swords");
    public static final TagKey<Item> WOLF_FOOD = vanilla("wolf_food");

    private ItemTags() {}

    private static TagKey<Item> vanilla(String name) {
        return create(ResourceLocation.withDefaultNamespace(name));
    }

    public static TagKey<Item> create(ResourceLocation name) {
        return TagKey.create(Registries.ITEM, name);
    }
}
