/*
 * An item that uses the drink animation and returns the generic drink sound for both the drinking
 * and the eating sound hooks. Any consumption it gets from its Properties therefore looks and
 * sounds like drinking.
 */
package net.obtalix.ravenborne.item.custom;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class WarlordChaliceItem extends Item {

    public WarlordChaliceItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public SoundEvent getDrinkingSound() {
        return SoundEvents.GENERIC_DRINK;
    }

    @Override
    public SoundEvent getEatingSound() {
        return SoundEvents.GENERIC_DRINK;
    }
}
