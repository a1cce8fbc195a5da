/*
 * Defines the tier shared by the five Ere tools in ModItems, which are repaired with the Ere item.
 */
package net.obtalix.ravenborne.item;

import net.obtalix.ravenborne.util.ModTags;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

public class ModToolTiers {
    /**
     * Arguments in order: the tag of blocks this tier cannot harvest for drops, 1400 uses, mining
     * speed 10, damage bonus 3, enchantability 28. The repair ingredient is supplied lazily, so
     * ModItems.ERE is read only when the ingredient is first needed.
     */
    public static final Tier ERE = new SimpleTier(ModTags.Blocks.INCORRECT_FOR_ERE_TOOL, 1400, 10F,
            3.0F, 28, () -> Ingredient.of(ModItems.ERE));
}
