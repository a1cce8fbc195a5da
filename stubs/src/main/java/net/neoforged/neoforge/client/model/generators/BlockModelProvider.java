// Stand-in for NeoForge's BlockModelProvider: the block models a block state provider generates.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class BlockModelProvider {
    final Map<ResourceLocation, BlockModelBuilder> generatedModels = new LinkedHashMap<>();
    private final String modid;

    BlockModelProvider(String modid) {
        this.modid = modid;
    }

    // "x" is <modid>:block/x; a path with a folder or a namespace is kept.
    public BlockModelBuilder getBuilder(String path) {
        ResourceLocation id = path.contains(":") ? ResourceLocation.parse(path) : ResourceLocation.fromNamespaceAndPath(modid, path);
        ResourceLocation loc = id.getPath().contains("/") ? id : ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath());
        return generatedModels.computeIfAbsent(loc, BlockModelBuilder::new);
    }

    public BlockModelBuilder withExistingParent(String name, ResourceLocation parent) {
        // The parent is taken unchecked; NeoForge looks it up with getExistingFile, which fails on
        // a missing model.
        return getBuilder(name).parent(new ModelFile.UncheckedModelFile(parent));
    }

    public BlockModelBuilder singleTexture(String name, ResourceLocation parent, String textureKey, ResourceLocation texture) {
        return withExistingParent(name, parent).texture(textureKey, texture);
    }

    public BlockModelBuilder cubeAll(String name, ResourceLocation texture) {
        return singleTexture(name, ResourceLocation.withDefaultNamespace("block/cube_all"), "all", texture);
    }

    public BlockModelBuilder cross(String name, ResourceLocation cross) {
        return singleTexture(name, ResourceLocation.withDefaultNamespace("block/cross"), "cross", cross);
    }
}
