// Stand-in for NeoForge's GatherDataEvent: the generator, output, file helper and registry lookups for data providers.
package net.neoforged.neoforge.data.event;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends Event implements IModBusEvent {
    private final DataGenerator generator;
    private final ExistingFileHelper existingFileHelper = new ExistingFileHelper();
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;

    public GatherDataEvent(Path output) {
        this.generator = new DataGenerator(output);
        // NeoForge builds this from the full vanilla datapack registries, so other biomes,
        // features or enchantments are absent here.
        this.lookupProvider = CompletableFuture.completedFuture(HolderLookup.Provider.create(lookups().stream()));
    }

    // The built-in registries, plus the vanilla data-driven enchantments the mod names.
    private static List<HolderLookup.RegistryLookup<?>> lookups() {
        List<HolderLookup.RegistryLookup<?>> lookups = new ArrayList<>();
        for (Field field : BuiltInRegistries.class.getFields()) {
            try {
                if (field.get(null) instanceof Registry<?> registry) {
                    lookups.add(registry.asLookup());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
        for (ResourceKey<Enchantment> key : List.of(Enchantments.FORTUNE, Enchantments.SILK_TOUCH)) {
            enchantments.registerEntry(key, new Enchantment(Component.translatable("enchantment.minecraft." + key.location().getPath())));
        }
        lookups.add(enchantments.asLookup());
        return lookups;
    }

    public DataGenerator getGenerator() {
        return generator;
    }

    public ExistingFileHelper getExistingFileHelper() {
        return existingFileHelper;
    }

    public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
        return lookupProvider;
    }

    public boolean includeServer() {
        // This is always true here; NeoForge returns whether server data was asked for in this
        // run.
        return true;
    }

    public boolean includeClient() {
        // This is always true here; NeoForge returns whether client data was asked for.
        return true;
    }
}
