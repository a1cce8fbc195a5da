// Stand-in for Minecraft's BlockEntityWithoutLevelRenderer: the custom item renderer type; nothing is drawn.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {}
