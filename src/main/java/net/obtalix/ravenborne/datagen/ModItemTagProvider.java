/*
 * Generates the mod's item tag files. Each ere tool joins the vanilla tag for its tool kind, the
 * elriche bow joins the bow-enchantable tag, and the items of the elriche log, wood and planks
 * blocks join the burnable-log and planks tags. The constructor passes the block-tag lookup future
 * on to the base class, which uses it to copy block tags.
 */
package net.obtalix.ravenborne.datagen;

import java.util.concurrent.CompletableFuture;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.item.ModItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModItemTagProvider extends ItemTagsProvider {
    public ModItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, blockTags, "ravenborne", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Membership in these vanilla tool tags is what lets the game treat each item as a sword,
        // pickaxe and so on.
        tag(ItemTags.SWORDS).add(ModItems.ERE_SWORD.get());

        tag(ItemTags.PICKAXES).add(ModItems.ERE_PICKAXE.get());
        tag(ItemTags.SHOVELS).add(ModItems.ERE_SHOVEL.get());
        tag(ItemTags.HOES).add(ModItems.ERE_HOE.get());
        tag(ItemTags.AXES).add(ModItems.ERE_AXE.get());

        tag(ItemTags.BOW_ENCHANTABLE).add(ModItems.ELRICHE_BOW.get());

        // asItem turns each block into its block item. A block without an item would yield air
        // instead.
        tag(ItemTags.LOGS_THAT_BURN).add(ModBlocks.ElRICHE_LOG.get().asItem())
                .add(ModBlocks.ElRICHE_WOOD.get().asItem())
                .add(ModBlocks.STRIPPED_ElRICHE_LOG.get().asItem())
                .add(ModBlocks.STRIPPED_ElRICHE_WOOD.get().asItem());

        tag(ItemTags.PLANKS).add(ModBlocks.ElRICHE_PLANKS.get().asItem());
    }
}
