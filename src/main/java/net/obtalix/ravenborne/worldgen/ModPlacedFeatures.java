/*
 * Defines the registry keys for this mod's placed features and, during data bootstrap, binds each
 * key to a configured feature plus an ordered list of placement modifiers. The key fields are
 * built by registerKey when the class loads. bootstrap then resolves each configured feature from
 * the context and passes it to register, which stores it with an immutable copy of the modifiers
 * as a PlacedFeature. Ores go through ModOrePlacement.commonOrePlacement with a count and a
 * triangular height range, while trees, plants, vines, ponds and the geode use explicit modifier
 * lists. bootstrap needs every referenced ModConfiguredFeatures key to be present in the same data
 * run.
 */
package net.obtalix.ravenborne.worldgen;

import java.util.List;

import net.obtalix.ravenborne.block.ModBlocks;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;

public class ModPlacedFeatures {
    /**
     * Every name gets the ravenborne namespace from registerKey, so this key is
     * ravenborne:ere_ore_placed. A key declared here but never passed to register in bootstrap
     * names no placed feature.
     */
    public static final ResourceKey<PlacedFeature> ERE_ORE_PLACED_KEY = registerKey("ere_ore_placed");
    public static final ResourceKey<PlacedFeature> PALADIUM_ORE_PLACED_KEY = registerKey("paladium_ore_placed");

    public static final ResourceKey<PlacedFeature> ELRICHE_PLACED_KEY = registerKey("elriche_placed");
    public static final ResourceKey<PlacedFeature> ELRICHE_GIANT_PLACED_KEY = registerKey("elriche_giant_placed");
    public static final ResourceKey<PlacedFeature> BLUE_BERRY_BUSH_PLACED_KEY = registerKey("blue_berry_bush_placed");
    public static final ResourceKey<PlacedFeature> ELRICHE_HANGING_VINES_PLACED_KEY = registerKey("elriche_hanging_vines_placed");
    public static final ResourceKey<PlacedFeature> GRAPE_HANGING_VINES_PLACED_KEY = registerKey("grape_hanging_vines_placed");
    public static final ResourceKey<PlacedFeature> ELRICHE_POND_PLACED_KEY = registerKey("elriche_pond_placed");
    public static final ResourceKey<PlacedFeature> ELRICHE_SHORT_GRASS_PLACED_KEY = registerKey("elriche_short_grass_placed");
    public static final ResourceKey<PlacedFeature> ELRICHE_SHORT_GRASS_PATCH_PLACED_KEY = registerKey("elriche_short_grass_patch_placed");

    public static final ResourceKey<PlacedFeature> ELRICHE_COAL_ORE_PLACED_KEY = registerKey("elriche_coal_ore_placed");
    public static final ResourceKey<PlacedFeature> ELRICHE_IRON_ORE_PLACED_KEY = registerKey("elriche_iron_ore_placed");
    public static final ResourceKey<PlacedFeature> ELRICHE_COPPER_ORE_PLACED_KEY = registerKey("elriche_copper_ore_placed");
    public static final ResourceKey<PlacedFeature> ELRICHE_GOLD_ORE_PLACED_KEY = registerKey("elriche_gold_ore_placed");
    public static final ResourceKey<PlacedFeature> ELRICHE_REDSTONE_ORE_PLACED_KEY = registerKey("elriche_redstone_ore_placed");
    public static final ResourceKey<PlacedFeature> ELRICHE_LAPIS_ORE_PLACED_KEY = registerKey("elriche_lapis_ore_placed");
    public static final ResourceKey<PlacedFeature> ELRICHE_DIAMOND_ORE_PLACED_KEY = registerKey("elriche_diamond_ore_placed");

    public static final ResourceKey<PlacedFeature> OKITA_GEODE_PLACED_KEY = registerKey("okita_geode_placed");

    public static final ResourceKey<PlacedFeature> ELRICHE_POND_VEGETATION_PLACED_KEY = registerKey("elriche_pond_vegetation_placed");
    public static final ResourceKey<PlacedFeature> ELRICHE_UNDERWATER_VEGETATION_PLACED_KEY = registerKey("elriche_underwater_vegetation_placed");

    /**
     * Each key is registered once. Modifiers in every list run in order, and each step turns the
     * incoming positions into zero or more positions for the next step.
     */
    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        // getOrThrow on this getter throws if a configured feature key has not been registered, so
        // a renamed or missing configured feature stops the whole bootstrap.
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        // One attempt per chunk is spread to a random x/z inside the chunk and raised to the
        // WORLD_SURFACE heightmap. BiomeFilter then drops it unless the biome at that spot lists
        // this placed feature.
        register(context, ELRICHE_POND_VEGETATION_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELRICHE_POND_VEGETATION_KEY),
                List.of(CountPlacement.of(1), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_WORLD_SURFACE, BiomeFilter.biome()));

        // Both ores pass 12 with a triangle from -64 to 80, which peaks at the midpoint (-64 + 80)
        // / 2 = 8. Veins are densest near y 8 and thin out toward both ends.
        register(context, ERE_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.OVERWORLD_ERE_ORE_KEY),
                ModOrePlacement.commonOrePlacement(12, HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(80))));
        register(context, PALADIUM_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.OVERWORLD_PALADIUM_ORE_KEY),
                ModOrePlacement.commonOrePlacement(12, HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(80))));

        // countExtra(3, 0.1f, 2) gives 3 trees per chunk, or 3 + 2 = 5 trees with a 10% chance.
        // treePlacement adds the spread, heightmap, water and survival checks using the sapling
        // block.
        register(context, ELRICHE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELRICHE_KEY),
                VegetationPlacements.treePlacement(PlacementUtils.countExtra(3, 0.1f, 2), ModBlocks.ElRICHE_SAPLING.get()));
        // RarityFilter.onAverageOnceEvery(6) keeps a chunk with chance 1/6. forMaxDepth(0) drops
        // spots under any water, and the sapling survival filter drops spots where that block
        // could not stay.
        register(context, ELRICHE_GIANT_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELRICHE_GIANT_KEY),
                List.of(RarityFilter.onAverageOnceEvery(6), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP,
                        SurfaceWaterDepthFilter.forMaxDepth(0), PlacementUtils.filteredByBlockSurvival(ModBlocks.ElRICHE_SAPLING.get()), BiomeFilter.biome()));
        // HEIGHTMAP_OCEAN_FLOOR places the feature on the floor beneath any water instead of at
        // the water surface, unlike the pond vegetation above.
        register(context, ELRICHE_UNDERWATER_VEGETATION_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELRICHE_UNDERWATER_VEGETATION_KEY),
                List.of(CountPlacement.of(1), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_OCEAN_FLOOR, BiomeFilter.biome()));

        // The chance is 1/5 per chunk. Direction.DOWN.getNormal() is (0, -1, 0), so the predicate
        // tests the block directly under the surface position and keeps it only when that block is
        // ELRICHE_GRASS.
        register(context, BLUE_BERRY_BUSH_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.BLUE_BERRY_BUSH_KEY),
                List.of(RarityFilter.onAverageOnceEvery(5), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
                        BlockPredicateFilter.forPredicate(BlockPredicate.matchesBlocks(Direction.DOWN.getNormal(),
                                ModBlocks.ELRICHE_GRASS.get())), BiomeFilter.biome()));

        // This feature and the patch variant below use the same grass-below check. Only the rarity
        // differs: 1/3 per chunk here and 1/2 for the patch.
        register(context, ELRICHE_SHORT_GRASS_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELRICHE_SHORT_GRASS_KEY),
                List.of(RarityFilter.onAverageOnceEvery(3), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
                        BlockPredicateFilter.forPredicate(BlockPredicate.matchesBlocks(Direction.DOWN.getNormal(),
                                ModBlocks.ELRICHE_GRASS.get())), BiomeFilter.biome()));
        register(context, ELRICHE_SHORT_GRASS_PATCH_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELRICHE_SHORT_GRASS_PATCH_KEY),
                List.of(RarityFilter.onAverageOnceEvery(2), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
                        BlockPredicateFilter.forPredicate(BlockPredicate.matchesBlocks(Direction.DOWN.getNormal(),
                                ModBlocks.ELRICHE_GRASS.get())), BiomeFilter.biome()));

        // About one chunk in 32 gets a geode. No heightmap is used, so the uniform height from y
        // 10 to y 90 can put it fully underground.
        register(context, OKITA_GEODE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.OKITA_GEODE_KEY),
                List.of(RarityFilter.onAverageOnceEvery(32), InSquarePlacement.spread(),
                        HeightRangePlacement.uniform(VerticalAnchor.absolute(10), VerticalAnchor.absolute(90)), BiomeFilter.biome()));

        // Both vine features share this list: 120 spread positions per chunk at uniform heights
        // from the world bottom up to the vanilla maximum terrain height. Changing one list does
        // not change the other.
        register(context, ELRICHE_HANGING_VINES_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELRICHE_HANGING_VINES_KEY),
                List.of(CountPlacement.of(120), InSquarePlacement.spread(), PlacementUtils.RANGE_BOTTOM_TO_MAX_TERRAIN_HEIGHT, BiomeFilter.biome()));
        register(context, GRAPE_HANGING_VINES_PLACED_KEY,configuredFeatures.getOrThrow(ModConfiguredFeatures.GRAPE_HANGING_VINES_KEY),
                List.of(CountPlacement.of(120), InSquarePlacement.spread(), PlacementUtils.RANGE_BOTTOM_TO_MAX_TERRAIN_HEIGHT, BiomeFilter.biome()));

        // The pond is tried in about one chunk in 35, at the WORLD_SURFACE height.
        register(context, ELRICHE_POND_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELRICHE_POND_KEY),
                List.of(RarityFilter.onAverageOnceEvery(35), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_WORLD_SURFACE, BiomeFilter.biome()));

        // Peaks of these triangles are at the midpoint of each range. Coal peaks at (0 + 192) / 2
        // = 96, iron at 36, copper at 48, gold and lapis at -16, and redstone and diamond at -24.
        // The counts fall from 20 for coal to 3 for diamond.
        register(context, ELRICHE_COAL_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELRICHE_COAL_ORE_KEY),
                ModOrePlacement.commonOrePlacement(20, HeightRangePlacement.triangle(VerticalAnchor.absolute(0), VerticalAnchor.absolute(192))));
        register(context, ELRICHE_IRON_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELRICHE_IRON_ORE_KEY),
                ModOrePlacement.commonOrePlacement(18, HeightRangePlacement.triangle(VerticalAnchor.absolute(-24), VerticalAnchor.absolute(96))));
        register(context, ELRICHE_COPPER_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELRICHE_COPPER_ORE_KEY),
                ModOrePlacement.commonOrePlacement(16, HeightRangePlacement.triangle(VerticalAnchor.absolute(-16), VerticalAnchor.absolute(112))));
        register(context, ELRICHE_GOLD_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELRICHE_GOLD_ORE_KEY),
                ModOrePlacement.commonOrePlacement(6, HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(32))));
        register(context, ELRICHE_REDSTONE_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELRICHE_REDSTONE_ORE_KEY),
                ModOrePlacement.commonOrePlacement(8, HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(16))));
        register(context, ELRICHE_LAPIS_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELRICHE_LAPIS_ORE_KEY),
                ModOrePlacement.commonOrePlacement(4, HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(32))));
        register(context, ELRICHE_DIAMOND_ORE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ELRICHE_DIAMOND_ORE_KEY),
                ModOrePlacement.commonOrePlacement(3, HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(16))));

    }

    /**
     * The namespace is fixed here, so every key in this class shares it, and two calls with the
     * same name give equal keys.
     */
    private static ResourceKey<PlacedFeature> registerKey(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("ravenborne", name));
    }

    /**
     * List.copyOf makes an unmodifiable snapshot, so later changes to a list passed in do not
     * reach the stored feature. It throws NullPointerException if any modifier in the list is
     * null.
     */
    private static void register(BootstrapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> configuration,
                                 List<PlacementModifier> modifiers) {
        context.register(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }
}
