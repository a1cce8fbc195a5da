// Stand-in for Minecraft's ItemBlockRenderTypes: keeps the render layer set per fluid.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class ItemBlockRenderTypes {
    private static final Map<Fluid, RenderType> FLUIDS = new HashMap<>();

    public static void setRenderLayer(Fluid fluid, RenderType renderType) { FLUIDS.put(fluid, renderType); }

    public static RenderType getRenderLayer(FluidState fluidState) { return FLUIDS.getOrDefault(fluidState.getType(), RenderType.solid()); }
}
