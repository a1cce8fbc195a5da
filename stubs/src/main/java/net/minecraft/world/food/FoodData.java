// Stand-in for Minecraft's FoodData: a player's food level and saturation, filled by eating.
package net.minecraft.world.food;

import net.minecraft.util.Mth;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /**
     * The float is added as saturation itself, where Minecraft reads it as a saturation modifier.
     */
    public void eat(int nutrition, float saturation) {
        foodLevel = Mth.clamp(foodLevel + nutrition, 0, 20);
        saturationLevel = Mth.clamp(saturationLevel + saturation, 0.0F, (float) foodLevel);
    }

    public void eat(FoodProperties food) { eat(food.nutrition(), food.saturation()); }

    public boolean needsFood() { return foodLevel < 20; }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
}
