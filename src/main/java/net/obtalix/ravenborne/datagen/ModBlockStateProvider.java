/*
 * Generates the blockstate JSON and block models for the mod's blocks during NeoForge data
 * generation, and writes item models for many of them. The base provider calls
 * registerStatesAndModels, which hands each block either to an inherited helper (cube, log, axis,
 * pane, stairs, door and others) or to one of the private helpers below. Each helper builds or
 * names a model and then attaches it to the block's variants. Every helper calls get() on a
 * DeferredBlock, so the blocks must already be registered when this runs.
 */
package net.obtalix.ravenborne.datagen;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.block.custom.BlueBerryBushBlock;
import net.minecraft.core.registries.BuiltInRegistries;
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
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

public class ModBlockStateProvider extends BlockStateProvider {
    /**
     * Fixes "ravenborne" as the namespace of every generated file. The helpers below hard-code the
     * same string, so renaming the mod id means changing all of them.
     */
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "ravenborne", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        blockWithItem(ModBlocks.ERE_ORE);
        blockWithItem(ModBlocks.RUNICROW);

        // The resin spout uses one fixed model for all of its states and gets no item model.
        // UncheckedModelFile skips the existence check, so a wrong path only shows up in game.
        simpleBlock(ModBlocks.RESIN_SPOUT.get(), new ModelFile.UncheckedModelFile("ravenborne:block/resin_spout_empty"));

        simpleBlockWithItem(ModBlocks.CINDERSTONE.get(), cubeAll(ModBlocks.CINDERSTONE.get()));

        simpleBlockWithItem(ModBlocks.OKITA_BLOCK.get(), cubeAll(ModBlocks.OKITA_BLOCK.get()));
        simpleBlockWithItem(ModBlocks.BUDDING_OKITA.get(), cubeAll(ModBlocks.BUDDING_OKITA.get()));

        blockWithItem(ModBlocks.ERE_DEEPSLATE_ORE);

        blockWithItem(ModBlocks.PALADIUM_ORE);
        blockWithItem(ModBlocks.REINFORCED_GLASS);
        blockWithItem(ModBlocks.CAST_IRON);
        blockWithItem(ModBlocks.PALADIUM_BLOCK);

        // logBlock takes the side texture from the log's registry path and the end texture from
        // the same path plus _top. The wood block on the next line passes the log's side texture
        // twice, so bark shows on every face.
        logBlock(((RotatedPillarBlock) ModBlocks.ElRICHE_LOG.get()));
        axisBlock(((RotatedPillarBlock) ModBlocks.ElRICHE_WOOD.get()), blockTexture(ModBlocks.ElRICHE_LOG.get()), blockTexture(ModBlocks.ElRICHE_LOG.get()));

        logBlock(((RotatedPillarBlock) ModBlocks.STRIPPED_ElRICHE_LOG.get()));
        axisBlock(((RotatedPillarBlock) ModBlocks.STRIPPED_ElRICHE_WOOD.get()), blockTexture(ModBlocks.STRIPPED_ElRICHE_LOG.get()), blockTexture(ModBlocks.STRIPPED_ElRICHE_LOG.get()));

        // The pane's faces use the full reinforced-glass texture, and its edges use a separate top
        // texture.
        paneBlock((IronBarsBlock) ModBlocks.REINFORCED_GLASS_PANE.get(),blockTexture(ModBlocks.REINFORCED_GLASS.get()),modLoc("block/reinforced_glass_pane_top"));

        // logBlock and axisBlock write no item models, so each of these items points at the block
        // model of the same registry path.
        blockItem(ModBlocks.ElRICHE_LOG);
        blockItem(ModBlocks.ElRICHE_WOOD);
        blockItem(ModBlocks.STRIPPED_ElRICHE_LOG);
        blockItem(ModBlocks.STRIPPED_ElRICHE_WOOD);

        leavesBlock(ModBlocks.ElRICHE_LEAVES);
        saplingBlock(ModBlocks.ElRICHE_SAPLING);

        blockWithItem(ModBlocks.ElRICHE_PLANKS);
        // Like slabBlock's first argument, blockTexture yields ravenborne:block/elriche_planks,
        // which is also the cube model that blockWithItem just wrote for the planks. The slab
        // therefore uses that model as its double-slab model.
        stairsBlock(((StairBlock) ModBlocks.ElRICHE_STAIRS.get()), blockTexture(ModBlocks.ElRICHE_PLANKS.get()));
        slabBlock(((SlabBlock) ModBlocks.ElRICHE_SLAB.get()), blockTexture(ModBlocks.ElRICHE_PLANKS.get()), blockTexture(ModBlocks.ElRICHE_PLANKS.get()));

        buttonBlock(((ButtonBlock) ModBlocks.ElRICHE_BUTTON.get()), blockTexture(ModBlocks.ElRICHE_PLANKS.get()));
        pressurePlateBlock(((PressurePlateBlock) ModBlocks.ElRICHE_PRESSURE_PLATE.get()), blockTexture(ModBlocks.ElRICHE_PLANKS.get()));
        fenceBlock(((FenceBlock) ModBlocks.ElRICHE_FENCE.get()), blockTexture(ModBlocks.ElRICHE_PLANKS.get()));
        fenceGateBlock(((FenceGateBlock) ModBlocks.ElRICHE_FENCE_GATE.get()), blockTexture(ModBlocks.ElRICHE_PLANKS.get()));
        wallBlock(((WallBlock) ModBlocks.ElRICHE_WALL.get()), blockTexture(ModBlocks.ElRICHE_PLANKS.get()));

        doorBlockWithRenderType(((DoorBlock) ModBlocks.ElRICHE_DOOR.get()), modLoc("block/elriche_door_bottom"), modLoc("block/elriche_door_top"), "cutout");
        // true selects the orientable trapdoor models, whose texture turns with the trapdoor's
        // facing, and cutout lets transparent pixels show through.
        trapdoorBlockWithRenderType(((TrapDoorBlock) ModBlocks.ElRICHE_TRAP_DOOR.get()), modLoc("block/elriche_trapdoor"), true, "cutout");
        torchBlock(ModBlocks.ElRICHE_TORCH, ModBlocks.ElRICHE_WALL_TORCH, "elriche_torch");

        blockItem(ModBlocks.ElRICHE_STAIRS);
        blockItem(ModBlocks.ElRICHE_TORCH);
        blockItem(ModBlocks.ElRICHE_SLAB);
        blockItem(ModBlocks.ElRICHE_PRESSURE_PLATE);
        blockItem(ModBlocks.ElRICHE_FENCE_GATE);
        // The trapdoor item points at the <path>_bottom model, one of the bottom, top and open
        // models that trapdoorBlockWithRenderType writes.
        blockItem(ModBlocks.ElRICHE_TRAP_DOOR, "_bottom");


        // The same prefix is used for both the model name and the texture name. For age N this
        // yields a cross model blue_berry_bush_stageN with the texture
        // block/blue_berry_bush_stageN.
        makeBush((SweetBerryBushBlock) ModBlocks.BLUE_BERRY_BUSH.get(), "blue_berry_bush_stage","blue_berry_bush_stage");
        // The grass plants reuse the sapling helper, which renders them as a cross of their own
        // texture.
        saplingBlock(ModBlocks.ELRICHE_SHORT_GRASS);
        saplingBlock(ModBlocks.ELRICHE_CINDER_GRASS);
    }

    /**
     * Builds a floor torch model and a wall torch model from the vanilla templates, both with the
     * texture block/<textureName> and cutout rendering.
     */
    private void torchBlock(DeferredBlock<Block> torchBlock, DeferredBlock<Block> wallTorchBlock, String textureName) {
        ModelFile torchModel = models()
                .withExistingParent(torchBlock.getId().getPath(), mcLoc("block/template_torch"))
                .texture("torch", ResourceLocation.fromNamespaceAndPath("ravenborne", "block/" + textureName))
                .renderType("cutout");

        ModelFile wallTorchModel = models()
                .withExistingParent(wallTorchBlock.getId().getPath(), mcLoc("block/template_torch_wall"))
                .texture("torch", ResourceLocation.fromNamespaceAndPath("ravenborne", "block/" + textureName))
                .renderType("cutout");

        // The floor torch has one model for every state. In the wall rotation below, north (toYRot
        // 180) becomes 270 and east (270) becomes 360 % 360 = 0, so the result stays within the
        // 0–270 range the variant format accepts.
        simpleBlock(torchBlock.get(), torchModel);
        // Wall torch model faces east by default, so rotate by the facing's angle plus 90 degrees
        getVariantBuilder(wallTorchBlock.get())
                .forAllStates(state -> ConfiguredModel.builder()
                        .modelFile(wallTorchModel)
                        .rotationY(((int) state.getValue(WallTorchBlock.FACING)
                                .toYRot() + 90) % 360)
                        .build());
        // The floor model doubles as the item model. The wall torch gets no item of its own.
        simpleBlockItem(torchBlock.get(), torchModel);
    }

    /**
     * Maps each state of the bush to a single cross model chosen by its AGE value.
     */
    public void makeBush(SweetBerryBushBlock block, String bushStageName, String bushTextureName) {
        getVariantBuilder(block).forAllStates(state -> states(state, bushStageName, bushTextureName));
    }

    /**
     * Reads BlueBerryBushBlock.AGE even though the parameter is typed SweetBerryBushBlock, so the
     * block's states must carry that property or getValue throws.
     */
    private ConfiguredModel[] states(BlockState state, String bushStageName, String bushTextureName) {
        ConfiguredModel[] models = new ConfiguredModel[1];
        models[0] = new ConfiguredModel(models().cross(bushStageName + state.getValue(BlueBerryBushBlock.AGE), ResourceLocation.fromNamespaceAndPath("ravenborne", "block/" + bushTextureName + state.getValue(BlueBerryBushBlock.AGE))).renderType("cutout"));
        return models;
    }

    /**
     * Builds a cross model named after the block's registry path, textured with the block's own
     * texture and rendered as cutout. No item model is written.
     */
    private void saplingBlock(DeferredBlock<Block> blockRegistryObject) {
        simpleBlock(blockRegistryObject.get(), models().cross(
                BuiltInRegistries.BLOCK.getKey(blockRegistryObject.get()).getPath(),
                blockTexture(blockRegistryObject.get())).renderType("cutout"));
    }

    /**
     * Uses the vanilla leaves model as parent and fills its "all" texture slot with the block's
     * texture. The same model also serves as the item model.
     */
    private void leavesBlock(DeferredBlock<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), models().singleTexture(BuiltInRegistries.BLOCK.getKey(blockRegistryObject.get()).getPath(),
                ResourceLocation.parse("minecraft:block/leaves"), "all", blockTexture(blockRegistryObject.get())).renderType("cutout"));
    }

    /**
     * Writes a cube model with the same texture on all six faces and reuses it for the item.
     */
    private void blockWithItem(DeferredBlock<?> deferredBlock) {
        simpleBlockWithItem(deferredBlock.get(), cubeAll(deferredBlock.get()));
    }

    /**
     * Points the item at the block model of the same registry path, which some other call in this
     * provider must write.
     */
    private void blockItem(DeferredBlock<?> deferredBlock) {
        simpleBlockItem(deferredBlock.get(), new ModelFile.UncheckedModelFile("ravenborne:block/" + deferredBlock.getId().getPath()));
    }

    /**
     * Same as above, but adds the suffix to the path, for example "_bottom" for a trapdoor.
     */
    private void blockItem(DeferredBlock<?> deferredBlock, String appendix) {
        simpleBlockItem(deferredBlock.get(), new ModelFile.UncheckedModelFile("ravenborne:block/" + deferredBlock.getId().getPath() + appendix));
    }
}
