// Stand-in for NeoForge's ItemStackHandler: an item handler over a list of stacks, saved to NBT.
package net.neoforged.neoforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected List<ItemStack> stacks;

    public ItemStackHandler(int size) { stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }

    @Override public int getSlots() { return stacks.size(); }

    @Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack there = stacks.get(slot);
        int n = Math.min(amount, there.getCount());
        if (!simulate && n > 0) setStackInSlot(slot, there.copyWithCount(there.getCount() - n));
        return there.copyWithCount(n);
    }

    @Override public int getSlotLimit(int slot) { return 99; }

    @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }

    protected void onContentsChanged(int slot) { }

    // One entry per slot, "0".."n-1", each the saved stack.
    public CompoundTag serializeNBT(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        // NeoForge's ItemStackHandler instead writes a Size value and an Items list that holds
        // only non-empty stacks, each with a Slot number, so tags from the two formats can't be
        // read by each other.
        for (int i = 0; i < stacks.size(); i++) tag.put(String.valueOf(i), stacks.get(i).save(registries));
        return tag;
    }

    public void deserializeNBT(HolderLookup.Provider registries, CompoundTag tag) {
        // Unlike NeoForge, this stub does not resize the handler from the tag and does not call
        // onLoad afterwards.
        for (int i = 0; i < stacks.size(); i++) stacks.set(i, ItemStack.parseOptional(registries, tag.getCompound(String.valueOf(i))));
    }
}
