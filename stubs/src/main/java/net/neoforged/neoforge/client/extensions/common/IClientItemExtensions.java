// Stand-in for NeoForge's IClientItemExtensions: client hooks of an item (its custom renderer).
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    /**
     * Null here; NeoForge returns the game's block entity renderer.
     */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
