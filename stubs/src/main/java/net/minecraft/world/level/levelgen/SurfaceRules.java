// Stand-in for Minecraft's SurfaceRules: rule and condition sources kept as plain data.
package net.minecraft.world.level.levelgen;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Conditions and rules are kept as records and never evaluated here; Minecraft's sources build
 * working rules through apply for a surface context.
 */
public class SurfaceRules {
    public static final ConditionSource ON_FLOOR = new StoneDepthCheck(0, false, "floor");

    public interface ConditionSource {
    }

    public interface RuleSource {
    }

    @SafeVarargs
    public static ConditionSource isBiome(ResourceKey<Biome>... biomes) {
        return new BiomeConditionSource(List.of(biomes));
    }

    public static ConditionSource abovePreliminarySurface() {
        return new AbovePreliminarySurface();
    }

    public static ConditionSource waterBlockCheck(int offset, int surfaceDepthMultiplier) {
        return new WaterConditionSource(offset, surfaceDepthMultiplier, false);
    }

    public static RuleSource ifTrue(ConditionSource ifTrue, RuleSource thenRun) {
        return new TestRuleSource(ifTrue, thenRun);
    }

    public static RuleSource sequence(RuleSource... rules) {
        return new SequenceRuleSource(List.of(rules));
    }

    public static RuleSource state(BlockState state) {
        return new BlockRuleSource(state);
    }

    public record BiomeConditionSource(List<ResourceKey<Biome>> biomeIs) implements ConditionSource {
    }

    public record AbovePreliminarySurface() implements ConditionSource {
    }

    public record StoneDepthCheck(int offset, boolean addSurfaceDepth, String surfaceType) implements ConditionSource {
    }

    public record WaterConditionSource(int offset, int surfaceDepthMultiplier, boolean addStoneDepth) implements ConditionSource {
    }

    public record TestRuleSource(ConditionSource ifTrue, RuleSource thenRun) implements RuleSource {
    }

    public record SequenceRuleSource(List<RuleSource> sequence) implements RuleSource {
    }

    public record BlockRuleSource(BlockState resultState) implements RuleSource {
    }
}
