/*
 * Defines four armor materials and registers each one immediately into the built-in armor material
 * registry, returning holders that armor items can use. Each material maps every armor slot,
 * including the animal BODY slot, to a protection value. All four share enchantability 16, the
 * netherite equip sound and a repair ingredient read lazily from the ERE item supplier.
 */
package net.obtalix.ravenborne.item;

import java.util.EnumMap;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class ModArmorMaterials {

    /**
     * The player set totals 1+3+5+2 = 11 armor points; with 0.1 knockback resistance per piece, a
     * full set gives 0.4.
     */
    public static final Holder<ArmorMaterial> RANGER_ARMOR_MATERIAL = register(
            "ranger",
            Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                attribute.put(ArmorItem.Type.BOOTS, 1);
                attribute.put(ArmorItem.Type.LEGGINGS, 3);
                attribute.put(ArmorItem.Type.CHESTPLATE, 5);
                attribute.put(ArmorItem.Type.HELMET, 2);
                attribute.put(ArmorItem.Type.BODY, 7);
            }), 16, 0.0F, 0.1F, () -> ModItems.ERE.get());

    /**
     * Totals 3+6+8+3 = 20 armor points, with 5 toughness per piece.
     */
    public static final Holder<ArmorMaterial> PALADIN_ARMOR_MATERIAL = register(
            "paladin",
            Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                attribute.put(ArmorItem.Type.BOOTS, 3);
                attribute.put(ArmorItem.Type.LEGGINGS, 6);
                attribute.put(ArmorItem.Type.CHESTPLATE, 8);
                attribute.put(ArmorItem.Type.HELMET, 3);
                attribute.put(ArmorItem.Type.BODY, 11);
            }), 16, 5.0F, 0.1F, () -> ModItems.ERE.get());

    /**
     * Lightest set here: 1+2+3+1 = 7 armor points and no toughness.
     */
    public static final Holder<ArmorMaterial> WIZARD_ARMOR_MATERIAL = register(
            "wizard",
            Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                attribute.put(ArmorItem.Type.BOOTS, 1);
                attribute.put(ArmorItem.Type.LEGGINGS, 2);
                attribute.put(ArmorItem.Type.CHESTPLATE, 3);
                attribute.put(ArmorItem.Type.HELMET, 1);
                attribute.put(ArmorItem.Type.BODY, 3);
            }), 16, 0.0F, 0.1F, () -> ModItems.ERE.get());

    /**
     * Same protection as paladin but 4 toughness; 0.4 knockback resistance per piece sums to 1.6,
     * which the attribute caps at full resistance.
     */
    public static final Holder<ArmorMaterial> CAVEMAN_ARMOR_MATERIAL = register(
            "caveman",
            Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                attribute.put(ArmorItem.Type.BOOTS, 3);
                attribute.put(ArmorItem.Type.LEGGINGS, 6);
                attribute.put(ArmorItem.Type.CHESTPLATE, 8);
                attribute.put(ArmorItem.Type.HELMET, 3);
                attribute.put(ArmorItem.Type.BODY, 11);
            }), 16, 4.0F, 0.4F, () -> ModItems.ERE.get());


    /**
     * The name becomes the registry id ravenborne:<name> and also the single texture layer id, so
     * the armor textures must be named after it.
     */
    private static Holder<ArmorMaterial> register(String name, EnumMap<ArmorItem.Type, Integer> typeProtection, int enchantability, float toughness, float knockbackResistance, Supplier<Item> ingredientItem) {
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath("ravenborne", name);

        Holder<SoundEvent> equipSound = SoundEvents.ARMOR_EQUIP_NETHERITE;

        // Wrapping the item supplier delays the lookup until the repair ingredient is needed,
        // after items are registered.
        Supplier<Ingredient> ingredient = () -> Ingredient.of(ingredientItem.get());

        List<ArmorMaterial.Layer> layers = List.of(new ArmorMaterial.Layer(
                location
        ));

        EnumMap<ArmorItem.Type, Integer> typeMap = new EnumMap<>(ArmorItem.Type.class);
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            typeMap.put(type, typeProtection.get(type));
        }

        // registerForHolder adds the entry right away rather than deferring it, so this class must
        // initialise while the built-in registry still accepts entries.
        return Registry.registerForHolder(BuiltInRegistries.ARMOR_MATERIAL,
                location, new ArmorMaterial(typeProtection, enchantability, equipSound, ingredient, layers, toughness, knockbackResistance));
    }
}
