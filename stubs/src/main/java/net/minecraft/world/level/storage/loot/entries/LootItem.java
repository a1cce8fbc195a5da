// Stand-in for Minecraft's LootItem: an item entry as data.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class LootItem extends LootPoolSingletonContainer {
    public static LootPoolSingletonContainer.Builder<?> lootTableItem(ItemLike item) {
        return new ItemEntry(item.asItem());
    }

    private static final class ItemEntry extends LootPoolSingletonContainer.Builder<ItemEntry> {
        private final String type = "minecraft:item";
        private final Item name;

        ItemEntry(Item name) {
            this.name = name;
        }

        @Override
        protected ItemEntry getThis() {
            return this;
        }
    }
}
