/*
 * Generates the mod's block tag files during data generation. It places the elriche wood pieces,
 * ores and metal blocks in the vanilla axe and pickaxe mining tags, adds the fence, gate, wall,
 * logs, grass and vine blocks to the matching vanilla tags, and derives the two ere-tool tier tags
 * from the vanilla iron tier tags.
 */
package net.obtalix.ravenborne.datagen;

import java.util.concurrent.CompletableFuture;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.util.ModTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagProvider extends BlockTagsProvider {
    public ModBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "ravenborne", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Only the wood pieces listed here mine faster with an axe. The fence gate appears only in
        // the fence-gate tag below.
        tag(BlockTags.MINEABLE_WITH_AXE).add(ModBlocks.ElRICHE_PLANKS.get()).add(ModBlocks.ElRICHE_BOOKSHELF.get())
                .add(ModBlocks.ElRICHE_STAIRS.get()).add(ModBlocks.ElRICHE_SLAB.get()).add(ModBlocks.ElRICHE_PRESSURE_PLATE.get())
                .add(ModBlocks.ElRICHE_BUTTON.get()).add(ModBlocks.ElRICHE_FENCE.get()).add(ModBlocks.ElRICHE_WALL.get())
                .add(ModBlocks.ElRICHE_DOOR.get()).add(ModBlocks.ElRICHE_TRAP_DOOR.get());

        tag(BlockTags.FENCES).add(ModBlocks.ElRICHE_FENCE.get());
        tag(BlockTags.FENCE_GATES).add(ModBlocks.ElRICHE_FENCE_GATE.get());

        tag(BlockTags.WALLS).add(ModBlocks.ElRICHE_WALL.get());

        // This tag only makes the pickaxe the right tool. How hard a block is to mine is set by
        // the tier tags further down.
        tag(BlockTags.MINEABLE_WITH_PICKAXE).add(ModBlocks.ERE_ORE.get())
                .add(ModBlocks.PALADIUM_ORE.get()).add(ModBlocks.ERE_DEEPSLATE_ORE.get())
                .add(ModBlocks.CAST_IRON.get()).add(ModBlocks.RUNICROW.get())
                .add(ModBlocks.PALADIUM_BLOCK.get());

        tag(BlockTags.LOGS_THAT_BURN).add(ModBlocks.ElRICHE_LOG.get())
                .add(ModBlocks.ElRICHE_WOOD.get())
                .add(ModBlocks.STRIPPED_ElRICHE_LOG.get())
                .add(ModBlocks.STRIPPED_ElRICHE_WOOD.get());

        tag(BlockTags.DIRT)
                .add(ModBlocks.ELRICHE_GRASS.get());

        // Ere tools mine what iron tools can
        tag(ModTags.Blocks.NEEDS_ERE_TOOL).addTag(BlockTags.NEEDS_IRON_TOOL);
        // Starts from every block that iron tools cannot mine, then removes the ere-tool tag from
        // that set. Blocks in NEEDS_ERE_TOOL therefore remain minable with ere tools.
        tag(ModTags.Blocks.INCORRECT_FOR_ERE_TOOL).addTag(BlockTags.INCORRECT_FOR_IRON_TOOL).remove(ModTags.Blocks.NEEDS_ERE_TOOL);

        // The vine blocks of both plants, including their fruiting forms, join the vanilla
        // cave-vines tag, so vanilla checks on that tag treat them like cave vines.
        tag(BlockTags.CAVE_VINES)
                .add(ModBlocks.GRAPE_VINE_PLANT.get())
                .add(ModBlocks.GRAPE_VINE.get())
                .add(ModBlocks.GRAPE_VINE_FRUIT.get())
                .add(ModBlocks.ELRICHE_VINE_FRUIT.get())
                .add(ModBlocks.ELRICHE_VINE.get())
                .add(ModBlocks.ELRICHE_VINE_PLANT.get());
    }
}
