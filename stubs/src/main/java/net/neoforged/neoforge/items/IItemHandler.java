// Stand-in for NeoForge's IItemHandler: slots of items to insert into and extract from.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * No insertItem here, unlike NeoForge.
 */
public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
