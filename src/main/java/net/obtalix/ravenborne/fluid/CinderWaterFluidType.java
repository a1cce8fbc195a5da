/*
 * Fluid type whose behaviour is set entirely by the Properties it receives.
 */
package net.obtalix.ravenborne.fluid;

import net.neoforged.neoforge.fluids.FluidType;

public class CinderWaterFluidType extends FluidType {
    public CinderWaterFluidType(Properties properties) {
        super(properties);
    }
}
