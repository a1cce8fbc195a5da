// Stand-in for Minecraft's PlayerSkin: a skin's texture and model kind.
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

/**
 * The game's record also carries cape and elytra textures.
 */
public record PlayerSkin(ResourceLocation texture, PlayerSkin.Model model) {
    public enum Model {
        SLIM,
        WIDE
    }
}
