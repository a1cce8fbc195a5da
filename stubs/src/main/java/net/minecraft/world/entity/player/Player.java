// Stand-in for Minecraft's Player: inventory, abilities, food, item cooldowns, menus and shoulder entities.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    /**
     * Starts null here; in Minecraft it starts as the player's own inventory menu.
     */
    public AbstractContainerMenu containerMenu;
    private int containerCounter;
    private CompoundTag shoulderEntityLeft = new CompoundTag(), shoulderEntityRight = new CompoundTag();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    public Inventory getInventory() { return inventory; }

    public Abilities getAbilities() { return abilities; }

    public FoodData getFoodData() { return foodData; }

    public ItemCooldowns getCooldowns() { return cooldowns; }

    @Override
    public boolean hasInfiniteMaterials() { return abilities.instabuild; }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }

    /**
     * Invulnerability blocks every source here, even those Minecraft tags to bypass it.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) { return !abilities.invulnerable && super.hurt(source, amount); }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        return !abilities.mayfly && super.causeFallDamage(fallDistance, multiplier, source);
    }

    // Hands and armour live in the inventory.
    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.BODY ? ItemStack.EMPTY : inventory.getItem(slotIndex(slot));
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot != EquipmentSlot.BODY) inventory.setItem(slotIndex(slot), stack);
    }

    private int slotIndex(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.selected : slot == EquipmentSlot.OFFHAND ? 40 : 36 + slot.getIndex();
    }

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        // No throw motion, pickup delay or thrower here, and includeThrowerName is ignored.
        if (stack.isEmpty() || level().isClientSide) return null;
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        level().addFreshEntity(item);
        return item;
    }

    public boolean canEat(boolean canAlwaysEat) { return abilities.invulnerable || canAlwaysEat || foodData.needsFood(); }

    @Override
    public ItemStack eat(Level level, ItemStack food, FoodProperties properties) {
        foodData.eat(properties);
        return super.eat(level, food, properties);
    }

    // The menu from the provider becomes the open one (server side).
    public OptionalInt openMenu(MenuProvider provider) {
        if (provider == null || level().isClientSide) return OptionalInt.empty();
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, inventory, this);
        return containerMenu == null ? OptionalInt.empty() : OptionalInt.of(containerCounter);
    }

    // NeoForge's form: the position goes to the client's screen.
    public OptionalInt openMenu(MenuProvider provider, BlockPos pos) { return openMenu(provider); }

    public void displayClientMessage(Component message, boolean actionBar) {}

    public CompoundTag getShoulderEntityLeft() { return shoulderEntityLeft; }

    public CompoundTag getShoulderEntityRight() { return shoulderEntityRight; }

    // The entity's NBT ("id" naming its type) goes onto the first free shoulder.
    public boolean setEntityOnShoulder(CompoundTag entityTag) {
        // Minecraft also refuses while riding, off the ground or in water or powder snow; this
        // stub does not check.
        if (shoulderEntityLeft.isEmpty()) {
            shoulderEntityLeft = entityTag;
        } else if (shoulderEntityRight.isEmpty()) {
            shoulderEntityRight = entityTag;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        // Only the shoulders are saved here; Minecraft also saves inventory, abilities and food.
        super.addAdditionalSaveData(tag);
        tag.put("ShoulderEntityLeft", shoulderEntityLeft);
        tag.put("ShoulderEntityRight", shoulderEntityRight);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        shoulderEntityLeft = tag.getCompound("ShoulderEntityLeft");
        shoulderEntityRight = tag.getCompound("ShoulderEntityRight");
    }
}
