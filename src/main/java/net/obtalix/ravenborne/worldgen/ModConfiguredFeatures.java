/*
 * Declares the mod's configured-feature keys and, during registry bootstrap, binds each key to a
 * vanilla or mod feature with its settings: ore veins, two tree shapes, a berry bush patch, grass
 * placements, an amethyst-style geode, and several custom features that take no configuration.
 * registerKey builds every key in the "ravenborne" namespace of the configured-feature registry.
 * bootstrap passes each key, feature and configuration to register, which wraps them in a
 * ConfiguredFeature and records it in the context. Each of the twenty keys is registered exactly
 * once, so placement code can resolve any of them after bootstrap.
 */
package net.obtalix.ravenborne.worldgen;

import java.util.List;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.worldgen.feature.ModFeatures;
import net.obtalix.ravenborne.worldgen.tree.trunk.GiantElricheTreeTrunkPlacer;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GeodeBlockSettings;
import net.minecraft.world.level.levelgen.GeodeCrackSettings;
import net.minecraft.world.level.levelgen.GeodeLayerSettings;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.GeodeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.CherryFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.CherryTrunkPlacer;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class ModConfiguredFeatures {
    /**
     * Keys are built once, while the class loads; the string is only the path, so "ere_ore"
     * becomes ravenborne:ere_ore no matter what the field is called.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_ERE_ORE_KEY = registerKey("ere_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_PALADIUM_ORE_KEY = registerKey("paladium_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELRICHE_KEY = registerKey("elriche");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELRICHE_GIANT_KEY = registerKey("elriche_giant");
    public static final ResourceKey<ConfiguredFeature<?, ?>> BLUE_BERRY_BUSH_KEY = registerKey("blue_berry_bush");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELRICHE_SHORT_GRASS_KEY = registerKey("elriche_short_grass");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELRICHE_SHORT_GRASS_PATCH_KEY = registerKey("elriche_short_grass_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELRICHE_HANGING_VINES_KEY = registerKey("elriche_hanging_vines");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GRAPE_HANGING_VINES_KEY = registerKey("grape_hanging_vines");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELRICHE_POND_KEY = registerKey("elriche_pond");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELRICHE_COAL_ORE_KEY = registerKey("elriche_coal_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELRICHE_IRON_ORE_KEY = registerKey("elriche_iron_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELRICHE_COPPER_ORE_KEY = registerKey("elriche_copper_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELRICHE_GOLD_ORE_KEY = registerKey("elriche_gold_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELRICHE_REDSTONE_ORE_KEY = registerKey("elriche_redstone_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELRICHE_LAPIS_ORE_KEY = registerKey("elriche_lapis_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELRICHE_DIAMOND_ORE_KEY = registerKey("elriche_diamond_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OKITA_GEODE_KEY = registerKey("okita_geode");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELRICHE_UNDERWATER_VEGETATION_KEY =
            registerKey("elriche_underwater_vegetation");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ELRICHE_POND_VEGETATION_KEY =
            registerKey("elriche_pond_vegetation");

    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        // Shared by every stone-layer vein below, so coal through diamond and the stone targets of
        // the mod ores only replace blocks in the stone tag and never deepslate.
        RuleTest stoneReplaceables = new TagMatchTest(BlockTags.STONE_ORE_REPLACEABLES);
        // The mod features are fetched with get() here, so their own registry entries must already
        // exist when bootstrap runs; NoneFeatureConfiguration means all of their behaviour lives
        // in the feature classes.
        register(context, ELRICHE_POND_VEGETATION_KEY, ModFeatures.ELRICHE_POND_VEGETATION.get(), NoneFeatureConfiguration.INSTANCE);
        register(context, ELRICHE_UNDERWATER_VEGETATION_KEY, ModFeatures.ELRICHE_UNDERWATER_VEGETATION.get(), NoneFeatureConfiguration.INSTANCE);
        // The last OreConfiguration argument is the vein size, which scales from 17 for coal down
        // to 5 for diamond; each vein has a single stone target, so it places nothing in
        // deepslate.
        register(context, ELRICHE_COAL_ORE_KEY, Feature.ORE,
                new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, Blocks.COAL_ORE.defaultBlockState())), 17));
        register(context, ELRICHE_IRON_ORE_KEY, Feature.ORE,
                new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, Blocks.IRON_ORE.defaultBlockState())), 9));
        register(context, ELRICHE_COPPER_ORE_KEY, Feature.ORE,
                new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, Blocks.COPPER_ORE.defaultBlockState())), 10));
        register(context, ELRICHE_GOLD_ORE_KEY, Feature.ORE,
                new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, Blocks.GOLD_ORE.defaultBlockState())), 9));
        register(context, ELRICHE_REDSTONE_ORE_KEY, Feature.ORE,
                new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, Blocks.REDSTONE_ORE.defaultBlockState())), 8));
        register(context, ELRICHE_LAPIS_ORE_KEY, Feature.ORE,
                new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, Blocks.LAPIS_ORE.defaultBlockState())), 7));
        register(context, ELRICHE_DIAMOND_ORE_KEY, Feature.ORE,
                new OreConfiguration(List.of(OreConfiguration.target(stoneReplaceables, Blocks.DIAMOND_ORE.defaultBlockState())), 5));
        // ERE has two targets: for each block in the vein the ore feature uses the first target
        // whose test matches, so stone turns into ERE_ORE and deepslate into ERE_DEEPSLATE_ORE
        // within the same vein.
        RuleTest deepslateReplaceables = new TagMatchTest(BlockTags.DEEPSLATE_ORE_REPLACEABLES);
        register(context, OVERWORLD_ERE_ORE_KEY, Feature.ORE, new OreConfiguration(
                List.of(
                        OreConfiguration.target(stoneReplaceables, ModBlocks.ERE_ORE.get().defaultBlockState()),
                        OreConfiguration.target(deepslateReplaceables, ModBlocks.ERE_DEEPSLATE_ORE.get().defaultBlockState())
                ), 9));
        // Paladium has only the stone target, so unlike ERE it never appears in deepslate.
        register(context, OVERWORLD_PALADIUM_ORE_KEY, Feature.ORE, new OreConfiguration(
                List.of(
                        OreConfiguration.target(stoneReplaceables, ModBlocks.PALADIUM_ORE.get().defaultBlockState())
                ), 9));
        // Cherry trunk arguments are base height 7 plus random extras of up to 2 and up to 1,
        // giving trunks of 7 to 10 logs, then 2 to 3 branches, 2 to 4 blocks long, starting 2 to 5
        // blocks below the top and ending between 3 below and 1 above it. The foliage is radius 4
        // and height 4 with hole and hanging-leaf chances. TwoLayersFeatureSize(1, 0, 2) needs no
        // clear radius for the bottom layer and a radius of 2 above it.
        register(context,
                ELRICHE_KEY,
                Feature.TREE,
                new TreeConfiguration.TreeConfigurationBuilder(
                        BlockStateProvider.simple(ModBlocks.ElRICHE_LOG.get()),
                        new CherryTrunkPlacer(
                                7,
                                2,
                                1,
                                UniformInt.of(2, 3),
                                UniformInt.of(2, 4),
                                UniformInt.of(-5, -2),
                                UniformInt.of(-3, 1)
                        ),
                        BlockStateProvider.simple(ModBlocks.ElRICHE_LEAVES.get()),
                        new CherryFoliagePlacer(
                                ConstantInt.of(4),
                                ConstantInt.of(0),
                                ConstantInt.of(4),
                                0.2F,
                                0.3F,
                                0.25F,
                                0.15F
                        ),
                        new TwoLayersFeatureSize(1, 0, 2)
                ).build());
        // The giant variant keeps the same log and leaf blocks but uses the mod's own trunk
        // placer. The canopy is much wider (radius 9, height 8) and has far more hanging leaves
        // (0.6, extending at 0.35). Its clearance check switches from radius 0 to radius 3 at
        // height 2.
        register(context,
                ELRICHE_GIANT_KEY,
                Feature.TREE,
                new TreeConfiguration.TreeConfigurationBuilder(
                        BlockStateProvider.simple(ModBlocks.ElRICHE_LOG.get()),
                        new GiantElricheTreeTrunkPlacer(
                                22,
                                4,
                                3
                        ),
                        BlockStateProvider.simple(ModBlocks.ElRICHE_LEAVES.get()),
                        new CherryFoliagePlacer(
                                ConstantInt.of(9),
                                ConstantInt.of(0),
                                ConstantInt.of(8),
                                0.18F,
                                0.18F,
                                0.6F,
                                0.35F
                        ),
                        new TwoLayersFeatureSize(2, 0, 3)
                ).build()
        );
        // simplePatchConfiguration makes a random patch of 96 tries; each try places a block only
        // into air directly above ELRICHE_GRASS. The bush state has AGE set to 3, the highest
        // value that property allows, so generated bushes start fully grown.
        register(
                context,
                BLUE_BERRY_BUSH_KEY,
                Feature.RANDOM_PATCH,
                FeatureUtils.simplePatchConfiguration(
                        Feature.SIMPLE_BLOCK,
                        new SimpleBlockConfiguration(
                                BlockStateProvider.simple(
                                        ModBlocks.BLUE_BERRY_BUSH.get().defaultBlockState().setValue(SweetBerryBushBlock.AGE, 3)
                                )
                        ),
                        List.of(ModBlocks.ELRICHE_GRASS.get())
                )
        );
        // Block roles in order are filling (air), inner layer, budding inner block, middle calcite
        // layer, outer cinderstone shell, the bud states placed inside, and the replace and
        // invalid tags. Layer radii 1.7/2.2/3.2/4.2 and the trailing numbers give a 0.95 crack
        // chance, a 0.083 chance for each inner block to be budding, and buds that are only placed
        // on budding blocks. Generation is abandoned once the shell meets more than 1 invalid
        // block.
        register(
                context,
                OKITA_GEODE_KEY,
                Feature.GEODE,
                new GeodeConfiguration(
                        new GeodeBlockSettings(
                                BlockStateProvider.simple(Blocks.AIR),
                                BlockStateProvider.simple(ModBlocks.OKITA_BLOCK.get()),
                                BlockStateProvider.simple(ModBlocks.BUDDING_OKITA.get()),
                                BlockStateProvider.simple(Blocks.CALCITE),
                                BlockStateProvider.simple(ModBlocks.CINDERSTONE.get()),
                                List.of(
                                        ModBlocks.SMALL_OKITA_BUD.get().defaultBlockState(),
                                        ModBlocks.MEDIUM_OKITA_BUD.get().defaultBlockState(),
                                        ModBlocks.LARGE_OKITA_BUD.get().defaultBlockState(),
                                        ModBlocks.OKITA_CLUSTER.get().defaultBlockState()
                                ),
                                BlockTags.FEATURES_CANNOT_REPLACE,
                                BlockTags.GEODE_INVALID_BLOCKS
                        ),
                        new GeodeLayerSettings(1.7, 2.2, 3.2, 4.2),
                        new GeodeCrackSettings(0.95, 2.0, 2),
                        0.35,
                        0.083,
                        true,
                        UniformInt.of(4, 6),
                        UniformInt.of(3, 4),
                        UniformInt.of(1, 2),
                        -16,
                        16,
                        0.05,
                        1
                )
        );
        // No placement predicate here; the simple-block feature still skips positions where the
        // grass state cannot survive.
        register(
                context,
                ELRICHE_SHORT_GRASS_KEY,
                Feature.SIMPLE_BLOCK,
                new SimpleBlockConfiguration(
                        BlockStateProvider.simple(ModBlocks.ELRICHE_SHORT_GRASS.get())
                )
        );
        // Like the pond and grape vines below, this uses a mod feature with the empty shared
        // configuration; the key only names the feature for placement.
        register(
                context,
                ELRICHE_HANGING_VINES_KEY,
                ModFeatures.ELRICHE_HANGING_VINES.get(), NoneFeatureConfiguration.INSTANCE
        );
        register(
                context,
                GRAPE_HANGING_VINES_KEY,
                ModFeatures.GRAPE_HANGING_VINES.get(), NoneFeatureConfiguration.INSTANCE
        );
        register(
                context,
                ELRICHE_POND_KEY,
                ModFeatures.ELRICHE_POND.get(), NoneFeatureConfiguration.INSTANCE
        );
        // The patch makes 32 tries, each offset by -7 to 7 blocks horizontally and -3 to 3
        // vertically from the origin. Short grass and cinder grass share equal weights of 3, so
        // each try picks either at 50%. A block is placed only into air and never on top of
        // podzol. Other ground types are not filtered here and are left to the block's own
        // survival check.
        register(
                context,
                ELRICHE_SHORT_GRASS_PATCH_KEY,
                Feature.RANDOM_PATCH,
                new RandomPatchConfiguration(
                        32,
                        7,
                        3,
                        PlacementUtils.filtered(
                                Feature.SIMPLE_BLOCK,
                                new SimpleBlockConfiguration(
                                        new WeightedStateProvider(
                                                SimpleWeightedRandomList.<BlockState>builder()
                                                        .add(ModBlocks.ELRICHE_SHORT_GRASS.get().defaultBlockState(), 3)
                                                        .add(ModBlocks.ELRICHE_CINDER_GRASS.get().defaultBlockState(), 3)
                                        )
                                ),
                                BlockPredicate.allOf(
                                        BlockPredicate.ONLY_IN_AIR_PREDICATE,
                                        BlockPredicate.not(BlockPredicate.matchesBlocks(Direction.DOWN.getNormal(), Blocks.PODZOL))
                                )
                        )
                )
        );
    }

    /**
     * Public because the static fields above call it while the class loads, and other classes can
     * call it to build keys in the same namespace; the namespace is fixed here, so a name only
     * needs to be unique among this mod's configured features.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.create(
                Registries.CONFIGURED_FEATURE,
                ResourceLocation.fromNamespaceAndPath("ravenborne", name)
        );
    }

    /**
     * The bounds tie FC to the feature's own configuration type, so passing, for example, an
     * OreConfiguration with Feature.TREE fails at compile time instead of at bootstrap.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(
            BootstrapContext<ConfiguredFeature<?, ?>> context,
            ResourceKey<ConfiguredFeature<?, ?>> key,
            F feature,
            FC configuration
    ) {
        context.register(key, new ConfiguredFeature<>(feature, configuration));
    }
}
