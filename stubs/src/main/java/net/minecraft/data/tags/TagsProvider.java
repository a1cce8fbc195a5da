// Stand-in for Minecraft's TagsProvider: collects tag entries and writes data/<ns>/tags/<registry>/<tag>.json.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<ResourceLocation, TagAppender<T>> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    /**
     * existingFileHelper is ignored, and tag references are not checked before writing as the game
     * does, so a missing "#" tag goes through. An unregistered value still fails in
     * TagAppender.toJson.
     */
    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
            CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createRegistryTagsPathProvider(registryKey);
        this.registryKey = registryKey;
        this.modId = modId;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) {
        return builders.computeIfAbsent(tag.location(), id -> new TagAppender<>());
    }

    public CompletableFuture<TagLookup<T>> contentsGetter() {
        return contents;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return lookupProvider.thenCompose(provider -> {
            addTags(provider);
            contents.complete(tag -> builders.containsKey(tag.location()));
            HolderLookup.RegistryLookup<T> registry = provider.lookupOrThrow(registryKey);
            return CompletableFuture.allOf(builders.entrySet().stream().map(e -> DataProvider.saveStable(output,
                    e.getValue().toJson(registry), pathProvider.json(e.getKey()))).toArray(CompletableFuture[]::new));
        });
    }

    public interface TagLookup<T> extends Predicate<TagKey<T>> {
    }

    // Entries: values (by id, resolved through the registry lookup at write time) and tags ("#id"); NeoForge's removals.
    public static class TagAppender<T> {
        private final List<Object> values = new ArrayList<>();
        private final List<String> removed = new ArrayList<>();

        public TagAppender<T> add(T value) {
            values.add(value);
            return this;
        }

        public TagAppender<T> addTag(TagKey<T> tag) {
            values.add("#" + tag.location());
            return this;
        }

        public TagAppender<T> remove(TagKey<T> tag) {
            removed.add("#" + tag.location());
            return this;
        }

        JsonObject toJson(HolderLookup.RegistryLookup<T> registry) {
            JsonArray array = new JsonArray();
            for (Object v : values) {
                array.add(v instanceof String s ? s : registry.listElements().filter(h -> h.value() == v).findFirst()
                        .map(h -> h.key().location().toString())
                        .orElseThrow(() -> new IllegalStateException("Unregistered value in tag: " + v)));
            }
            JsonObject json = new JsonObject();
            json.add("values", array);
            if (!removed.isEmpty()) {
                JsonArray remove = new JsonArray();
                removed.forEach(remove::add);
                json.add("remove", remove);
            }
            return json;
        }
    }
}
