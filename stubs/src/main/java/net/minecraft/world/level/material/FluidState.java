// Stand-in for Minecraft's FluidState: one state of a fluid; amount and source come from the fluid.
package net.minecraft.world.level.material;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;

public class FluidState extends StateHolder<Fluid, FluidState> {
    public FluidState(Fluid owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

    @Override
    protected StateDefinition<Fluid, FluidState> definition() { return owner.getStateDefinition(); }

    public Fluid getType() { return owner; }

    public int getAmount() { return owner.getAmount(this); }

    public boolean isSource() { return owner.isSource(this); }

    public boolean isEmpty() { return owner == Fluids.EMPTY; }

    public boolean is(Fluid fluid) { return owner == fluid; }

    public BlockState createLegacyBlock() { return owner.createLegacyBlock(this); }
}
