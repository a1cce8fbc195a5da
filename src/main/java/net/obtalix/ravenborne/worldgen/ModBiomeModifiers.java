/*
 * Declares resource keys for NeoForge biome modifiers under the "ravenborne" namespace and, in
 * bootstrap, binds each key to a modifier that adds placed features or mob spawns to a set of
 * biomes. The keys are static fields built by registerKey when the class initialises, so they
 * already exist when bootstrap runs. Bootstrap reads the placed-feature and biome registries from
 * the context it is given and registers exactly one modifier for each of the eighteen keys. Most
 * modifiers target only the elriche_plateau biome; the geode targets the nether tag, and the three
 * custom mob spawns target the overworld tag.
 */
package net.obtalix.ravenborne.worldgen;

import net.obtalix.ravenborne.entity.ModEntities;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModBiomeModifiers {

    /**
     * Each modifier key names an entry in the NeoForge biome-modifier registry as
     * ravenborne:<name>, and bootstrap registers one modifier under every key declared here.
     */
    public static final ResourceKey<BiomeModifier> ADD_ERE_ORE = registerKey("add_ere_ore");
    public static final ResourceKey<BiomeModifier> ADD_PALADIUM_ORE = registerKey("add_paladium_ore");

    public static final ResourceKey<BiomeModifier> ADD_TREE_ELRICHE =registerKey("add_tree_elriche");
    /**
     * This is a biome key, not a modifier key, so it is built with Registries.BIOME directly
     * instead of through registerKey, which would place it in the biome-modifier registry. Every
     * plateau modifier resolves it with getOrThrow, which throws if no biome is registered under
     * ravenborne:elriche_plateau in the lookup the context provides.
     */
    public static final ResourceKey<Biome> ELRICHE_PLATEAU = ResourceKey.create(
            Registries.BIOME,
            ResourceLocation.fromNamespaceAndPath("ravenborne", "elriche_plateau")
    );
    public static final ResourceKey<BiomeModifier> ADD_TREE_ELRICHE_GIANT = registerKey("add_tree_elriche_giant");

    public static final ResourceKey<BiomeModifier> ADD_BLUE_BERRY_BUSH = registerKey("add_blue_berry_bush");

    public static final ResourceKey<BiomeModifier> ADD_ELRICHE_SHORT_GRASS = registerKey("add_elriche_short_grass");

    public static final ResourceKey<BiomeModifier> ADD_ELRICHE_SHORT_GRASS_PATCH = registerKey("add_elriche_short_grass_patch");

    public static final ResourceKey<BiomeModifier> ADD_ELRICHE_VINES = registerKey("add_elriche_vines");

    public static final ResourceKey<BiomeModifier> ADD_GRAPE_VINES = registerKey("add_grape_vines");

    public static final ResourceKey<BiomeModifier> ADD_ELRICHE_PONDS = registerKey("add_elriche_ponds");

    public static final ResourceKey<BiomeModifier> ADD_CROW_SPAWN = registerKey("add_crow_spawn");

    public static final ResourceKey<BiomeModifier> ADD_WORKER_ZOMBIE_SPAWN = registerKey("add_worker_zombie_spawn");

    public static final ResourceKey<BiomeModifier> ADD_ELRICHE_POND_VEGETATION = registerKey("add_elriche_pond_vegetation");

    public static final ResourceKey<BiomeModifier> ADD_REX_SPAWN = registerKey("add_rex_spawn");

    public static final ResourceKey<BiomeModifier> ADD_ELRICHE_VANILLA_MOBS = registerKey("add_elriche_vanilla_mobs");

    public static final ResourceKey<BiomeModifier> ADD_ELRICHE_VANILLA_STYLE_ORES = registerKey("add_elriche_vanilla_style_ores");

    public static final ResourceKey<BiomeModifier> ADD_OKITA_GEODE = registerKey("add_okita_geode");

    public static final ResourceKey<BiomeModifier> ADD_ELRICHE_UNDERWATER_VEGETATION = registerKey("add_elriche_underwater_vegetation");



    public static void bootstrap(BootstrapContext<BiomeModifier> context) {
        System.out.println("BOOTSTRAP BIOME MODIFIERS");
        // Both lookups resolve keys to holders through getOrThrow, so each ModPlacedFeatures key
        // used below must be registered in the same registry set, or bootstrap throws at that
        // call.
        var placedFeatures = context.lookup(Registries.PLACED_FEATURE);
        var biomes = context.lookup(Registries.BIOME);

        // HolderSet.direct holds exactly the listed holders, so this modifier touches only the
        // plateau biome and adds its feature in the VEGETAL_DECORATION step.
        context.register(
                ADD_ELRICHE_POND_VEGETATION,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes.getOrThrow(ELRICHE_PLATEAU)),
                        HolderSet.direct(
                                placedFeatures.getOrThrow(ModPlacedFeatures.ELRICHE_POND_VEGETATION_PLACED_KEY)
                        ),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                )
        );
        // Same biome and step as the pond vegetation above, but registered under its own key, so
        // each of the two placed features forms a separate modifier.
        context.register(
                ADD_ELRICHE_UNDERWATER_VEGETATION,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes.getOrThrow(ELRICHE_PLATEAU)),
                        HolderSet.direct(
                                placedFeatures.getOrThrow(ModPlacedFeatures.ELRICHE_UNDERWATER_VEGETATION_PLACED_KEY)
                        ),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                )
        );
        context.register(
                ADD_TREE_ELRICHE,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes.getOrThrow(ELRICHE_PLATEAU)),
                        HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.ELRICHE_PLACED_KEY)),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                )
        );
        // The tag overload of getOrThrow returns a named holder set that follows the IS_NETHER
        // tag, so every biome in that tag gets the geode in the UNDERGROUND_DECORATION step, not
        // just one listed biome.
        context.register(
                ADD_OKITA_GEODE,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        biomes.getOrThrow(BiomeTags.IS_NETHER),
                        HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.OKITA_GEODE_PLACED_KEY)),
                        GenerationStep.Decoration.UNDERGROUND_DECORATION
                )
        );
        context.register(
                ADD_BLUE_BERRY_BUSH,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes.getOrThrow(ELRICHE_PLATEAU)),
                        HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.BLUE_BERRY_BUSH_PLACED_KEY)),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                )
        );
        context.register(
                ADD_ELRICHE_SHORT_GRASS,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes.getOrThrow(ELRICHE_PLATEAU)),
                        HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.ELRICHE_SHORT_GRASS_PLACED_KEY)),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                )
        );
        context.register(
                ADD_ELRICHE_SHORT_GRASS_PATCH,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes.getOrThrow(ELRICHE_PLATEAU)),
                        HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.ELRICHE_SHORT_GRASS_PATCH_PLACED_KEY)),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                )
        );
        context.register(
                ADD_TREE_ELRICHE_GIANT,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes.getOrThrow(ELRICHE_PLATEAU)),
                        HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.ELRICHE_GIANT_PLACED_KEY)),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                )
        );
        // Ores go in UNDERGROUND_ORES, which the GenerationStep.Decoration enum places before the
        // underground decoration and vegetation steps.
        context.register(ADD_ERE_ORE,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes.getOrThrow(ELRICHE_PLATEAU)),
                        HolderSet.direct(
                                placedFeatures.getOrThrow(ModPlacedFeatures.ERE_ORE_PLACED_KEY)
                        ),
                        GenerationStep.Decoration.UNDERGROUND_ORES
                ));

        context.register(ADD_PALADIUM_ORE,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes.getOrThrow(ELRICHE_PLATEAU)),
                        HolderSet.direct(
                                placedFeatures.getOrThrow(ModPlacedFeatures.PALADIUM_ORE_PLACED_KEY)
                        ),
                        GenerationStep.Decoration.UNDERGROUND_ORES
                ));
        context.register(ADD_ELRICHE_VINES,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes.getOrThrow(ELRICHE_PLATEAU)),
                        HolderSet.direct(
                                placedFeatures.getOrThrow(ModPlacedFeatures.ELRICHE_HANGING_VINES_PLACED_KEY)
                        ),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                ));
        context.register(ADD_GRAPE_VINES,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes.getOrThrow(ELRICHE_PLATEAU)),
                        HolderSet.direct(
                                placedFeatures.getOrThrow(ModPlacedFeatures.GRAPE_HANGING_VINES_PLACED_KEY)
                        ),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                ));
        // LAKES comes early in the GenerationStep.Decoration order, so the ponds are placed before
        // the VEGETAL_DECORATION features, including the pond vegetation registered above.
        context.register(ADD_ELRICHE_PONDS,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes.getOrThrow(ELRICHE_PLATEAU)),
                        HolderSet.direct(
                                placedFeatures.getOrThrow(ModPlacedFeatures.ELRICHE_POND_PLACED_KEY)
                        ),
                        GenerationStep.Decoration.LAKES
                ));
        // SpawnerData takes the entity type, a weight, and the minimum and maximum group size, so
        // crows come in groups of two to five. The weight is relative to the other entries in the
        // same mob category for a biome: against 640 weight of other entries, 160 gives 160/800,
        // or 20% of picks. The get() call needs the crow type to be registered already when
        // bootstrap runs.
        context.register(ADD_CROW_SPAWN,
                new BiomeModifiers.AddSpawnsBiomeModifier(
                        biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
                        java.util.List.of(
                                new MobSpawnSettings.SpawnerData(
                                        ModEntities.CROW.get(),
                                        160,
                                        2,
                                        5
                                )
                        )
                ));
        // Worker zombies spawn in every overworld-tagged biome, with weight 50 and groups of one
        // to three.
        context.register(ADD_WORKER_ZOMBIE_SPAWN,
                new BiomeModifiers.AddSpawnsBiomeModifier(
                        biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
                        java.util.List.of(
                                new MobSpawnSettings.SpawnerData(
                                        ModEntities.WORKER_ZOMBIE.get(),
                                        50,
                                        1,
                                        3
                                )
                        )
                ));
        // Rex has the lowest weight of the three custom spawns, 20, with groups of one or two, so
        // it is the rarest pick among them in any category they share.
        context.register(ADD_REX_SPAWN,
                new BiomeModifiers.AddSpawnsBiomeModifier(
                        biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
                        java.util.List.of(
                                new MobSpawnSettings.SpawnerData(
                                        ModEntities.REX.get(),
                                        20,
                                        1,
                                        2
                                )
                        )
                ));

        // These entries are added to whatever spawns the plateau biome already defines, and the
        // weights compete only within each mob category. Assuming the vanilla categories, the
        // seven animals total 480 (sheep, cow, pig, fox and wolf at 80 each, chicken and rabbit at
        // 40), so a cow wins 80/480, about 17% of creature picks. The five hostiles total 360, so
        // the enderman wins 10/360, about 2.8% of monster picks, before other entries are counted.
        context.register(
                ADD_ELRICHE_VANILLA_MOBS,
                new BiomeModifiers.AddSpawnsBiomeModifier(
                        HolderSet.direct(biomes.getOrThrow(ELRICHE_PLATEAU)),
                        java.util.List.of(
                                // Peaceful animals - decent spawn rates
                                new MobSpawnSettings.SpawnerData(EntityType.SHEEP, 80, 2, 4),
                                new MobSpawnSettings.SpawnerData(EntityType.COW, 80, 2, 4),
                                new MobSpawnSettings.SpawnerData(EntityType.PIG, 80, 2, 4),
                                new MobSpawnSettings.SpawnerData(EntityType.CHICKEN, 40, 2, 4),
                                new MobSpawnSettings.SpawnerData(EntityType.RABBIT, 40, 1, 3),
                                new MobSpawnSettings.SpawnerData(EntityType.FOX, 80, 1, 2),
                                new MobSpawnSettings.SpawnerData(EntityType.WOLF, 80, 1, 3),

                                // Hostile mobs - should encounter these
                                new MobSpawnSettings.SpawnerData(EntityType.ZOMBIE, 95, 1, 4),
                                new MobSpawnSettings.SpawnerData(EntityType.SKELETON, 95, 1, 4),
                                new MobSpawnSettings.SpawnerData(EntityType.SPIDER, 80, 1, 4),
                                new MobSpawnSettings.SpawnerData(EntityType.CREEPER, 80, 1, 4),
                                new MobSpawnSettings.SpawnerData(EntityType.ENDERMAN, 10, 1, 2)
                        )
                )
        );

        // One modifier carries all seven placed ore features in a single direct holder set, so all
        // seven are added together to the plateau in the UNDERGROUND_ORES step. If any one key is
        // missing from the placed-feature registry, getOrThrow throws and this whole registration
        // fails.
        context.register(
                ADD_ELRICHE_VANILLA_STYLE_ORES,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(biomes.getOrThrow(ELRICHE_PLATEAU)),
                        HolderSet.direct(
                                placedFeatures.getOrThrow(ModPlacedFeatures.ELRICHE_COAL_ORE_PLACED_KEY),
                                placedFeatures.getOrThrow(ModPlacedFeatures.ELRICHE_IRON_ORE_PLACED_KEY),
                                placedFeatures.getOrThrow(ModPlacedFeatures.ELRICHE_COPPER_ORE_PLACED_KEY),
                                placedFeatures.getOrThrow(ModPlacedFeatures.ELRICHE_GOLD_ORE_PLACED_KEY),
                                placedFeatures.getOrThrow(ModPlacedFeatures.ELRICHE_REDSTONE_ORE_PLACED_KEY),
                                placedFeatures.getOrThrow(ModPlacedFeatures.ELRICHE_LAPIS_ORE_PLACED_KEY),
                                placedFeatures.getOrThrow(ModPlacedFeatures.ELRICHE_DIAMOND_ORE_PLACED_KEY)
                        ),
                        GenerationStep.Decoration.UNDERGROUND_ORES
                )
        );
    }


    /**
     * Builds a key in the NeoForge biome-modifier registry with the fixed "ravenborne" namespace,
     * the same one used for the plateau biome key. Two calls with the same name produce equal
     * keys.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS,
                ResourceLocation.fromNamespaceAndPath("ravenborne", name));
    }
}
