// Stand-in for NeoForge's BlockStateProvider: collects block states, block models and item models; writes them under assets/<modid>/.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final BlockModelProvider blockModels;
    private final Map<Block, Object> registeredBlocks = new LinkedHashMap<>();
    private final Map<String, ResourceLocation> itemModels = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        // The file helper is dropped, so no texture or parent is checked; NeoForge passes it on to
        // check that they exist.
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(modid);
    }

    protected abstract void registerStatesAndModels();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        registerStatesAndModels();
        List<CompletableFuture<?>> writes = new ArrayList<>();
        PackOutput.PathProvider states = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        PackOutput.PathProvider models = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        registeredBlocks.forEach((block, state) -> writes.add(DataProvider.saveStable(cache,
                state instanceof VariantBlockStateBuilder v ? v.toJson() : (JsonObject) state, states.json(BuiltInRegistries.BLOCK.getKey(block)))));
        blockModels.generatedModels.forEach((loc, model) -> writes.add(DataProvider.saveStable(cache, model.toJson(), models.json(loc))));
        itemModels.forEach((name, parent) -> writes.add(DataProvider.saveStable(cache,
                new BlockModelBuilder(parent).parent(new ModelFile.UncheckedModelFile(parent)).toJson(), models.json(modLoc("item/" + name)))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    public BlockModelProvider models() {
        return blockModels;
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return ResourceLocation.withDefaultNamespace(name);
    }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath());
    }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        return (VariantBlockStateBuilder) registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new);
    }

    public ModelFile cubeAll(Block block) {
        return models().cubeAll(name(block), blockTexture(block));
    }

    public void simpleBlock(Block block, ModelFile model) {
        getVariantBuilder(block).variants.put("", new ConfiguredModel[] {new ConfiguredModel(model)});
    }

    public void simpleBlockItem(Block block, ModelFile model) {
        itemModels.put(name(block), model.getLocation());
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    public void logBlock(RotatedPillarBlock block) {
        axisBlock(block, blockTexture(block), blockTexture(block).withSuffix("_top"));
    }

    public void axisBlock(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
        variants(block, models(block, null, Map.of("side", side, "end", end), "", "cube_column", "_horizontal", "cube_column_horizontal"),
                p -> p.get("axis").equals("y") ? "" : "_horizontal");
    }

    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        variants(block, models(block, null, Map.of("bottom", texture, "top", texture, "side", texture), "", "stairs", "_inner", "inner_stairs",
                "_outer", "outer_stairs"), p -> p.get("shape").startsWith("inner") ? "_inner" : p.get("shape").startsWith("outer") ? "_outer" : "");
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        Map<String, ModelFile> models = models(block, null, Map.of("bottom", texture, "top", texture, "side", texture), "", "slab", "_top", "slab_top");
        // The double-slab model is taken unchecked; NeoForge looks it up with getExistingFile,
        // which fails when it is missing.
        models.put("_double", new ModelFile.UncheckedModelFile(doubleslab));
        variants(block, models, p -> p.get("type").equals("bottom") ? "" : "_" + p.get("type"));
    }

    public void buttonBlock(ButtonBlock block, ResourceLocation texture) {
        variants(block, models(block, null, Map.of("texture", texture), "", "button", "_pressed", "button_pressed", "_inventory", "button_inventory"),
                p -> p.get("powered").equals("true") ? "_pressed" : "");
    }

    public void pressurePlateBlock(PressurePlateBlock block, ResourceLocation texture) {
        variants(block, models(block, null, Map.of("texture", texture), "", "pressure_plate_up", "_down", "pressure_plate_down"),
                p -> p.get("powered").equals("true") ? "_down" : "");
    }

    public void fenceGateBlock(FenceGateBlock block, ResourceLocation texture) {
        variants(block, models(block, null, Map.of("texture", texture), "", "template_fence_gate", "_open", "template_fence_gate_open",
                "_wall", "template_fence_gate_wall", "_wall_open", "template_fence_gate_wall_open"),
                p -> (p.get("in_wall").equals("true") ? "_wall" : "") + (p.get("open").equals("true") ? "_open" : ""));
    }

    public void doorBlockWithRenderType(DoorBlock block, ResourceLocation bottom, ResourceLocation top, String renderType) {
        List<String> spec = new ArrayList<>();
        for (String id : List.of("_bottom_left", "_bottom_left_open", "_bottom_right", "_bottom_right_open", "_top_left", "_top_left_open",
                "_top_right", "_top_right_open")) {
            spec.addAll(List.of(id, "door" + id));
        }
        variants(block, models(block, renderType, Map.of("bottom", bottom, "top", top), spec.toArray(String[]::new)),
                p -> (p.get("half").equals("upper") ? "_top_" : "_bottom_") + p.get("hinge") + (p.get("open").equals("true") ? "_open" : ""));
    }

    public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) {
        String t = orientable ? "template_orientable_trapdoor_" : "template_trapdoor_";
        variants(block, models(block, renderType, Map.of("texture", texture), "_bottom", t + "bottom", "_top", t + "top", "_open", t + "open"),
                p -> p.get("open").equals("true") ? "_open" : "_" + p.get("half"));
    }

    public void fenceBlock(FenceBlock block, ResourceLocation texture) {
        multipart(block, models(block, null, Map.of("texture", texture), "_post", "fence_post", "_side", "fence_side"), null, "true");
    }

    public void wallBlock(WallBlock block, ResourceLocation texture) {
        // Tall sides show the low _side model here; NeoForge applies the _side_tall model to them.
        multipart(block, models(block, null, Map.of("wall", texture), "_post", "template_wall_post", "_side", "template_wall_side",
                "_side_tall", "template_wall_side_tall"), "true", "low|tall");
    }

    public void paneBlock(IronBarsBlock block, ResourceLocation pane, ResourceLocation edge) {
        // Only the post and connected-side parts are written; NeoForge also makes _side_alt and
        // _noside_alt models and adds noside parts for unconnected sides.
        multipart(block, models(block, null, Map.of("pane", pane, "edge", edge), "_post", "template_glass_pane_post",
                "_side", "template_glass_pane_side", "_noside", "template_glass_pane_noside"), null, "true");
    }

    private static String name(Block block) {
        return BuiltInRegistries.BLOCK.getKey(block).getPath();
    }

    // Models <block><suffix> with parent minecraft:block/<template>, for pairs of suffix and template.
    private Map<String, ModelFile> models(Block block, String renderType, Map<String, ResourceLocation> textures, String... suffixAndTemplate) {
        Map<String, ModelFile> models = new LinkedHashMap<>();
        for (int i = 0; i < suffixAndTemplate.length; i += 2) {
            BlockModelBuilder model = models().withExistingParent(name(block) + suffixAndTemplate[i], mcLoc("block/" + suffixAndTemplate[i + 1]));
            textures.forEach(model::texture);
            models.put(suffixAndTemplate[i], renderType == null ? model : model.renderType(renderType));
        }
        return models;
    }

    // Each state shows the model its properties pick (rotations are not written).
    private void variants(Block block, Map<String, ModelFile> models, Function<Map<String, String>, String> pick) {
        getVariantBuilder(block).forAllStates(s -> new ConfiguredModel[] {new ConfiguredModel(models.getOrDefault(pick.apply(VariantBlockStateBuilder.props(s)), models.values().iterator().next()))});
    }

    // The post (always, or when "up" is postWhen) and a side model for each connected side.
    private void multipart(Block block, Map<String, ModelFile> models, String postWhen, String sideWhen) {
        JsonArray parts = new JsonArray();
        for (String side : List.of("up", "north", "east", "south", "west")) {
            String when = side.equals("up") ? postWhen : sideWhen;
            JsonObject part = new JsonObject();
            if (when != null) {
                JsonObject condition = new JsonObject();
                condition.addProperty(side, when);
                part.add("when", condition);
            }
            // Every side applies the side model unrotated and without uvlock; for fences and walls
            // NeoForge turns each side's model toward its direction with uvlock.
            part.add("apply", new ConfiguredModel(models.get(side.equals("up") ? "_post" : "_side")).toJson());
            parts.add(part);
        }
        JsonObject json = new JsonObject();
        json.add("multipart", parts);
        // This replaces any earlier entry for the block; NeoForge reuses an existing multipart
        // builder and fails if the block already has a variant builder.
        registeredBlocks.put(block, json);
    }
}
