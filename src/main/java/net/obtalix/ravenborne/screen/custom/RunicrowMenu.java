/*
 * Container menu over a RunicrowBlockEntity. It adds the player's 27 inventory slots and then the
 * 9 hotbar slots, followed by four filtered inputs and a take-only output, and it syncs the block
 * entity's ContainerData so the screen can read the amount and both progress values.
 * quickMoveStack works on menu indices, so it depends on the slot order set in the constructor.
 */
package net.obtalix.ravenborne.screen.custom;

import net.obtalix.ravenborne.blockentity.custom.RunicrowBlockEntity;
import net.obtalix.ravenborne.item.ModItems;
import net.obtalix.ravenborne.screen.ModMenuTypes;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.SlotItemHandler;

public class RunicrowMenu extends AbstractContainerMenu {
    private static final int PLAYER_SLOT_COUNT = 36;
    private static final int BE_SLOT_COUNT = 5;
    private static final int OUTPUT_SLOT = 4;

    public final RunicrowBlockEntity blockEntity;
    private final ContainerData data;

    /**
     * Client path. The buffer carries only the block position, and the block entity at that
     * position in the player's level must be a RunicrowBlockEntity for the cast to succeed.
     */
    public RunicrowMenu(int containerId, Inventory inv, RegistryFriendlyByteBuf extraData) {
        this(containerId, inv, (RunicrowBlockEntity) inv.player.level().getBlockEntity(extraData.readBlockPos()));
    }

    public RunicrowMenu(int containerId, Inventory inv, RunicrowBlockEntity blockEntity) {
        super(ModMenuTypes.RUNICROW_MENU.get(), containerId);
        this.blockEntity = blockEntity;
        this.data = blockEntity.data;

        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        // === Runicrow Slots ===
        addInputSlot(0, 42, 44, ModItems.RESIN_BUCKET.get());
        addInputSlot(1, 42, 78, Items.BLAZE_ROD);
        addInputSlot(2, 148, 35, ModItems.OKITA_GEM.get());
        addInputSlot(3, 184, 35, ModItems.ERE_INGOT.get());
        this.addSlot(new SlotItemHandler(blockEntity.inventory, OUTPUT_SLOT, 166, 81) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        });

        // data is the block entity's own ContainerData object, and addDataSlots sends its values
        // to the client menu that the getters read.
        addDataSlots(data);
    }

    private void addInputSlot(int slot, int x, int y, Item accepted) {
        this.addSlot(new SlotItemHandler(blockEntity.inventory, slot, x, y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(accepted);
            }
        });
    }

    public int getCosmicBloodAmount() {
        return data.get(0);
    }

    public int getFillProgress() {
        return data.get(1);
    }

    public int getCraftProgress() {
        return data.get(2);
    }

    // === Shift-click ===
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;

        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();

        // Menu indices 0 to 35 belong to the player. Their stacks can go only to 36 to 39, the
        // four inputs, so the output at 40 never receives a shift-click. Each input's mayPlace
        // filter decides where a stack lands.
        if (index < PLAYER_SLOT_COUNT) {
            if (!moveItemStackTo(stack, PLAYER_SLOT_COUNT, PLAYER_SLOT_COUNT + OUTPUT_SLOT, false)) {
                return ItemStack.EMPTY;
            }
        } else if (index < PLAYER_SLOT_COUNT + BE_SLOT_COUNT) {
            if (!moveItemStackTo(stack, 0, PLAYER_SLOT_COUNT, false)) {
                return ItemStack.EMPTY;
            }
        } else {
            // Returning EMPTY when nothing moved matters, because a non-empty result makes the
            // click handling repeat the move.
            return ItemStack.EMPTY;
        }

        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        slot.onTake(player, stack);
        return copy;
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(blockEntity, player);
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Menu slots 0 to 26 map to inventory slots 9 to 35, spaced 18 pixels apart. For
                // example, row 2, column 8 is slot 8 + 18 + 9 = 35, drawn at (185, 167).
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 41 + l * 18, 131 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // Hotbar slots 0 to 8 become menu slots 27 to 35 at y 189. That is one row plus a
            // 4-pixel gap below the last inventory row at 167.
            this.addSlot(new Slot(playerInventory, i, 41 + i * 18, 189));
        }
    }
}
