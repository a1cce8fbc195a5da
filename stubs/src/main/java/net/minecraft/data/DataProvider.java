// Stand-in for Minecraft's DataProvider: a generator of files; writes the plain JSON form of stand-in objects.
package net.minecraft.data;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.StringRepresentable;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.neoforged.neoforge.client.model.generators.ModelFile;

public interface DataProvider {
    CompletableFuture<?> run(CachedOutput output);

    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        try {
            // Writes at once, with object keys in insertion order and no hash; the game's
            // saveStable sorts keys and hashes the bytes on a background executor.
            output.writeIfNeeded(path, Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
    }

    // Stand-in: the plain JSON form of a stand-in object (registry entries by id, holders by key, states by name).
    static JsonElement toJson(Object value) {
        return Json.GSON.toJsonTree(value);
    }

    final class Json implements TypeAdapterFactory {
        private static final String TYPED = "net\\.minecraft\\.world\\.level\\.(levelgen|storage\\.loot\\.providers)\\..*|net\\.neoforged\\.neoforge\\.common\\.world\\..*";
        static final Gson GSON;

        static {
            GsonBuilder b = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().enableComplexMapKeySerialization()
                    .registerTypeAdapterFactory(new Json());
            add(b, ResourceLocation.class, (id, c) -> id.toString());
            add(b, ResourceKey.class, (k, c) -> k.location());
            add(b, TagKey.class, (t, c) -> "#" + t.location());
            add(b, Block.class, (v, c) -> BuiltInRegistries.BLOCK.getKey(v));
            add(b, Item.class, (v, c) -> BuiltInRegistries.ITEM.getKey(v));
            add(b, EntityType.class, (v, c) -> BuiltInRegistries.ENTITY_TYPE.getKey(v));
            add(b, Feature.class, (v, c) -> BuiltInRegistries.FEATURE.getKey(v));
            add(b, ModelFile.class, (m, c) -> m.getLocation());
            add(b, Optional.class, (o, c) -> o.isPresent() ? c.serialize(o.get()) : JsonNull.INSTANCE);
            add(b, Enum.class, (e, c) -> e instanceof StringRepresentable s ? s.getSerializedName() : e.name().toLowerCase(Locale.ROOT));
            add(b, Holder.class, (h, c) -> h.unwrapKey().isPresent() ? ((ResourceKey<?>) h.unwrapKey().get()).location() : c.serialize(h.value()));
            add(b, HolderSet.class, (s, c) -> s instanceof HolderSet.Named<?> n ? "#" + n.key().location() : c.serialize(s.contents()));
            add(b, BlockState.class, Json::state);
            GSON = b.create();
        }

        private static <T> void add(GsonBuilder b, Class<T> type, BiFunction<T, JsonSerializationContext, Object> form) {
            b.registerTypeHierarchyAdapter(type, (JsonSerializer<T>) (v, t, c) -> {
                Object o = form.apply(v, c);
                return o instanceof JsonElement e ? e : c.serialize(o);
            });
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Object state(BlockState state, JsonSerializationContext c) {
            JsonObject o = new JsonObject();
            o.add("Name", c.serialize(state.getBlock()));
            if (!state.getValues().isEmpty()) {
                JsonObject props = new JsonObject();
                state.getValues().forEach((p, v) -> props.addProperty(p.getName(), ((Property) p).getName((Comparable) v)));
                o.add("Properties", props);
            }
            return o;
        }

        // Abstract kinds are written as what they are at run time; world generation kinds get their "type".
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<?> raw = type.getRawType();
            boolean typed = raw.getName().matches(TYPED) || IntProvider.class.isAssignableFrom(raw) || TrunkPlacer.class.isAssignableFrom(raw);
            if (!raw.getName().startsWith("net.") || raw.isEnum() || Feature.class.isAssignableFrom(raw)) {
                return null;
            }
            boolean dispatch = raw.isInterface() || Modifier.isAbstract(raw.getModifiers());
            if (!dispatch && !typed) {
                return null;
            }
            TypeAdapter<T> delegate = dispatch ? null : gson.getDelegateAdapter(this, type);
            String name = raw.getSimpleName().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT);
            return new TypeAdapter<>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    if (dispatch || value == null) {
                        gson.toJson(value, value == null ? Object.class : value.getClass(), out);
                        return;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("type", name);
                    delegate.toJsonTree(value).getAsJsonObject().asMap().forEach(o::add);
                    gson.toJson(o, out);
                }

                @Override
                public T read(JsonReader in) {
                    throw new UnsupportedOperationException();
                }
            };
        }
    }
}
