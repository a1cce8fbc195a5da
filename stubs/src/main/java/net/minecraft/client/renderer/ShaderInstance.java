// Stand-in for Minecraft's ShaderInstance: a shader handle; none are loaded.
package net.minecraft.client.renderer;

public class ShaderInstance {}
