// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: writes the bootstrapped entries of the given mods as data/<ns>/<registry>/<id>.json.
package net.neoforged.neoforge.common.data;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final Set<String> modIds;
    private final List<ResourceKey<? extends Registry<?>>> keys;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
            RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.registries = registries.thenApply(datapackEntriesBuilder::build);
        this.modIds = modIds;
        this.keys = datapackEntriesBuilder.getEntryKeys();
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenCompose(provider -> CompletableFuture.allOf(keys.stream().flatMap(key -> {
            PackOutput.PathProvider paths = output.createRegistryElementsPathProvider(key);
            return provider.lookupOrThrow(key).listElements()
                    .filter(h -> modIds.contains(h.key().location().getNamespace()))
                    .map(h -> DataProvider.saveStable(cache, DataProvider.toJson(h.value()), paths.json(h.key().location())));
        }).toArray(CompletableFuture[]::new)));
    }
}
