/*
 * Declares tag keys in the ravenborne namespace: two block tags for the ere tool tier and one item
 * tag. The keys only name tags; which blocks and items belong to them is set by data files, not by
 * this code.
 */
package net.obtalix.ravenborne.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static class Blocks {
        public static final TagKey<Block> NEEDS_ERE_TOOL = createTag("needs_ere_tool");
        public static final TagKey<Block> INCORRECT_FOR_ERE_TOOL = createTag("incorrect_for_ere_tool");

        /**
         * Each name becomes a ravenborne block tag key, so "needs_ere_tool" gives
         * ravenborne:needs_ere_tool.
         */
        private static TagKey<Block> createTag(String name) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("ravenborne", name));
        }
    }

    public static class Items {
        public static final TagKey<Item> CROWABLE_ITEMS = createTag("crowable_items");

        private static TagKey<Item> createTag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("ravenborne", name));
        }
    }
}
