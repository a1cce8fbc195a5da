// Stand-in for Minecraft's Blocks: the vanilla blocks Ravenborne names, registered under minecraft:<id>.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    /**
     * A plain Block, where Minecraft's air is an AirBlock with an invisible render shape.
     */
    public static final Block AIR = register("air", new Block(Properties.of().air().replaceable().noCollission().noLootTable()));
    /**
     * One strength value only; Minecraft gives stone hardness 1.5 but blast resistance 6, and it
     * needs the right tool for its drops.
     */
    public static final Block STONE = register("stone", solid(1.5F));
    public static final Block GRASS_BLOCK = register("grass_block", solid(0.6F));
    public static final Block DIRT = register("dirt", solid(0.5F));
    public static final Block COARSE_DIRT = register("coarse_dirt", solid(0.5F));
    public static final Block PODZOL = register("podzol", solid(0.5F));
    public static final Block FARMLAND = register("farmland", solid(0.6F));
    public static final Block SAND = register("sand", solid(0.5F));
    public static final Block GRAVEL = register("gravel", solid(0.6F));
    public static final Block CLAY = register("clay", solid(0.6F));
    public static final Block MOSS_BLOCK = register("moss_block", solid(0.1F));
    public static final Block CALCITE = register("calcite", solid(0.75F));
    public static final Block COAL_ORE = register("coal_ore", solid(3.0F));
    public static final Block IRON_ORE = register("iron_ore", solid(3.0F));
    public static final Block COPPER_ORE = register("copper_ore", solid(3.0F));
    public static final Block GOLD_ORE = register("gold_ore", solid(3.0F));
    public static final Block REDSTONE_ORE = register("redstone_ore", solid(3.0F));
    public static final Block LAPIS_ORE = register("lapis_ore", solid(3.0F));
    public static final Block DIAMOND_ORE = register("diamond_ore", solid(3.0F));
    public static final Block CAULDRON = register("cauldron", new Block(Properties.of().strength(2.0F).noOcclusion()));
    public static final Block SHORT_GRASS = register("short_grass", new TallGrassBlock(plant()));
    public static final Block TALL_GRASS = register("tall_grass", new DoublePlantBlock(plant()));
    public static final LiquidBlock WATER = register("water", new LiquidBlock(Fluids.WATER,
            Properties.of().replaceable().noCollission().strength(100.0F).noLootTable()));
    // Seagrass stands on sturdy ground and keeps the water it grows in.
    public static final Block SEAGRASS = register("seagrass", new TallGrassBlock(plant()) {
        // Minecraft's seagrass also refuses to stand on a magma block.
        @Override
        protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) { return state.isFaceSturdy(level, pos, Direction.UP); }

        @Override
        protected FluidState getFluidState(BlockState state) { return Fluids.WATER.getSource(false); }
    });
    public static final Block TALL_SEAGRASS = register("tall_seagrass", new DoublePlantBlock(plant()) {
        @Override
        protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) { return state.isFaceSturdy(level, pos, Direction.UP); }

        @Override
        protected FluidState getFluidState(BlockState state) { return Fluids.WATER.getSource(false); }
    });
    // Fire needs a sturdy block below.
    public static final Block FIRE = register("fire", new Block(plant().lightLevel(state -> 15).noLootTable()) {
        @Override
        protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
            // Minecraft's fire also survives without a sturdy floor when a neighbouring block is
            // flammable.
            return level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP);
        }
    });

    private static Block solid(float strength) { return new Block(Properties.of().strength(strength)); }

    private static Properties plant() { return Properties.of().replaceable().noCollission().instabreak(); }

    private static <T extends Block> T register(String id, T block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block);
    }
}
