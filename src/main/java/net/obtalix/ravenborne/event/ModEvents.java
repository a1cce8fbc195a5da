/*
 * Shortens the fall distance for players wearing any of four boot items before fall damage is
 * worked out from it; the handler runs on the game event bus.
 */
package net.obtalix.ravenborne.event;

import net.obtalix.ravenborne.item.ModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;

@EventBusSubscriber(modid = "ravenborne")
public class ModEvents {

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        // Only players are checked, so mobs wearing these boots take full fall damage.
        if (event.getEntity() instanceof Player player) {
            ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);

            // Halve fall distance for Paladin Boots
            if (boots.is(ModItems.PALADIN_BOOTS.get())) {
                // Example: a 12-block fall counts as 6, so damage falls from 9 to 3 after the 3
                // safe blocks. Each check reads the already-changed distance, so if more than one
                // matched, the cuts would stack.
                event.setDistance(event.getDistance() * 0.5f);
            }

            // Halve fall distance for Caveman Boots
            if (boots.is(ModItems.CAVEMAN_BOOTS.get())) {
                event.setDistance(event.getDistance() * 0.5f);
            }

            // Halve fall distance for Wizard Boots
            if (boots.is(ModItems.WIZARD_BOOTS.get())) {
                event.setDistance(event.getDistance() * 0.5f);
            }

            // Halve fall distance for Ranger Boots
            if (boots.is(ModItems.RANGER_BOOTS.get())) {
                event.setDistance(event.getDistance() * 0.5f);
            }
        }
    }

}
