// Stand-in for Minecraft's ItemUtils: swapping a used-up container item for its filled result.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils {
    // One of the empty stack becomes filled: in hand if it was the last, else into the inventory (or dropped).
    public static ItemStack createFilledResult(ItemStack empty, Player player, ItemStack filled) {
        boolean creative = player.hasInfiniteMaterials();
        if (creative && player.getInventory().findSlotMatchingItem(filled) >= 0) return empty;
        empty.consume(1, player);
        if (empty.isEmpty()) return filled;
        if (!player.getInventory().add(filled)) player.drop(filled, false);
        return empty;
    }
}
