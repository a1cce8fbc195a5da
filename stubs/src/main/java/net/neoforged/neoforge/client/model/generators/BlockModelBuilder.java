// Stand-in for NeoForge's BlockModelBuilder: a generated model's parent, textures and render type.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class BlockModelBuilder extends ModelFile {
    private ModelFile parent;
    private final Map<String, String> textures = new LinkedHashMap<>();
    private String renderType;

    public BlockModelBuilder(ResourceLocation location) {
        super(location);
    }

    public BlockModelBuilder parent(ModelFile parent) {
        this.parent = parent;
        return this;
    }

    public BlockModelBuilder texture(String key, ResourceLocation texture) {
        // There is no existence check here; NeoForge's builder fails when the texture is not a
        // known file.
        textures.put(key, texture.toString());
        return this;
    }

    public BlockModelBuilder renderType(String renderType) {
        this.renderType = ResourceLocation.parse(renderType).toString();
        return this;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) {
            json.addProperty("parent", parent.getLocation().toString());
        }
        if (!textures.isEmpty()) {
            JsonObject tex = new JsonObject();
            textures.forEach(tex::addProperty);
            json.add("textures", tex);
        }
        if (renderType != null) {
            json.addProperty("render_type", renderType);
        }
        return json;
    }
}
