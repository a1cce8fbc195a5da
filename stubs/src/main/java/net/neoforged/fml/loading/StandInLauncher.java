// Stand-in host's start: loads the mod on the class path as NeoForge would, then prints what it registered.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLauncher {
    private static StandInLauncher loaded;

    public final String modId;
    public final Object mod;
    public final IEventBus modBus;
    // Every event the host posted on the mod bus, by class, so that what the mod registered can be looked at.
    public final Map<Class<?>, Event> posted = new LinkedHashMap<>();
    public final List<Registry<?>> registries = List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.FLUID,
            BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE,
            BuiltInRegistries.MENU, BuiltInRegistries.FEATURE, BuiltInRegistries.TRUNK_PLACER_TYPE,
            BuiltInRegistries.CREATIVE_MODE_TAB, NeoForgeRegistries.FLUID_TYPES);

    private StandInLauncher(Dist dist) throws Exception {
        String toml = resource("META-INF/neoforge.mods.toml");
        // Only the first modId in the file is taken, while NeoForge parses the whole TOML and can
        // load several mods from one file.
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([a-z0-9_]+)\"").matcher(toml);
        if (!id.find()) {
            throw new IllegalStateException("No modId in META-INF/neoforge.mods.toml");
        }
        modId = id.group(1);
        Language.getInstance().load(modId);
        modBus = BusBuilder.builder().build();
        // The game's bootstrap: vanilla blocks, fluids, items and entity types are in their registries before mods load.
        for (Class<?> vanilla : List.of(Blocks.class, Fluids.class, Items.class, EntityType.class)) {
            Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
        }

        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (Class<?> c : modClasses()) {
            Mod modAnnotation = c.getAnnotation(Mod.class);
            if (modAnnotation != null && modAnnotation.value().equals(modId)) {
                modClass = c;
            }
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId)) && Arrays.asList(sub.value()).contains(dist)) {
                subscribers.add(c);
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
        }
        mod = construct(modClass);
        for (Class<?> c : subscribers) {
            (c.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
        }

        // Only the registries in the list above get a RegisterEvent, while NeoForge posts one for
        // every registry.
        for (Registry<?> registry : registries) {
            post(new RegisterEvent(registry));
        }
        post(new EntityAttributeCreationEvent());
        post(new RegisterSpawnPlacementsEvent());
        post(new RegisterPayloadHandlersEvent());
        post(new FMLCommonSetupEvent());
        if (dist.isClient()) {
            post(new RegisterKeyMappingsEvent());
            post(new EntityRenderersEvent.RegisterLayerDefinitions());
            post(new EntityRenderersEvent.RegisterRenderers());
            post(new EntityRenderersEvent.AddLayers());
            post(new RegisterMenuScreensEvent());
            post(new RegisterClientExtensionsEvent());
            post(new FMLClientSetupEvent());
            Minecraft.getInstance().getEntityRenderDispatcher().onResourceManagerReload(posted(EntityRenderersEvent.RegisterRenderers.class).getEntityRenderers(),
                    new EntityRendererProvider.Context(posted(EntityRenderersEvent.RegisterLayerDefinitions.class).getLayerDefinitions()));
        }
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, dist.isClient(), null));
        }
    }

    // Loads the mod on the client side (as the game's client does), once per run.
    public static synchronized StandInLauncher load() {
        if (loaded == null) {
            try {
                loaded = new StandInLauncher(Dist.CLIENT);
            } catch (Exception e) {
                throw new IllegalStateException("Couldn't load the mod", e);
            }
        }
        return loaded;
    }

    private void post(Event event) {
        modBus.post(event);
        posted.put(event.getClass(), event);
        // Enqueued work runs at once, on this thread, right after the post, where NeoForge runs it
        // on the main thread after dispatching the event to mods in parallel.
        if (event instanceof ParallelDispatchEvent setup) {
            setup.runEnqueuedWork();
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends Event> E posted(Class<E> type) {
        return (E) posted.get(type);
    }

    public void runData(Path output) throws Exception {
        GatherDataEvent event = new GatherDataEvent(output);
        post(event);
        event.getGenerator().run();
    }

    private Object construct(Class<?> modClass) throws Exception {
        ModContainer container = new ModContainer(modId, modBus);
        // Any public constructor whose parameters are all IEventBus or ModContainer is used, a
        // no-argument one included; FML can also pass the Dist, but a constructor taking Dist gets
        // null here and is skipped.
        for (Constructor<?> c : modClass.getConstructors()) {
            Object[] args = Arrays.stream(c.getParameterTypes())
                    .map(t -> t == IEventBus.class ? modBus : t == ModContainer.class ? container : null).toArray();
            if (Arrays.stream(args).allMatch(a -> a != null)) {
                return c.newInstance(args);
            }
        }
        throw new IllegalStateException(modClass + " has no (IEventBus, ModContainer) constructor");
    }

    // The mod's classes: every class file beside its neoforge.mods.toml (a folder or a jar).
    private static List<Class<?>> modClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        URL toml = StandInLauncher.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        Path root = toml.getProtocol().equals("jar")
                ? java.nio.file.FileSystems.newFileSystem(Paths.get(new URL(toml.getPath().split("!")[0]).toURI())).getPath("/")
                : Paths.get(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, StandInLauncher.class.getClassLoader()));
            }
        }
        return classes;
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = StandInLauncher.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("No " + name + " on the class path");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void main(String[] args) throws Exception {
        StandInLauncher host = load();
        if (args.length >= 2 && args[0].equals("data")) {
            host.runData(Paths.get(args[1]));
            System.out.println("Data generated into " + args[1]);
            return;
        }
        System.out.println("Loaded mod " + host.modId);
        for (Registry<?> registry : host.registries) {
            long count = registry.keySet().stream().filter(k -> k.getNamespace().equals(host.modId)).count();
            System.out.println("  " + registry.key().location() + ": " + count);
        }
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            System.out.println("Tab " + tab.getDisplayName().getString() + ":");
            for (ItemStack stack : tab.getDisplayItems()) {
                System.out.println("  " + stack.getHoverName().getString());
            }
        }
    }
}
