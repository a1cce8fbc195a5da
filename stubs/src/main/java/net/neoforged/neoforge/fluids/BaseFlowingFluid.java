// Stand-in for NeoForge's BaseFlowingFluid: a source/flowing pair given by suppliers, shown as its LiquidBlock.
package net.neoforged.neoforge.fluids;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class BaseFlowingFluid extends FlowingFluid {
    private final Properties properties;

    protected BaseFlowingFluid(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Fluid getFlowing() { return properties.flowing.get(); }

    @Override
    public Fluid getSource() { return properties.source.get(); }

    @Override
    protected BlockState createLegacyBlock(FluidState state) {
        // If no block supplier was set, this throws NullPointerException, whereas NeoForge's
        // BaseFlowingFluid returns the air block state in that case.
        return properties.block.get().defaultBlockState().setValue(LiquidBlock.LEVEL, getLegacyLevel(state));
    }

    // Only the fluids and the block are kept: the type, bucket and flow settings are read by nothing here.
    public static class Properties {
        private final Supplier<? extends Fluid> source;
        private final Supplier<? extends Fluid> flowing;
        private Supplier<? extends LiquidBlock> block;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> source, Supplier<? extends Fluid> flowing) {
            this.source = source;
            this.flowing = flowing;
        }

        public Properties block(Supplier<? extends LiquidBlock> block) {
            this.block = block;
            return this;
        }

        public Properties bucket(Supplier<? extends Item> bucket) { return this; }

        /**
         * This stub drops the value, while NeoForge's Properties keeps it for
         * getSlopeFindDistance, which defaults to 4, as levelDecreasePerBlock defaults to 1.
         */
        public Properties slopeFindDistance(int distance) { return this; }

        public Properties levelDecreasePerBlock(int decrease) { return this; }
    }
}
