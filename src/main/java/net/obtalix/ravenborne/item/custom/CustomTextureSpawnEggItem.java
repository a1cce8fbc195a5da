/*
 * Adds a NeoForge deferred spawn egg for a supplied mob type that passes plain white for both of
 * its egg colors.
 */
package net.obtalix.ravenborne.item.custom;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;

public class CustomTextureSpawnEggItem extends DeferredSpawnEggItem {


    public CustomTextureSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type,
                                     net.minecraft.world.item.Item.Properties props) {
        // Both colors are 0xFFFFFF, so the layer tint leaves the egg texture unchanged.
        super(type, 0xFFFFFF, 0xFFFFFF, props);
    }
}
