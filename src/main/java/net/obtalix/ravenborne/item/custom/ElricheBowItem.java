/*
 * Adds a standard bow that sets every arrow it creates burning through the customArrow hook.
 */
package net.obtalix.ravenborne.item.custom;

import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;

public class ElricheBowItem extends BowItem {

    public ElricheBowItem(Properties properties) {
        super(properties);
    }

    @Override
    public AbstractArrow customArrow(AbstractArrow arrow, ItemStack projectileStack, ItemStack weaponStack) {
        // Each arrow is lit for 20 seconds and returned, so BowItem then fires it as usual.
        arrow.igniteForSeconds(20f);
        return arrow;
    }

}
