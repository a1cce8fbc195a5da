// Stand-in for Minecraft's FluidState: a fluid with its amount (8 for a source) and falling flag.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public record FluidState(Fluid getType, int getAmount, boolean isFalling) {
    public boolean isEmpty() {
        return getType == Fluids.EMPTY;
    }

    public boolean isSource() {
        return getType.isSource(this);
    }

    public boolean isSourceOfType(Fluid fluid) {
        return getType == fluid && isSource();
    }

    public boolean is(Fluid fluid) {
        return getType == fluid;
    }

    public boolean is(TagKey<Fluid> tag) {
        return getType.is(tag);
    }

    public BlockState createLegacyBlock() {
        return getType.createLegacyBlock(this);
    }
}
