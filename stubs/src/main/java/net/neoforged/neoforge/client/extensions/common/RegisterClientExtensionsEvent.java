// Stand-in for NeoForge's RegisterClientExtensionsEvent: keeps the client extensions per item.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    private final Map<Item, IClientItemExtensions> items = new HashMap<>();

    public void registerItem(IClientItemExtensions extensions, Item... items) {
        // A repeated item just replaces its entry here; NeoForge rejects duplicates.
        for (Item item : items) this.items.put(item, extensions);
    }

    public Map<Item, IClientItemExtensions> getItemExtensions() { return Map.copyOf(items); }
}
