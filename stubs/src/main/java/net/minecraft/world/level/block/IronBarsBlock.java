// Stand-in for Minecraft's IronBarsBlock: bars and panes.
package net.minecraft.world.level.block;

public class IronBarsBlock extends Block {
    /**
     * No side-connection or waterlogged properties, unlike Minecraft's bars.
     */
    public IronBarsBlock(Properties properties) { super(properties); }
}
