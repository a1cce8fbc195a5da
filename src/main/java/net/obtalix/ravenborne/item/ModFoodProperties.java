/*
 * Holds the food stats for the mod's edible items. Each saturation modifier yields nutrition ×
 * modifier × 2 saturation, and each effect is applied with its given probability when the food is
 * eaten.
 */
package net.obtalix.ravenborne.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class ModFoodProperties {

    /**
     * Health Boost for 20*20 = 400 ticks (20 s) at a 35% chance; the supplier builds a fresh
     * effect instance each time.
     */
    public static final FoodProperties RADISH = new FoodProperties.Builder().nutrition(3)
            .saturationModifier(0.25f).effect(() -> new MobEffectInstance(MobEffects.HEALTH_BOOST, 20*20), 0.35f).build();

    /**
     * Speed II for 60 ticks (3 s); fast shortens eating time, and alwaysEdible allows eating on a
     * full hunger bar.
     */
    public static final FoodProperties BLUE_BERRY = new FoodProperties.Builder().nutrition(2)
            .saturationModifier(0.25f).effect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 1), 1.0f)
            .fast().alwaysEdible().build();

    public static final FoodProperties BREAD_ROLL = new FoodProperties.Builder().nutrition(2)
            .saturationModifier(0.25f).build();

    /**
     * Restores 8 × 0.35 × 2 = 5.6 saturation, plus a 1200-tick Saturation effect.
     */
    public static final FoodProperties CHEESE = new FoodProperties.Builder().nutrition(8)
            .saturationModifier(0.35f).effect(new MobEffectInstance(MobEffects.SATURATION, 1200), 1.0f).build();

    public static final FoodProperties GRAPE = new FoodProperties.Builder().nutrition(1)
            .saturationModifier(0.25f).effect(new MobEffectInstance(MobEffects.REGENERATION, 2), 1.0f).fast().alwaysEdible().build();

    /**
     * Amplifiers are zero-based, so ABSORPTION 3 is level IV and speed and jump 5 are level VI;
     * strength lasts 6900 ticks (345 s).
     */
    public static final FoodProperties WARLORD_CHALICE = new FoodProperties.Builder().nutrition(3)
            .saturationModifier(0.35f).effect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 6900), 1.0f).
            effect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 6000, 0), 1.0f).effect(new MobEffectInstance(MobEffects.ABSORPTION, 2400, 3), 1.0f).
            effect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 2400, 5), 1.0f).effect(new MobEffectInstance(MobEffects.JUMP, 2400, 5), 1.0f).alwaysEdible().build();

    /**
     * Resistance II for 2000 ticks (100 s), alongside 100 ticks (5 s) of nausea (CONFUSION).
     */
    public static final FoodProperties GRAPE_WINE = new FoodProperties.Builder().nutrition(3)
            .saturationModifier(0.35f).effect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 2000, 1), 1.0f).
            effect(new MobEffectInstance(MobEffects.CONFUSION, 100, 1), 1.0f).alwaysEdible().build();
}
