/*
 * Builds the block loot tables for data generation. generate registers one table per block, either
 * through vanilla helpers (drop itself, no drop, door, slab, ore, leaves) or through hand-built
 * tables for the okita cluster, blue berry bush and bookshelf. Fortune bonuses come from the
 * enchantment registry reached through the inherited registries lookup. getKnownBlocks tells the
 * base class which blocks must receive a table, so every entry in ModBlocks.BLOCKS needs a
 * matching call in generate.
 */
package net.obtalix.ravenborne.datagen;

import java.util.Set;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.item.ModItems;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * Subclass of the vanilla block loot sub-provider, filling its table map from generate.
 */
public class ModBlockLootTableProvider extends BlockLootSubProvider {
    protected ModBlockLootTableProvider(HolderLookup.Provider registries) {
        // The empty set means no item is marked as explosion resistant, and all feature flags are
        // enabled for the generated tables.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        // Each dropSelf table gives back one of the block's own item when it is broken, with
        // survival of explosions applied by the helper.
        dropSelf(ModBlocks.ElRICHE_TRAP_DOOR.get());
        dropSelf(ModBlocks.ElRICHE_BUTTON.get());
        dropSelf(ModBlocks.ElRICHE_FENCE.get());
        dropSelf(ModBlocks.ElRICHE_FENCE_GATE.get());
        dropSelf(ModBlocks.ElRICHE_PRESSURE_PLATE.get());
        dropSelf(ModBlocks.ELRICHE_CINDER_GRASS.get());
        dropSelf(ModBlocks.CAST_IRON.get());
        dropSelf(ModBlocks.PALADIUM_BLOCK.get());
        dropSelf(ModBlocks.RUNICROW.get());
        dropSelf(ModBlocks.RESIN_SPOUT.get());
        dropSelf(ModBlocks.RESIN_CAULDRON.get());

        dropSelf(ModBlocks.OKITA_BLOCK.get());
        dropSelf(ModBlocks.BUDDING_OKITA.get());
        dropSelf(ModBlocks.CINDERSTONE.get());

        // noDrop gives an empty table, so the glass panes, okita buds and vines below drop nothing
        // at all.
        add(ModBlocks.REINFORCED_GLASS.get(),
                block -> noDrop());
        add(ModBlocks.REINFORCED_GLASS_PANE.get(),
                block -> noDrop());

        add(ModBlocks.SMALL_OKITA_BUD.get(),
                block -> noDrop());
        add(ModBlocks.MEDIUM_OKITA_BUD.get(),
                block -> noDrop());
        add(ModBlocks.LARGE_OKITA_BUD.get(),
                block -> noDrop());

        dropSelf(ModBlocks.ElRICHE_STAIRS.get());
        dropSelf(ModBlocks.ElRICHE_WALL.get());

        // The door table drops an item only from the lower half, so breaking a two-block door
        // yields one door.
        this.add(ModBlocks.ElRICHE_DOOR.get(), block -> createDoorTable(ModBlocks.ElRICHE_DOOR.get()));
        // The slab table drops two slabs when the broken state is a double slab, and one
        // otherwise.
        this.add(ModBlocks.ElRICHE_SLAB.get(), block -> createSlabItemTable(ModBlocks.ElRICHE_SLAB.get()));

        // createOreDrop gives the ore block itself with Silk Touch; otherwise it drops ERE, with
        // Fortune's ore bonus and explosion decay applied.
        add(ModBlocks.ERE_ORE.get(),
                block -> createOreDrop(ModBlocks.ERE_ORE.get(), ModItems.ERE.get()));

        // lookupOrThrow throws if the enchantment registry is absent from the lookup, which stops
        // the data run.
        HolderLookup.RegistryLookup<Enchantment> enchantment = this.registries.lookupOrThrow(Registries.ENCHANTMENT);

        // Silk Touch returns the cluster block; otherwise 2 to 4 gems are rolled and then
        // multiplied by Fortune's ore factor, so with Fortune III a roll of 3 can become anything
        // from 3 to 12.
        add(ModBlocks.OKITA_CLUSTER.get(), block -> createSilkTouchDispatchTable(block,
                applyExplosionDecay(block,
                        LootItem.lootTableItem(ModItems.OKITA_GEM.get())
                                // 2-4 gemme base
                                .apply(SetItemCountFunction.setCount(
                                        UniformGenerator.between(2.0F, 4.0F)))
                                // Scala con Fortune
                                .apply(ApplyBonusCount.addOreBonusCount(enchantment.getOrThrow(Enchantments.FORTUNE)))
                )));

        add(ModBlocks.ERE_DEEPSLATE_ORE.get(),
                block -> createOreDrop(ModBlocks.ERE_DEEPSLATE_ORE.get(), ModItems.ERE.get()));

        // Paladium ore drops the WEATHERED_PALADIUM_ORE item, following the same Silk Touch and
        // Fortune rules as the ERE ores.
        add(ModBlocks.PALADIUM_ORE.get(),
                block -> createOreDrop(ModBlocks.PALADIUM_ORE.get(), ModItems.WEATHERED_PALADIUM_ORE.get()));

        add(ModBlocks.GRAPE_VINE_FRUIT.get(),
                block -> noDrop());
        add(ModBlocks.GRAPE_VINE.get(),
                block -> noDrop());
        add(ModBlocks.GRAPE_VINE_PLANT.get(),
                block -> noDrop());
        add(ModBlocks.ELRICHE_VINE_PLANT.get(),
                block -> noDrop());
        add(ModBlocks.ELRICHE_VINE.get(),
                block -> noDrop());
        add(ModBlocks.ELRICHE_VINE_FRUIT.get(),
                block -> noDrop());

        //Trees
        this.dropSelf(ModBlocks.ElRICHE_LOG.get());
        this.dropSelf(ModBlocks.ElRICHE_WOOD.get());
        this.dropSelf(ModBlocks.STRIPPED_ElRICHE_LOG.get());
        this.dropSelf(ModBlocks.STRIPPED_ElRICHE_WOOD.get());
        this.dropSelf(ModBlocks.ElRICHE_PLANKS.get());
        this.dropSelf(ModBlocks.ElRICHE_SAPLING.get());
        this.dropSelf(ModBlocks.ELRICHE_SHORT_GRASS.get());
        this.dropSelf(ModBlocks.ELRICHE_GRASS.get());
        this.dropSelf(ModBlocks.ElRICHE_TORCH.get());

        // Leaves drop themselves with Silk Touch or shears; otherwise they roll for the sapling at
        // the normal leaf chances, which Fortune raises, plus occasional sticks.
        this.add(ModBlocks.ElRICHE_LEAVES.get(),
                block -> createLeavesDrops(block, ModBlocks.ElRICHE_SAPLING.get(), NORMAL_LEAVES_SAPLING_CHANCES));


        // This is a second lookup of the same enchantment registry taken at the start of generate;
        // both give the same Fortune holder.
        HolderLookup.RegistryLookup<Enchantment> lookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);

        // Both pools sit inside one table with explosion decay, and each checks the exact AGE
        // value, so ages 0 and 1 match neither pool and drop nothing. The uniform bonus adds 0 to
        // the Fortune level: at age 3 with Fortune II, 2 to 3 berries become 2 to 5.
        this.add(ModBlocks.BLUE_BERRY_BUSH.get(), block ->
                applyExplosionDecay(block, LootTable.lootTable()

                        // ── Pool 1: BLUE_BERRIES a age == 3 ─────
                        .withPool(LootPool.lootPool()
                                // Raccogli solo se age == 3 (completamente cresciuto)
                                .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.BLUE_BERRY_BUSH.get())
                                        .setProperties(StatePropertiesPredicate.Builder.properties()
                                                .hasProperty(SweetBerryBushBlock.AGE, 3)))
                                .add(LootItem.lootTableItem(ModItems.BLUE_BERRIES.get()))
                                // Quantità: 2-3 base + Fortune
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0F, 3.0F)))
                                .apply(ApplyBonusCount.addUniformBonusCount(lookup.getOrThrow(Enchantments.FORTUNE)))
                        )

                        // ── Pool 2: BLUE_BERRIES anche a age == 2 ─────────────────
                        .withPool(LootPool.lootPool()
                                // Raccolta anche parziale
                                .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(ModBlocks.BLUE_BERRY_BUSH.get())
                                        .setProperties(StatePropertiesPredicate.Builder.properties()
                                                .hasProperty(SweetBerryBushBlock.AGE, 2)))
                                .add(LootItem.lootTableItem(ModItems.BLUE_BERRIES.get()))
                                // Quantità ridotta: 1-2 + Fortune
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F)))
                                .apply(ApplyBonusCount.addUniformBonusCount(lookup.getOrThrow(Enchantments.FORTUNE)))
                        )
        ));


        // Without Silk Touch, the bookshelf drops exactly 3 books before Fortune, since both
        // bounds are 3; with Silk Touch it drops itself.
        this.add(ModBlocks.ElRICHE_BOOKSHELF.get(),
                block -> createMultipleOreDrops(block, Items.BOOK, 3f, 3f));
    }



    /**
     * Produces the same shape of table as createOreDrop, but with a chosen item count range;
     * minDrops and maxDrops are the bounds of the uniform roll before Fortune's ore multiplier.
     */
    protected LootTable.Builder createMultipleOreDrops(Block pBlock, Item pItem, float minDrops, float maxDrops) {
        HolderLookup.RegistryLookup<Enchantment> registrylookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        return this.createSilkTouchDispatchTable(
                pBlock,
                this.applyExplosionDecay(
                        pBlock,
                        LootItem.lootTableItem(pItem)
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(minDrops, maxDrops)))
                                .apply(ApplyBonusCount.addOreBonusCount(registrylookup.getOrThrow(Enchantments.FORTUNE)))
                )
        );
    }

    /**
     * The base class checks this list against the tables added in generate, and the data run fails
     * if a listed block has no table.
     */
    @Override
    protected Iterable<Block> getKnownBlocks() {
        // The blocks are taken straight from the ModBlocks deferred register, so adding a block
        // there also makes it required here.
        return ModBlocks.BLOCKS.getEntries().stream().map(Holder::value)::iterator;
    }
}
