// Stand-in for Minecraft's FenceGateBlock: a fence gate of a wood type.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;

public class FenceGateBlock extends Block {
    /**
     * The wood type is ignored, and facing, open, powered and in_wall are missing.
     */
    public FenceGateBlock(WoodType type, Properties properties) { super(properties); }
}
