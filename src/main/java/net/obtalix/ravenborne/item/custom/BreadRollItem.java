/*
 * Plain item whose behaviour comes entirely from the Properties it is given.
 */
package net.obtalix.ravenborne.item.custom;

import net.minecraft.world.item.Item;

public class BreadRollItem extends Item {

    public BreadRollItem(Properties properties) {
        super(properties);
    }
}
