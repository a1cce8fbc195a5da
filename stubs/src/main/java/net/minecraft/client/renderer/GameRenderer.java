// Stand-in for Minecraft's GameRenderer: the shader getter the mod names; no shaders are loaded.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static ShaderInstance positionTexShader;

    /**
     * Always null here, while Minecraft returns the loaded shader.
     */
    public static ShaderInstance getPositionTexShader() { return positionTexShader; }
}
