/*
 * Declares the mod's blocks as deferred entries in one Blocks register under the ravenborne
 * namespace, and gives most of them a matching BlockItem in ModItems.ITEMS. Each entry holds a
 * supplier, so no block object exists until NeoForge fires registration after register(eventBus)
 * has attached BLOCKS to the mod bus. Entries made through registerBlock get an item of the same
 * name. Entries made straight through BLOCKS.register get none here, and the torch pair gets one
 * shared item in the static block. Small helpers build fresh Properties for the wood, plant, vine,
 * torch and bud families.
 */
package net.obtalix.ravenborne.block;

import java.util.function.Supplier;

import net.obtalix.ravenborne.block.custom.BlueBerryBushBlock;
import net.obtalix.ravenborne.block.custom.BuddingOkitaBlock;
import net.obtalix.ravenborne.block.custom.EreCoreLightBlock;
import net.obtalix.ravenborne.block.custom.ResinCauldronBlock;
import net.obtalix.ravenborne.block.custom.ResinSpoutBlock;
import net.obtalix.ravenborne.block.custom.RunicrowBlock;
import net.obtalix.ravenborne.fluid.ModFluids;
import net.obtalix.ravenborne.item.ModItems;
import net.obtalix.ravenborne.worldgen.tree.ModTreeGrowers;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TallGrassBlock;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    /**
     * Every block below goes through this register, so its id is ravenborne:<name>; an entry's
     * get() only works after registration has run.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("ravenborne");

    // === Ores and Metal ===

    public static final DeferredBlock<Block> ERE_ORE = registerBlock("ere_ore",
            () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops().sound(SoundType.STONE)));
    /**
     * Two-argument strength sets hardness and blast resistance apart: 4.5 to mine, 3 against
     * explosions. The one-argument form, as on ERE_ORE, uses the same value for both.
     */
    public static final DeferredBlock<Block> ERE_DEEPSLATE_ORE = registerBlock("ere_deepslate_ore",
            () -> new Block(BlockBehaviour.Properties.of().strength(4.5f, 3f).requiresCorrectToolForDrops().sound(SoundType.STONE)));
    public static final DeferredBlock<Block> PALADIUM_ORE = registerBlock("paladium_ore",
            () -> new Block(BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops().sound(SoundType.STONE)));
    /**
     * Hardness 5 and blast resistance 6, the same pair used for PALADIUM_BLOCK below.
     */
    public static final DeferredBlock<Block> CAST_IRON = registerBlock("cast_iron",
            () -> new Block(BlockBehaviour.Properties.of().strength(5f, 6f).requiresCorrectToolForDrops().sound(SoundType.METAL)));
    public static final DeferredBlock<Block> PALADIUM_BLOCK = registerBlock("paladium_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(5f, 6f).requiresCorrectToolForDrops().sound(SoundType.METAL)));

    // === Okita Geode ===

    public static final DeferredBlock<Block> OKITA_BLOCK = registerBlock("okita_block",
            () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_PURPLE).strength(1.5f)
                    .requiresCorrectToolForDrops().sound(SoundType.AMETHYST)));
    /**
     * randomTicks() is required here, since BuddingOkitaBlock does all of its growing in
     * randomTick. DESTROY makes a piston break the block instead of moving it.
     */
    public static final DeferredBlock<Block> BUDDING_OKITA = registerBlock("budding_okita",
            () -> new BuddingOkitaBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_PURPLE).strength(1.5f)
                    .requiresCorrectToolForDrops().sound(SoundType.AMETHYST).pushReaction(PushReaction.DESTROY).randomTicks()));
    public static final DeferredBlock<Block> CINDERSTONE = registerBlock("cinderstone",
            () -> new Block(BlockBehaviour.Properties.of().strength(1.5f, 6f).requiresCorrectToolForDrops()));
    /**
     * The two floats are the bud's height and its inset from the block edge, which give the hit
     * box; okitaBud(5) makes the cluster the brightest stage.
     */
    public static final DeferredBlock<Block> OKITA_CLUSTER = registerBlock("okita_cluster",
            () -> new AmethystClusterBlock(7f, 3f, okitaBud(5)));
    /**
     * The three bud stages use BLOCKS.register directly, so none of them gets a BlockItem; only
     * the cluster above has one.
     */
    public static final DeferredBlock<Block> SMALL_OKITA_BUD = BLOCKS.register("small_okita_bud",
            () -> new AmethystClusterBlock(3f, 4f, okitaBud(1)));
    public static final DeferredBlock<Block> MEDIUM_OKITA_BUD = BLOCKS.register("medium_okita_bud",
            () -> new AmethystClusterBlock(4f, 3f, okitaBud(2)));
    public static final DeferredBlock<Block> LARGE_OKITA_BUD = BLOCKS.register("large_okita_bud",
            () -> new AmethystClusterBlock(5f, 3f, okitaBud(4)));

    // === Glass ===

    public static final DeferredBlock<Block> REINFORCED_GLASS = registerBlock("reinforced_glass",
            () -> new Block(BlockBehaviour.Properties.of().strength(5f, 1200f).sound(SoundType.GLASS).noOcclusion()));
    /**
     * IronBarsBlock gives the pane its thin connecting shape. Both glass blocks take 1200 blast
     * resistance while keeping a hardness of 5.
     */
    public static final DeferredBlock<Block> REINFORCED_GLASS_PANE = registerBlock("reinforced_glass_pane",
            () -> new IronBarsBlock(BlockBehaviour.Properties.of().strength(5f, 1200f).sound(SoundType.GLASS).noOcclusion()));

    // === Elriche Wood ===

    public static final DeferredBlock<Block> ElRICHE_LOG = registerBlock("elriche_log",
            () -> new RotatedPillarBlock(wood()));
    /**
     * RotatedPillarBlock stores an axis, so logs and wood can lie along X, Y or Z depending on the
     * face they are placed against.
     */
    public static final DeferredBlock<Block> ElRICHE_WOOD = registerBlock("elriche_wood",
            () -> new RotatedPillarBlock(wood()));
    public static final DeferredBlock<Block> STRIPPED_ElRICHE_LOG = registerBlock("stripped_elriche_log",
            () -> new RotatedPillarBlock(wood()));
    public static final DeferredBlock<Block> STRIPPED_ElRICHE_WOOD = registerBlock("stripped_elriche_wood",
            () -> new RotatedPillarBlock(wood()));
    /**
     * Calling strength on the fresh Properties from wood() replaces its hardness of 2 with 2 to
     * mine and 3 against explosions.
     */
    public static final DeferredBlock<Block> ElRICHE_PLANKS = registerBlock("elriche_planks",
            () -> new Block(wood().strength(2f, 3f)));
    public static final DeferredBlock<Block> ElRICHE_BOOKSHELF = registerBlock("elriche_bookshelf",
            () -> new Block(wood().strength(1.5f)));
    public static final DeferredBlock<Block> ElRICHE_LEAVES = registerBlock("elriche_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).strength(0.2f)
                    .sound(SoundType.GRASS).noOcclusion()));
    /**
     * plant() does not turn on random ticks, so randomTicks() is added here; without it the
     * sapling would never grow into the ELRICHE tree.
     */
    public static final DeferredBlock<Block> ElRICHE_SAPLING = registerBlock("elriche_sapling",
            () -> new SaplingBlock(ModTreeGrowers.ELRICHE, plant().randomTicks()));

    /**
     * The planks' get() sits inside the supplier, so it runs during registration, after the planks
     * entry registered earlier in this class has been created.
     */
    public static final DeferredBlock<Block> ElRICHE_STAIRS = registerBlock("elriche_stairs",
            () -> new StairBlock(ModBlocks.ElRICHE_PLANKS.get().defaultBlockState(), wood().strength(2f, 3f)));
    public static final DeferredBlock<Block> ElRICHE_SLAB = registerBlock("elriche_slab",
            () -> new SlabBlock(wood().strength(2f, 3f)));
    /**
     * Oak's block set type gives the plate its wood sounds and its activation rules; noCollission
     * lets entities stand inside it.
     */
    public static final DeferredBlock<Block> ElRICHE_PRESSURE_PLATE = registerBlock("elriche_pressure_plate",
            () -> new PressurePlateBlock(BlockSetType.OAK, wood().strength(0.5f).noCollission()));
    /**
     * The button stays pressed for 30 ticks, which is 1.5 seconds at 20 ticks per second.
     */
    public static final DeferredBlock<Block> ElRICHE_BUTTON = registerBlock("elriche_button",
            () -> new ButtonBlock(BlockSetType.OAK, 30, wood().strength(0.5f).noCollission()));
    public static final DeferredBlock<Block> ElRICHE_FENCE = registerBlock("elriche_fence",
            () -> new FenceBlock(wood().strength(2f, 3f)));
    /**
     * WoodType.OAK sets the gate's open and close sounds.
     */
    public static final DeferredBlock<Block> ElRICHE_FENCE_GATE = registerBlock("elriche_fence_gate",
            () -> new FenceGateBlock(WoodType.OAK, wood().strength(2f, 3f)));
    public static final DeferredBlock<Block> ElRICHE_WALL = registerBlock("elriche_wall",
            () -> new WallBlock(wood().strength(2f, 3f)));
    /**
     * noOcclusion stops the door's cutout texture from hiding the faces of neighbouring blocks.
     */
    public static final DeferredBlock<Block> ElRICHE_DOOR = registerBlock("elriche_door",
            () -> new DoorBlock(BlockSetType.OAK, wood().strength(3f).noOcclusion()));
    public static final DeferredBlock<Block> ElRICHE_TRAP_DOOR = registerBlock("elriche_trapdoor",
            () -> new TrapDoorBlock(BlockSetType.OAK, wood().strength(3f).noOcclusion()));

    /**
     * Both torch blocks skip registerBlock, so neither gets an automatic BlockItem; the static
     * block below makes one item that places either form.
     */
    public static final DeferredBlock<Block> ElRICHE_TORCH = BLOCKS.register("elriche_torch",
            () -> new TorchBlock(ParticleTypes.FLAME, torch()));
    /**
     * dropsLike makes the wall torch use the standing torch's loot, so breaking either one gives
     * the same drop.
     */
    public static final DeferredBlock<Block> ElRICHE_WALL_TORCH = BLOCKS.register("elriche_wall_torch",
            () -> new WallTorchBlock(ParticleTypes.FLAME, torch().dropsLike(ModBlocks.ElRICHE_TORCH.get())));

    static {
        // StandingAndWallBlockItem with Direction.DOWN places the standing torch on a floor and
        // the wall torch on a side face. The item is registered under the standing torch's name,
        // elriche_torch.
        ModItems.ITEMS.register("elriche_torch", () -> new StandingAndWallBlockItem(ElRICHE_TORCH.get(), ElRICHE_WALL_TORCH.get(),
                new Item.Properties(), Direction.DOWN));
    }

    // === Plants ===

    public static final DeferredBlock<Block> ELRICHE_GRASS = registerBlock("elriche_grass",
            () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.GRASS).strength(0.6f).sound(SoundType.GRASS)));
    /**
     * replaceable() lets a player place a block straight into the grass's space, as with vanilla
     * short grass.
     */
    public static final DeferredBlock<Block> ELRICHE_SHORT_GRASS = registerBlock("elriche_short_grass",
            () -> new TallGrassBlock(plant().replaceable()));
    public static final DeferredBlock<Block> ELRICHE_CINDER_GRASS = registerBlock("elriche_cinder_grass",
            () -> new TallGrassBlock(plant().replaceable()));
    /**
     * No BlockItem is made for the bush. randomTicks lets the inherited sweet berry logic advance
     * its AGE.
     */
    public static final DeferredBlock<Block> BLUE_BERRY_BUSH = BLOCKS.register("blue_berry_bush",
            () -> new BlueBerryBushBlock(plant().randomTicks().sound(SoundType.SWEET_BERRY_BUSH)));
    /**
     * noLootTable means breaking this plant drops nothing, and the same holds for both pond
     * violets below.
     */
    public static final DeferredBlock<Block> FREAKYBUSH = BLOCKS.register("freakybush",
            () -> new TallGrassBlock(plant().noLootTable()));
    public static final DeferredBlock<Block> POND_VIOLET = BLOCKS.register("pond_violet",
            () -> new TallGrassBlock(plant().noLootTable()));
    /**
     * DoublePlantBlock occupies two stacked blocks, each with its own upper or lower half state.
     */
    public static final DeferredBlock<Block> POND_LONG_VIOLET = BLOCKS.register("pond_long_violet",
            () -> new DoublePlantBlock(plant().noLootTable()));

    // === Vines ===

    public static final DeferredBlock<Block> ELRICHE_VINE = registerBlock("elriche_vine",
            () -> new Block(vine()));
    /**
     * Each vine entry is a plain Block with vine() properties; no hanging or growth logic is
     * attached in this class.
     */
    public static final DeferredBlock<Block> ELRICHE_VINE_PLANT = registerBlock("elriche_vine_plant",
            () -> new Block(vine()));
    public static final DeferredBlock<Block> ELRICHE_VINE_FRUIT = registerBlock("elriche_vine_fruit",
            () -> new Block(vine()));
    public static final DeferredBlock<Block> GRAPE_VINE = registerBlock("grape_vine",
            () -> new Block(vine()));
    public static final DeferredBlock<Block> GRAPE_VINE_PLANT = registerBlock("grape_vine_plant",
            () -> new Block(vine()));
    public static final DeferredBlock<Block> GRAPE_VINE_FRUIT = registerBlock("grape_vine_fruit",
            () -> new Block(vine()));

    // === Fluid ===

    public static final DeferredBlock<LiquidBlock> CINDER_WATER_BLOCK = BLOCKS.register("cinder_water_block",
            () -> new LiquidBlock(ModFluids.CINDER_WATER.get(), BlockBehaviour.Properties.of().mapColor(MapColor.WATER)
                    .replaceable().noCollission().strength(100f).pushReaction(PushReaction.DESTROY).noLootTable()));

    // === Special ===

    public static final DeferredBlock<Block> ERE_CORE_LIGHT = BLOCKS.register("ere_core_light",
            () -> new EreCoreLightBlock(BlockBehaviour.Properties.of().replaceable().noCollission().strength(-1f, 3600000f)
                    .lightLevel(EreCoreLightBlock.LIGHT_EMISSION).noLootTable()));
    /**
     * noOcclusion keeps the custom-rendered runicrow from blanking the faces of neighbouring
     * blocks.
     */
    public static final DeferredBlock<Block> RUNICROW = registerBlock("runicrow",
            () -> new RunicrowBlock(BlockBehaviour.Properties.of().strength(4f).requiresCorrectToolForDrops().noOcclusion()));
    /**
     * Built on wood(), so the spout has wood sound and map colour, with hardness set to 2.
     */
    public static final DeferredBlock<Block> RESIN_SPOUT = registerBlock("resin_spout",
            () -> new ResinSpoutBlock(wood().strength(2f).noOcclusion()));
    public static final DeferredBlock<Block> RESIN_CAULDRON = registerBlock("resin_cauldron",
            () -> new ResinCauldronBlock(BlockBehaviour.Properties.of().strength(2f).requiresCorrectToolForDrops().noOcclusion()));

    /**
     * Each call returns a new Properties object, so a chained strength or noOcclusion on one block
     * never leaks into another.
     */
    private static BlockBehaviour.Properties wood() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).strength(2f).sound(SoundType.WOOD);
    }

    private static BlockBehaviour.Properties plant() {
        // noCollission plus instabreak make plants walk-through and broken in one hit. DESTROY
        // makes a piston break them instead of pushing them.
        return BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().instabreak()
                .sound(SoundType.GRASS).pushReaction(PushReaction.DESTROY);
    }

    private static BlockBehaviour.Properties vine() {
        // This is the same recipe as plant(), except that it uses the cave vine sound.
        return BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().instabreak()
                .sound(SoundType.CAVE_VINES).pushReaction(PushReaction.DESTROY);
    }

    private static BlockBehaviour.Properties torch() {
        // The light level is 14 for every state, one below the maximum of 15.
        return BlockBehaviour.Properties.of().noCollission().instabreak().lightLevel(state -> 14)
                .sound(SoundType.WOOD).pushReaction(PushReaction.DESTROY);
    }

    /**
     * The light value is captured in the lambda for each bud: small 1, medium 2, large 4 and
     * cluster 5, so light rises with growth.
     */
    private static BlockBehaviour.Properties okitaBud(int light) {
        return BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_PURPLE).strength(1.5f).noOcclusion()
                .sound(SoundType.AMETHYST_CLUSTER).lightLevel(state -> light).pushReaction(PushReaction.DESTROY);
    }

    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        // Registering the block first yields the DeferredBlock handle that the item supplier
        // needs.
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        // The item uses the same name as the block, so ravenborne:okita_block names both the block
        // and its item.
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> void registerBlockItem(String name, DeferredBlock<T> block) {
        // block.get() runs only when the item supplier runs, and NeoForge registers blocks before
        // items, so the block already exists by then.
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Must be called from the mod constructor, before registration events fire, or none of these
     * entries is created.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
