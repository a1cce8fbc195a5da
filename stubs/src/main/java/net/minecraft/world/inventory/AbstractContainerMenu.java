// Stand-in for Minecraft's AbstractContainerMenu: slots and data shown to a player, with shift-click moves.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final List<ContainerData> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    protected Slot addSlot(Slot slot) {
        // This only numbers and stores the slot; Minecraft also adds tracking entries that sync
        // the slot's contents to clients.
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    /**
     * Minecraft wraps each index as a synced data slot; this keeps the object whole.
     */
    protected void addDataSlots(ContainerData data) { dataSlots.add(data); }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    // Merges stack into slots [start, end) (backwards if reverse): onto equal stacks first, then into the first empty slot.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
                Slot slot = slots.get(reverse ? end - 1 - k : start + k);
                ItemStack there = slot.getItem();
                int limit = slot.getMaxStackSize(stack);
                if (pass == 0 && stack.isStackable() && ItemStack.isSameItemSameComponents(stack, there) && there.getCount() < limit) {
                    int n = Math.min(stack.getCount(), limit - there.getCount());
                    stack.shrink(n);
                    there.grow(n);
                    slot.setChanged();
                    moved = true;
                } else if (pass == 1 && there.isEmpty() && slot.mayPlace(stack)) {
                    slot.set(stack.split(limit));
                    return true;
                }
            }
        }
        return moved;
    }
}
