/*
 * Runs data generation once into a temporary directory before any test, then checks that the
 * generated JSON holds expected fragments for loot tables, block states and models, tags and
 * worldgen entries. Because the directory and the run are static, all tests read the output of
 * that single run. The has helper normalises each file before matching, so fragments must follow
 * the generator's key order but not its spacing.
 */
package net.obtalix.ravenborne.datagen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonParser;

import net.obtalix.ravenborne.RavenborneTest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest extends RavenborneTest {
    @TempDir
    static Path out;

    @BeforeAll
    static void generate() throws Exception {
        HOST.runData(out);
    }

    // Asserts that the file's compact JSON (with ' for ") holds each fragment.
    private static void has(String file, String... fragments) throws Exception {
        // Parsing and re-serialising drops all whitespace. A missing file makes Files.readString
        // throw, so the test errors rather than fails.
        String json = JsonParser.parseString(Files.readString(out.resolve(file))).toString().replace('"', '\'');
        // The failure message carries the whole normalised file so a mismatch can be spotted
        // directly.
        for (String f : fragments) assertTrue(json.contains(f), file + ": " + json);
    }

    @Test
    void lootTablesDropWhatEachBlockYields() throws Exception {
        String loot = "data/ravenborne/loot_table/blocks/";
        has(loot + "paladium_ore.json", "'name':'ravenborne:weathered_paladium_ore'", "ore_drops");
        // The four chances are matched as one array, so their order and float formatting must both
        // match.
        has(loot + "elriche_leaves.json", "'name':'ravenborne:elriche_sapling'", "[0.05,0.0625,0.083333336,0.1]");
        // This shared tail ties each age condition to its set_count range: age 3 must give a
        // minimum of 2.0 and age 2 a minimum of 1.0.
        String count = "}}}],'functions':[{'function':'minecraft:set_count','count':{'type':'uniform_generator','min':";
        has(loot + "blue_berry_bush.json", "'age':'3'" + count + "2.0", "'age':'2'" + count + "1.0");
    }

    @Test
    void blockStatesAndModelsUseTheModsTextures() throws Exception {
        has("assets/ravenborne/blockstates/elriche_wall_torch.json", "'facing=north':{'model':'ravenborne:block/elriche_wall_torch','y':270}");
        has("assets/ravenborne/blockstates/blue_berry_bush.json", "'age=2':{'model':'ravenborne:block/blue_berry_bush_stage2'}");
        has("assets/ravenborne/models/item/elriche_trapdoor.json", "'parent':'ravenborne:block/elriche_trapdoor_bottom'");
    }

    @Test
    void tagsPutTheModsBlocksAndItemsWhereTheGameLooks() throws Exception {
        has("data/minecraft/tags/block/cave_vines.json", "ravenborne:grape_vine_plant", "ravenborne:elriche_vine_fruit");
        has("data/minecraft/tags/block/dirt.json", "ravenborne:elriche_grass");
        // The tag is expected to carry a remove entry pointing at the needs_ere_tool tag rather
        // than a plain list of values.
        has("data/ravenborne/tags/block/incorrect_for_ere_tool.json", "'remove':['#ravenborne:needs_ere_tool']");
        has("data/minecraft/tags/item/logs_that_burn.json", "ravenborne:stripped_elriche_wood");
    }

    @Test
    void worldgenEntriesPutPondsAndOresIntoTheElrichePlateau() throws Exception {
        has("data/ravenborne/worldgen/biome/elriche_plateau.json", "'temperature':0.8");
        has("data/ravenborne/neoforge/biome_modifier/add_elriche_ponds.json",
                "'biomes':['ravenborne:elriche_plateau'],'features':['ravenborne:elriche_pond_placed'],'step':'lakes'");
        // Matched as two fragments: the count of 12, the square spread and the start of the height
        // range must come first in that order, and the biome filter must close the list. The
        // height range body in between is left unchecked.
        has("data/ravenborne/worldgen/placed_feature/ere_ore_placed.json", "'placement':[{'type':'count_placement','count':{'type':'constant_int','value':12}},"
                + "{'type':'in_square_placement'},{'type':'height_range_placement'", "{'type':'biome_filter'}]");
        has("data/ravenborne/worldgen/configured_feature/ere_ore.json", "'tag':'#minecraft:stone_ore_replaceables'},'state':{'Name':'ravenborne:ere_ore'}",
                "'tag':'#minecraft:deepslate_ore_replaceables'},'state':{'Name':'ravenborne:ere_deepslate_ore'}");
    }
}
