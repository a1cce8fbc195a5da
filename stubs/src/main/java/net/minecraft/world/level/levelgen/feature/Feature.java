// Stand-in for Minecraft's Feature: places blocks into a WorldGenLevel; the vanilla features the mod names.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.GeodeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/**
 * Each vanilla feature here gets a null codec, where Minecraft's features carry their
 * configuration's codec.
 */
public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<TreeConfiguration> TREE = register("tree", new Vanilla<>());
    public static final Feature<RandomPatchConfiguration> RANDOM_PATCH = register("random_patch", new Vanilla<>());
    public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = register("simple_block", new Vanilla<>());
    public static final Feature<OreConfiguration> ORE = register("ore", new Vanilla<>());
    public static final Feature<GeodeConfiguration> GEODE = register("geode", new Vanilla<>());

    private final Codec<FC> configuredCodec;

    public Feature(Codec<FC> codec) {
        this.configuredCodec = codec;
    }

    public abstract boolean place(FeaturePlaceContext<FC> context);

    private static <C extends FeatureConfiguration, F extends Feature<C>> F register(String id, F feature) {
        return Registry.register(BuiltInRegistries.FEATURE, ResourceLocation.withDefaultNamespace(id), feature);
    }

    // Vanilla features: the tree feature writes its trunk; the others' generation is not rebuilt (places nothing).
    private static final class Vanilla<C extends FeatureConfiguration> extends Feature<C> {
        Vanilla() {
            super(null);
        }

        @Override
        public boolean place(FeaturePlaceContext<C> context) {
            if (!(context.config() instanceof TreeConfiguration tree)) {
                return false;
            }
            // Only the trunk follows: no foliage or free-height check as in Minecraft's tree
            // feature, and true is returned even if every log is refused.
            int height = tree.trunkPlacer.getTreeHeight(context.random());
            tree.trunkPlacer.placeTrunk(context.level(), (pos, state) -> context.level().setBlock(pos, state, 19),
                    context.random(), height, context.origin(), tree);
            return true;
        }
    }
}
