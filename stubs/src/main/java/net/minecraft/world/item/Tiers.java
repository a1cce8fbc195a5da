// Stand-in for Minecraft's Tiers: the vanilla tool materials with their values.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Unlike the game's tiers, these carry no repair ingredient and expose only uses and damage bonus.
 */
public enum Tiers implements Tier {
    WOOD("wooden", 59, 2.0F, 0.0F, 15), STONE("stone", 131, 4.0F, 1.0F, 5), IRON("iron", 250, 6.0F, 2.0F, 14),
    DIAMOND("diamond", 1561, 8.0F, 3.0F, 10), GOLD("gold", 32, 12.0F, 0.0F, 22), NETHERITE("netherite", 2031, 9.0F, 4.0F, 15);

    private final TagKey<Block> incorrect;
    private final int uses, enchantment;
    private final float speed, damage;

    Tiers(String name, int uses, float speed, float damage, int enchantment) {
        this.incorrect = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("incorrect_for_" + name + "_tool"));
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantment = enchantment;
    }

    @Override public int getUses() { return uses; }

    @Override public float getAttackDamageBonus() { return damage; }
}
