// Stand-in for Minecraft's Item: its properties and the use-item hooks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
    public static final ResourceLocation BASE_ATTACK_SPEED_ID = ResourceLocation.withDefaultNamespace("base_attack_speed");
    protected final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    // The block's item, AIR if it has none.
    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.AIR);
    }

    @Override
    public Item asItem() { return this; }

    public int getDefaultMaxStackSize() { return properties.maxStackSize; }

    public int getMaxDamage() { return properties.maxDamage; }

    public FoodProperties getFoodProperties() { return properties.food; }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        // Unlike Minecraft, a '/' in the path stays as it is and nothing is cached, where the game
        // turns '/' into '.'.
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        FoodProperties food = getFoodProperties();
        if (food == null) return InteractionResultHolder.pass(stack);
        if (!player.canEat(food.canAlwaysEat())) return InteractionResultHolder.fail(stack);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        FoodProperties food = getFoodProperties();
        return food != null ? entity.eat(level, stack, food) : stack;
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return getFoodProperties() != null ? getFoodProperties().eatDurationTicks() : 0;
    }

    public UseAnim getUseAnimation(ItemStack stack) {
        return getFoodProperties() != null ? UseAnim.EAT : UseAnim.NONE;
    }

    public SoundEvent getDrinkingSound() { return SoundEvents.GENERIC_DRINK; }

    public SoundEvent getEatingSound() { return SoundEvents.GENERIC_EAT; }

    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
    }

    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    /**
     * Unlike Minecraft's, these properties become plain fields rather than default data
     * components, so a stack cannot override them.
     */
    public static class Properties {
        int maxStackSize = 64, maxDamage;
        FoodProperties food;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;
        ResourceKey<JukeboxSong> jukeboxSong;
        ItemAttributeModifiers attributes = ItemAttributeModifiers.EMPTY;
        Item craftRemainder;

        public Properties stacksTo(int size) { maxStackSize = size; return this; }

        public Properties durability(int damage) { maxDamage = damage; maxStackSize = 1; return this; }

        public Properties food(FoodProperties food) { this.food = food; return this; }

        public Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }

        public Properties fireResistant() { fireResistant = true; return this; }

        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) { jukeboxSong = song; return this; }

        public Properties attributes(ItemAttributeModifiers attributes) { this.attributes = attributes; return this; }

        public Properties craftRemainder(Item item) { craftRemainder = item; return this; }
    }
}
