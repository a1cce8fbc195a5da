// Stand-in for Minecraft's SetItemCountFunction: the set_count function as data.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction implements LootItemFunction.Builder {
    private final String function = "minecraft:set_count";
    private final NumberProvider count;

    private SetItemCountFunction(NumberProvider count) {
        this.count = count;
    }

    public static LootItemFunction.Builder setCount(NumberProvider count) {
        return new SetItemCountFunction(count);
    }
}
