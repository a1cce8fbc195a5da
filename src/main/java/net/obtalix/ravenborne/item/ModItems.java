/*
 * Declares every item of the ravenborne mod as a lazily built registry entry: each static field
 * pairs an id with a supplier that constructs the item, and holds a DeferredItem that later
 * resolves to the registered instance. The suppliers draw on other mod classes, such as
 * ModEntities for spawn eggs, ModArmorMaterials for armor, ModToolTiers.ERE for the Ere tools,
 * ModFoodProperties for food and drink, ModSounds for discs, and ModFluids and ModBlocks for the
 * bucket and berries. No item is built when this class loads. Each one is built only after
 * register(IEventBus) has attached ITEMS to the mod bus and the item registry event fires.
 */
package net.obtalix.ravenborne.item;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.entity.ModEntities;
import net.obtalix.ravenborne.fluid.ModFluids;
import net.obtalix.ravenborne.item.custom.BreadRollItem;
import net.obtalix.ravenborne.item.custom.CavemanStick;
import net.obtalix.ravenborne.item.custom.CustomTextureSpawnEggItem;
import net.obtalix.ravenborne.item.custom.ElricheBowItem;
import net.obtalix.ravenborne.item.custom.ElricheSpear;
import net.obtalix.ravenborne.item.custom.ElricheWandItem;
import net.obtalix.ravenborne.item.custom.EreCoreItem;
import net.obtalix.ravenborne.item.custom.HalberdItem;
import net.obtalix.ravenborne.item.custom.HolyGrateSwordItem;
import net.obtalix.ravenborne.item.custom.WarlordChaliceItem;
import net.obtalix.ravenborne.item.custom.armor.CavemanArmorItem;
import net.obtalix.ravenborne.item.custom.armor.PaladinArmorItem;
import net.obtalix.ravenborne.item.custom.armor.RangerArmorItem;
import net.obtalix.ravenborne.item.custom.armor.WizardArmorItem;
import net.obtalix.ravenborne.sound.ModSounds;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The generic type of each holder decides what get() returns without a cast, for example
 * DeferredItem<ArmorItem> for armor and DeferredItem<EreCoreItem> for ERE_CORE. Melee numbers go
 * through createAttributes, where the damage argument is added to the tier's damage bonus on top
 * of the player's base 1, and the speed argument is added to the base 4. For example,
 * HOLY_GRATE_SWORD gets 12 + 4 (NETHERITE) = 16, shown as 17, with speed 4 - 2.4 = 1.6. ERE_SWORD
 * gets 5 + 3 (ERE) = 8, shown as 9. ERE_AXE gets 6 + 3 = 9, shown as 10, with speed 0.8.
 * CAVEMAN_STICK gets 10 + 0 (WOOD) = 10, shown as 11, with speed 1.2.
 */
public class ModItems {

    /**
     * The register's namespace is ravenborne, so each register call below yields the id
     * ravenborne:<name>, and that id comes from the string, not the field name: HALBERD becomes
     * ere_halberd. Names must be valid lowercase resource paths, and registering the same name
     * twice on this register throws. Suppliers that call get() on other holders, such as
     * ModFluids.CINDER_WATER and ModBlocks.BLUE_BERRY_BUSH, do so inside the lambda, so those
     * holders are read only when the item is built rather than when this class initialises.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("ravenborne");

    public static final DeferredRegister.Items ENCHANTMENTS =
            DeferredRegister.createItems("ravenborne");

    // === Spawn Eggs ===

    // Crow SpawnEgg
    public static final DeferredItem<Item> CROW_SPAWN_EGG = ITEMS.register(
            "crow_spawn_egg",
            () -> new CustomTextureSpawnEggItem(
                    ModEntities.CROW,
                    new Item.Properties()
            )
    );

    // Rex SpawnEgg
    public static final DeferredItem<Item> REX_SPAWN_EGG = ITEMS.register(
            "rex_spawn_egg",
            () -> new CustomTextureSpawnEggItem(
                    ModEntities.REX,
                    new Item.Properties()
            )
    );

    // Worker ZombieSpawnEgg
    public static final DeferredItem<Item> WORKER_ZOMBIE_SPAWN_EGG = ITEMS.register(
            "worker_zombie_spawn_egg",
            () -> new CustomTextureSpawnEggItem(
                    ModEntities.WORKER_ZOMBIE,
                    new Item.Properties()
            )
    );

    // === Metal Materials ===

    // Ere
    public static final DeferredItem<Item> ERE = ITEMS.register("ere",
            () -> new Item(new Item.Properties()));

    // Ere Ingot
    public static final DeferredItem<Item> ERE_INGOT = ITEMS.register("ere_ingot",
            () -> new Item(new Item.Properties()));

    // === Gems and Dusts ===
    public static final DeferredItem<Item> OKITA_DUST = ITEMS.register("okita_dust",
            () -> new Item(new Item.Properties()));
    /**
     * Built from default properties like the other plain materials, so it stacks to 64, has no
     * durability and does nothing beyond being held, crafted or used as an ingredient.
     */
    public static final DeferredItem<Item> OKITA_GEM = ITEMS.register("okita_gem",
            () -> new Item(new Item.Properties()));

    // === Materials ===

    // Elriche Stick
    public static final DeferredItem<Item> ELRICHE_STICK = ITEMS.register("elriche_stick",
            () -> new Item(new Item.Properties()));

    // Gray Enchanted Cloth
    public static final DeferredItem<Item> GRAY_ENCHANTED_CLOTH = ITEMS.register("gray_enchanted_cloth",
            () -> new Item(new Item.Properties()));

    // Weathered Paladium Ore
    public static final DeferredItem<Item> WEATHERED_PALADIUM_ORE = ITEMS.register("weathered_paladium_ore",
            () -> new Item(new Item.Properties()));

    // Paladium Ingot
    public static final DeferredItem<Item> PALADIUM_INGOT = ITEMS.register("paladium_ingot",
            () -> new Item(new Item.Properties()));

    // Paladium Nugget
    public static final DeferredItem<Item> PALADIUM_NUGGET = ITEMS.register("paladium_nugget",
            () -> new Item(new Item.Properties()));

    // === Tools & Weapons ===

    // Elriche Wand
    public static final DeferredItem<Item> ELRICHE_WAND = ITEMS.register(
            "elriche_wand",
            () -> new ElricheWandItem(new Item.Properties()
                    .stacksTo(1))
    );

    // Elriche Bow
    public static final DeferredItem<Item> ELRICHE_BOW = ITEMS.register(
            "elriche_bow",
            () -> new ElricheBowItem(new Item.Properties()
                    .durability(500)
            )
    );

    // Elriche Spear
    public static final DeferredItem<Item> ELRICHE_SPEAR = ITEMS.register(
            "elriche_spear",
            () -> new ElricheSpear(new Item.Properties()
                    .stacksTo(16)
            )
    );

    // === Armor ===

    // Wizard Hat
    public static final DeferredItem<ArmorItem> WIZARD_HAT = ITEMS.register(
            "wizard_hat",
            () -> new WizardArmorItem(ModArmorMaterials.WIZARD_ARMOR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(400)

            )
    );

    // Wizard Chestplate
    public static final DeferredItem<ArmorItem> WIZARD_CHESTPLATE = ITEMS.register(
            "wizard_chestplate",
            () -> new WizardArmorItem(ModArmorMaterials.WIZARD_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(400)

            )
    );

    // Wizard Boots
    public static final DeferredItem<ArmorItem> WIZARD_BOOTS = ITEMS.register(
            "wizard_boots",
            () -> new WizardArmorItem(ModArmorMaterials.WIZARD_ARMOR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(400)

            )
    );

    // Wizard Leggings
    public static final DeferredItem<ArmorItem> WIZARD_LEGGINGS = ITEMS.register(
            "wizard_leggings",
            () -> new WizardArmorItem(ModArmorMaterials.WIZARD_ARMOR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(400)
            )
    );

    // === Paladin Armor ===

    // Paladin Helmet
    public static final DeferredItem<ArmorItem> PALADIN_HELMET = ITEMS.register(
            "paladin_helmet",
            () -> new PaladinArmorItem(ModArmorMaterials.PALADIN_ARMOR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(800)

            )
    );

    // Paladin Chestplate
    public static final DeferredItem<ArmorItem> PALADIN_CHESTPLATE = ITEMS.register(
            "paladin_chestplate",
            () -> new PaladinArmorItem(ModArmorMaterials.PALADIN_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(800)

            )
    );

    // Paladin Boots
    public static final DeferredItem<ArmorItem> PALADIN_BOOTS = ITEMS.register(
            "paladin_boots",
            () -> new PaladinArmorItem(ModArmorMaterials.PALADIN_ARMOR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(800)

            )
    );

    // Paladin Leggings
    public static final DeferredItem<ArmorItem> PALADIN_LEGGINGS = ITEMS.register(
            "paladin_leggings",
            () -> new PaladinArmorItem(ModArmorMaterials.PALADIN_ARMOR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(800)

            )
    );

    // === Caveman Armor ===

    // Caveman Hat
    public static final DeferredItem<ArmorItem> CAVEMAN_HAT = ITEMS.register(
            "caveman_hat",
            () -> new CavemanArmorItem(ModArmorMaterials.CAVEMAN_ARMOR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(600)

            )
    );

    // Caveman Chestplate
    public static final DeferredItem<ArmorItem> CAVEMAN_CHESTPLATE = ITEMS.register(
            "caveman_chestplate",
            () -> new CavemanArmorItem(ModArmorMaterials.CAVEMAN_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(600)

            )
    );

    // Caveman Boots
    public static final DeferredItem<ArmorItem> CAVEMAN_BOOTS = ITEMS.register(
            "caveman_boots",
            () -> new CavemanArmorItem(ModArmorMaterials.CAVEMAN_ARMOR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(600)

            )
    );

    // Caveman Leggings
    public static final DeferredItem<ArmorItem> CAVEMAN_LEGGINGS = ITEMS.register(
            "caveman_leggings",
            () -> new CavemanArmorItem(ModArmorMaterials.CAVEMAN_ARMOR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(600)
            )
    );

    // === Ranger Armor ===

    // Ranger Hat
    public static final DeferredItem<ArmorItem> RANGER_HAT = ITEMS.register(
            "ranger_hat",
            () -> new RangerArmorItem(ModArmorMaterials.RANGER_ARMOR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(400)
            )
    );

    // Ranger Chestplate
    public static final DeferredItem<ArmorItem> RANGER_CHESTPLATE = ITEMS.register(
            "ranger_chestplate",
            () -> new RangerArmorItem(ModArmorMaterials.RANGER_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(400)
            )
    );

    // Ranger Boots
    public static final DeferredItem<ArmorItem> RANGER_BOOTS = ITEMS.register(
            "ranger_boots",
            () -> new RangerArmorItem(ModArmorMaterials.RANGER_ARMOR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(400)
            )
    );

    // Ranger Leggings
    public static final DeferredItem<ArmorItem> RANGER_LEGGINGS = ITEMS.register(
            "ranger_leggings",
            () -> new RangerArmorItem(ModArmorMaterials.RANGER_ARMOR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(400)
            )
    );

    // === Sword ===
    public static final DeferredItem<SwordItem> HOLY_GRATE_SWORD = ITEMS.register(
            "holy_grate_sword",
            () -> new HolyGrateSwordItem(Tiers.NETHERITE,
                    new Item.Properties()
                            .stacksTo(1)
                            .attributes(
                                    SwordItem.createAttributes(
                                            Tiers.NETHERITE,
                                            12F,
                                            -2.4F
                                    )
                            )
            )
    );

    // Cinder Water Bucket
    public static final DeferredItem<Item> CINDER_WATER_BUCKET = ITEMS.register(
            "cinder_water_bucket",
            () -> new BucketItem(ModFluids.CINDER_WATER.get(), new Item.Properties()
            .craftRemainder(Items.BUCKET)
            .stacksTo(1))
    );

    // Caveman Stick
    public static final DeferredItem<SwordItem> CAVEMAN_STICK = ITEMS.register(
            "caveman_stick",
            () -> new CavemanStick(
                    Tiers.WOOD,
                    new Item.Properties()
                            .stacksTo(1)
                            .attributes(
                                    SwordItem.createAttributes(
                                            Tiers.WOOD,
                                            10F,
                                            -2.8F
                                    )
                            )
            )
    );

    // Ere Halberd
    public static final DeferredItem<SwordItem> HALBERD = ITEMS.register(
            "ere_halberd",
            () -> new HalberdItem(
                    Tiers.IRON,
                    new Item.Properties().durability(2000).stacksTo(1)
                    .attributes(
                    SwordItem.createAttributes(Tiers.NETHERITE, 9F, -2.8F)), 4.0, 60, 5, 120.0, 0.8f)
    );

    // === Food ===

    // Blueberries
    public static final DeferredItem<Item> BLUE_BERRIES = ITEMS.register(
            "blue_berries",
            () -> new ItemNameBlockItem(ModBlocks.BLUE_BERRY_BUSH.get(), new Item.Properties().food(ModFoodProperties.BLUE_BERRY))
    );

    // Bread Roll
    public static final DeferredItem<Item> BREAD_ROLL = ITEMS.register(
            "bread_roll",
            () -> new BreadRollItem(new Item.Properties().food(ModFoodProperties.BREAD_ROLL))
    );

    // Cheese
    public static final DeferredItem<Item> CHEESE = ITEMS.register(
            "cheese",
            () -> new Item(new Item.Properties().food(ModFoodProperties.CHEESE))
    );

    // === Drink ===

    // Grapes
    public static final DeferredItem<Item> GRAPE = ITEMS.register(
            "grape",
            () -> new Item(new Item.Properties().food(ModFoodProperties.GRAPE))
    );

    // War Lord Chalice
    public static final DeferredItem<Item> WARLORDS_CHALICE = ITEMS.register(
            "warlords_chalice",
            () -> new WarlordChaliceItem(new Item.Properties().stacksTo(1).food(ModFoodProperties.WARLORD_CHALICE))
    );

    // Grape Wine
    public static final DeferredItem<Item> GRAPE_WINE = ITEMS.register(
            "grape_wine",
            () -> new WarlordChaliceItem(new Item.Properties().stacksTo(1).food(ModFoodProperties.GRAPE_WINE))
    );

    // === Ere Tools ===

    // Ere Sword
    public static final DeferredItem<SwordItem> ERE_SWORD = ITEMS.register(
            "ere_sword",
            () -> new SwordItem(
                    ModToolTiers.ERE,
                    new Item.Properties().attributes(
                            SwordItem.createAttributes(
                                    ModToolTiers.ERE,
                                    5,
                                    -2.4F
                            )
                    )
            )
    );

    // Ere Pickaxe
    public static final DeferredItem<PickaxeItem> ERE_PICKAXE = ITEMS.register(
            "ere_pickaxe",
            () -> new PickaxeItem(
                    ModToolTiers.ERE,
                    new Item.Properties().attributes(
                            PickaxeItem.createAttributes(
                                    ModToolTiers.ERE,
                                    1.0F,
                                    -2.8F
                            )
                    )
            )
    );

    // Ere Shovel
    public static final DeferredItem<ShovelItem> ERE_SHOVEL = ITEMS.register(
            "ere_shovel",
            () -> new ShovelItem(
                    ModToolTiers.ERE,
                    new Item.Properties().attributes(
                            ShovelItem.createAttributes(
                                    ModToolTiers.ERE,
                                    1.5F,
                                    -3.0F
                            )
                    )
            )
    );

    // Ere Axe
    public static final DeferredItem<AxeItem> ERE_AXE = ITEMS.register(
            "ere_axe",
            () -> new AxeItem(
                    ModToolTiers.ERE,
                    new Item.Properties().attributes(
                            AxeItem.createAttributes(
                                    ModToolTiers.ERE,
                                    6.0F,
                                    -3.2F
                            )
                    )
            )
    );

    // Ere Hoe
    public static final DeferredItem<HoeItem> ERE_HOE = ITEMS.register(
            "ere_hoe",
            () -> new HoeItem(
                    ModToolTiers.ERE,
                    new Item.Properties().attributes(
                            HoeItem.createAttributes(
                                    ModToolTiers.ERE,
                                    0.0F,
                                    -3.0F
                            )
                    )
            )
    );

    // === Music ===

    // Sunshine Disc
    public static final DeferredItem<Item> SUNSHINE_MUSIC_DISC = ITEMS.register(
            "sunshine_music_disc",
            () -> new Item(new Item.Properties()
                    .jukeboxPlayable(ModSounds.SUNSHINE_KEY)
                    .stacksTo(1)
            )
    );

    // Morning Disc
    public static final DeferredItem<Item> MORNING_MUSIC_DISC = ITEMS.register(
            "morning_music_disc",
            () -> new Item(new Item.Properties()
                    .jukeboxPlayable(ModSounds.MORNING_KEY)
                    .stacksTo(1)
            )
    );

    // === Special ===

    // Ere Core
    public static final DeferredItem<EreCoreItem> ERE_CORE = ITEMS.register(
            "ere_core",
            () -> new EreCoreItem(new Item.Properties()
                    .stacksTo(1)
                    .rarity(Rarity.EPIC)
                    .fireResistant(
                    )
            )
    );

    // === Cast Iron Items ===

    // CastIronBucket
    public static final DeferredItem<Item> CAST_IRON_BUCKET = ITEMS.register("cast_iron_bucket",
            () -> new Item(new Item.Properties().stacksTo(16)));

    // Resin Bucket
    public static final DeferredItem<Item> RESIN_BUCKET = ITEMS.register("resin_bucket",
            () -> new Item(new Item.Properties().stacksTo(1)));


    /**
     * Must be called once with the mod event bus, typically while the mod is being constructed and
     * before registry events fire. If it is never called, every holder above stays unbound, and
     * the tier repair ingredient and any other code that reads these items cannot resolve them.
     */
    public static void register(IEventBus eventBus) {
        // Subscribes the deferred register to the registration event. At that point each supplier
        // runs once, and the resulting item is bound to its holder.
        ITEMS.register(eventBus);
    }
}
