// Stand-in for Minecraft's ApplyBonusCount: the apply_bonus function as data.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public class ApplyBonusCount implements LootItemFunction.Builder {
    private final String function = "minecraft:apply_bonus";
    private final Holder<Enchantment> enchantment;
    /**
     * The formula is kept as its id string, where Minecraft holds a formula object.
     */
    private final String formula;

    private ApplyBonusCount(Holder<Enchantment> enchantment, String formula) {
        this.enchantment = enchantment;
        this.formula = formula;
    }

    public static LootItemFunction.Builder addOreBonusCount(Holder<Enchantment> enchantment) {
        return new ApplyBonusCount(enchantment, "minecraft:ore_drops");
    }

    public static LootItemFunction.Builder addUniformBonusCount(Holder<Enchantment> enchantment) {
        return new ApplyBonusCount(enchantment, "minecraft:uniform_bonus_count");
    }
}
