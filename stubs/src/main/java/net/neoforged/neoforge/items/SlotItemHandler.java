// Stand-in for NeoForge's SlotItemHandler: a menu slot over an item handler's slot.
package net.neoforged.neoforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final ItemStackHandler handler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(new SimpleContainer(0), index, xPosition, yPosition);
        // A handler that is not an ItemStackHandler fails this cast with ClassCastException, while
        // NeoForge's slot accepts any IItemHandler.
        this.handler = (ItemStackHandler) itemHandler;
        this.index = index;
    }

    @Override public ItemStack getItem() { return handler.getStackInSlot(index); }

    @Override public void set(ItemStack stack) { handler.setStackInSlot(index, stack); }

    @Override public void setChanged() { }

    @Override public boolean mayPlace(ItemStack stack) { return handler.isItemValid(index, stack); }

    @Override public int getMaxStackSize(ItemStack stack) { return Math.min(handler.getSlotLimit(index), stack.getMaxStackSize()); }
}
