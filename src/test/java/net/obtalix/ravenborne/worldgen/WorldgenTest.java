/*
 * Runs the mod's world generation features in the level inherited from RavenborneTest and checks
 * the blocks they leave: hanging vines, the cinder-water pond, pond and underwater plants bound to
 * the Elriche Plateau, the giant Elriche trunk, and the TerraBlender region and surface rules. The
 * helpers read and write blocks, and place runs a feature at (x, y, 3) with a random seeded from
 * the test, so each expected layout follows from that seed.
 */
package net.obtalix.ravenborne.worldgen;

import static net.minecraft.world.level.block.Blocks.*;
import static net.obtalix.ravenborne.block.ModBlocks.*;
import static net.obtalix.ravenborne.worldgen.feature.ModFeatures.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.obtalix.ravenborne.RavenborneTest;
import org.junit.jupiter.api.Test;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

class WorldgenTest extends RavenborneTest {

    /**
     * Returns the feature's success flag; the same seed gives the same random draws each run.
     */
    private boolean place(DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> f, long seed, int x, int y) {
        return f.get().place(new FeaturePlaceContext<>(level, RandomSource.create(seed), new BlockPos(x, y, 3), NoneFeatureConfiguration.INSTANCE));
    }

    private Block at(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    private void set(int x, int y, int z, Block block) {
        level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
    }

    /**
     * Covers x and z alike from from to to minus one, so fill(-8, 24, 64, ...) lays a 32 by 32
     * square.
     */
    private void fill(int from, int to, int y, Block block) {
        for (int x = from; x < to; x++) for (int z = from; z < to; z++) set(x, y, z, block);
    }

    /**
     * Top down to bottom inclusive, so column(0, 3, 69, 63) holds seven blocks, the first at y 69.
     */
    private List<Block> column(int x, int z, int top, int bottom) {
        return Stream.iterate(top, y -> y >= bottom, y -> y - 1).map(y -> at(x, y, z)).toList();
    }

    @Test
    void vinesHangUnderElricheCanopiesWithFruitThirdFromTheTop() {
        set(0, 70, 3, ElRICHE_LEAVES.get());
        set(2, 70, 3, ElRICHE_LOG.get());
        set(0, 64, 3, STONE);
        set(2, 64, 3, STONE);
        // seed 4: vines 9 long, cut short by the stone
        assertTrue(place(ELRICHE_HANGING_VINES, 4, 0, 10) && place(GRAPE_HANGING_VINES, 4, 2, 10));
        Block p = ELRICHE_VINE_PLANT.get(), gp = GRAPE_VINE_PLANT.get();
        // From y 69 down: vine, plant, fruit at 67, plants to 65, then the stone at 64 and air
        // past it.
        assertEquals(List.of(ELRICHE_VINE.get(), p, ELRICHE_VINE_FRUIT.get(), p, p, STONE, AIR), column(0, 3, 69, 63));
        assertEquals(List.of(GRAPE_VINE.get(), gp, GRAPE_VINE_FRUIT.get(), gp, gp, STONE, AIR), column(2, 3, 69, 63));
        // no anchor within 64 blocks above, or no air under it
        set(4, 75, 3, ElRICHE_LEAVES.get());
        set(0, 69, 3, STONE);
        // The first fails as the only anchor above (4, 10) is at y 75, 65 up; the second as stone
        // now fills y 69 under the leaves at (0, 70).
        assertFalse(place(ELRICHE_HANGING_VINES, 4, 4, 10) || place(GRAPE_HANGING_VINES, 4, 0, 10));
    }

    @Test
    void pondCarvesCinderWaterWithASolidFloorIntoFlatGroundInsideItsChunk() {
        // seed 26: the widest pond, centred on (10, 10), reaches the chunk's edge
        fill(-8, 24, 64, STONE);
        // Stone ground is refused; the same square in grass is accepted at the last attempt.
        assertFalse(place(ELRICHE_POND, 26, 3, 65));
        fill(-8, 24, 64, GRASS_BLOCK);
        fill(10, 24, 68, GRASS_BLOCK);
        assertFalse(place(ELRICHE_POND, 26, 3, 65)); // a rise of more than 3
        fill(10, 24, 68, AIR);
        fill(-8, 8, 64, AIR);
        fill(-8, 8, 62, GRASS_BLOCK);
        assertFalse(place(ELRICHE_POND, 26, 3, 65)); // ground below the water line
        fill(-8, 8, 62, AIR);
        fill(-8, 8, 64, GRASS_BLOCK);
        assertTrue(place(ELRICHE_POND, 26, 3, 65));
        // Outside the chunk square 0..15 every column keeps air, grass, air from 65 to 63, so
        // nothing is written past the chunk.
        for (int x = -8; x < 24; x++) for (int z = -8; z < 24; z++) {
            if (x < 0 || x > 15 || z < 0 || z > 15) assertEquals(List.of(AIR, GRASS_BLOCK, AIR), column(x, z, 65, 63));
        }
        // At the centre the grass at 64 became air and the water surface sits one lower.
        assertEquals(List.of(AIR, CINDER_WATER_BLOCK.get()), column(10, 10, 64, 63));
        // Reaching below 62 means at least two water blocks, and the block that stops the walk
        // must be dirt, clay or gravel.
        int y = 62;
        while (at(10, y, 10) == CINDER_WATER_BLOCK.get()) y--;
        assertTrue(y < 62 && List.of(DIRT, CLAY, GRAVEL).contains(at(10, y, 10)));
    }

    @Test
    void pondPlantsGrowOnlyNearCinderWaterInTheElrichePlateau() {
        fill(0, 16, 64, ELRICHE_GRASS.get());
        fill(7, 9, 64, CINDER_WATER_BLOCK.get());
        // Same terrain, but refused until the biome is set to the Elriche Plateau.
        assertFalse(place(ELRICHE_POND_VEGETATION, 1, 0, 65));
        level.setBiome(ModBiomeModifiers.ELRICHE_PLATEAU);
        assertTrue(place(ELRICHE_POND_VEGETATION, 1, 0, 65));
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
            // Plants may stand only within 4..11 on both axes, at most three blocks out from the
            // water at 7..8.
            assertTrue(x >= 4 && x <= 11 && z >= 4 && z <= 11 || at(x, 65, z) == AIR, x + "," + z);
        }
    }

    @Test
    void seagrassGrowsOnSturdyFloorsUnderWaterInTheElrichePlateau() {
        fill(0, 16, 60, STONE);
        for (int z = 0; z < 16; z++) set(0, 60, z, CAULDRON); // not sturdy
        for (int y = 61; y < 64; y++) fill(0, 16, y, WATER);
        assertFalse(place(ELRICHE_UNDERWATER_VEGETATION, 1, 0, 61));
        level.setBiome(ModBiomeModifiers.ELRICHE_PLATEAU);
        assertTrue(place(ELRICHE_UNDERWATER_VEGETATION, 1, 0, 61));
        // Allowed columns from y 63 down: all water, seagrass on the floor, or tall seagrass
        // filling 62 and 61.
        var grown = List.of(List.of(WATER, WATER, WATER), List.of(WATER, WATER, SEAGRASS), List.of(WATER, TALL_SEAGRASS, TALL_SEAGRASS));
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
            // Row x = 0 stands on cauldrons, so only the all-water column is allowed there.
            assertTrue(grown.subList(0, x > 0 ? 3 : 1).contains(column(x, z, 63, 61)));
        }
    }

    @Test
    void giantElricheTrunkNarrowsUpwardsWithButtressesAndFourBranches() {
        // Runs the mod's configured feature bootstrap on an empty lookup and reads back the giant
        // tree's config.
        var config = (TreeConfiguration) new RegistrySetBuilder().add(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures::bootstrap)
                .build(HolderLookup.Provider.create(Stream.empty())).lookupOrThrow(Registries.CONFIGURED_FEATURE)
                .getOrThrow(ModConfiguredFeatures.ELRICHE_GIANT_KEY).value().config();
        var tops = config.trunkPlacer.placeTrunk(level, (p, s) -> level.setBlock(p, s, 3), RandomSource.create(1), 28, BlockPos.ZERO, config);
        // 6x6 to y 10, 4x4 to 18, 2x2 to 23, a log to 27; buttresses 10 long; branches at 19 with raised tips
        int[][] logs = {{3, 10, 3}, {2, 18, -1}, {1, 23, 1}, {0, 27, 0}, {0, 0, -10}, {0, 19, -10}, {0, 20, -7}};
        // Each air point lies just past a matching log: above a section, beyond a buttress end, or
        // beside a raised tip.
        int[][] air = {{3, 11, 3}, {2, 20, 2}, {1, 24, 1}, {0, 28, 0}, {0, 0, -11}, {0, 19, -11}, {0, 20, -6}};
        for (int[] p : logs) assertEquals(ElRICHE_LOG.get(), at(p[0], p[1], p[2]));
        for (int[] p : air) assertEquals(AIR, at(p[0], p[1], p[2]));
        // Four branch tips at y 20, ten out on -z, +z, +x, -x in that order, then the trunk top
        // one above the last log.
        assertEquals(List.of(new BlockPos(0, 20, -10), new BlockPos(0, 20, 10), new BlockPos(10, 20, 0), new BlockPos(-10, 20, 0),
                new BlockPos(0, 28, 0)), tops.stream().map(t -> t.pos()).toList());
    }

    @Test
    void commonSetupAddsTheElrichePlateauRegionAndItsSurfaceRules() {
        List<Object> biomes = new ArrayList<>();
        // Collects the biome key of each parameter pair over all overworld regions, with null as
        // the registry; exactly one is expected.
        Regions.get(RegionType.OVERWORLD).forEach(r -> r.addBiomes(null, pair -> biomes.add(pair.getSecond())));
        assertEquals(List.of(ModBiomeModifiers.ELRICHE_PLATEAU), biomes);
        var rules = (SurfaceRules.SequenceRuleSource) SurfaceRuleManager.getNamespacedRules(SurfaceRuleManager.RuleCategory.OVERWORLD, SurfaceRules.state(STONE.defaultBlockState()));
        var elriche = (SurfaceRules.TestRuleSource) rules.sequence().get(0);
        assertEquals(SurfaceRules.isBiome(ModBiomeModifiers.ELRICHE_PLATEAU), elriche.ifTrue());
        // elriche grass on floors with no water above, dirt on the others
        assertTrue(elriche.thenRun().toString().matches(".*WaterCondition.*elriche_grass.*minecraft:dirt.*"));
    }
}
