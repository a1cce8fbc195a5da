/*
 * Defines the source and flowing halves of cinder water on top of NeoForge's BaseFlowingFluid,
 * which take everything else from the Properties passed in. Source always counts as a source with
 * a full amount of 8. Flowing adds the LEVEL property to its state, defaults it to 7 and reports
 * that level as its amount.
 */
package net.obtalix.ravenborne.fluid;

import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

public abstract class CinderWaterFluid extends BaseFlowingFluid {
    protected CinderWaterFluid(Properties properties) {
        super(properties);
    }

    public static class Source extends CinderWaterFluid {
        public Source(Properties properties) {
            super(properties);
        }

        @Override
        public boolean isSource(FluidState state) {
            return true;
        }

        @Override
        public int getAmount(FluidState state) {
            return 8;
        }
    }

    public static class Flowing extends CinderWaterFluid {
        public Flowing(Properties properties) {
            super(properties);
            // This works because the state definition built during the super constructor already
            // includes LEVEL, which is added in createFluidStateDefinition below.
            registerDefaultState(getStateDefinition().any().setValue(LEVEL, 7));
        }

        @Override
        protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.createFluidStateDefinition(builder);
            builder.add(LEVEL);
        }

        @Override
        public boolean isSource(FluidState state) {
            return false;
        }

        @Override
        public int getAmount(FluidState state) {
            // The amount tracks the state's LEVEL, so a freshly defaulted flowing state reports 7.
            return state.getValue(LEVEL);
        }
    }
}
