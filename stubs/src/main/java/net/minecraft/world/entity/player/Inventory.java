// Stand-in for Minecraft's Inventory: slots 0-35 main (0-8 the hotbar), 36-39 armour (feet to head), 40 the offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    private final List<ItemStack> slots = new ArrayList<>(Collections.nCopies(41, ItemStack.EMPTY));
    public final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    @Override
    public int getContainerSize() { return 41; }

    @Override
    public ItemStack getItem(int slot) { return slots.get(slot); }

    @Override
    public void setItem(int slot, ItemStack stack) { slots.set(slot, stack); }

    public int findSlotMatchingItem(ItemStack stack) {
        for (int i = 0; i < 36; i++) {
            if (!slots.get(i).isEmpty() && ItemStack.isSameItemSameComponents(slots.get(i), stack)) return i;
        }
        return -1;
    }

    // Tops up matching stacks, then fills empty main slots; the given stack shrinks by what went in.
    public boolean add(ItemStack stack) {
        // Topping up starts at slot 0 here, while Minecraft tries the selected slot and then the
        // offhand first.
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            ItemStack here = slots.get(i);
            if (!here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack)) {
                int moved = Math.min(stack.getCount(), here.getMaxStackSize() - here.getCount());
                here.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (slots.get(i).isEmpty()) slots.set(i, stack.split(stack.getMaxStackSize()));
        }
        return stack.isEmpty();
    }
}
