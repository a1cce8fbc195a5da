// Stand-in for NeoForge's FluidType: a fluid's shared behaviour values (only kept, nothing here reads them).
package net.neoforged.neoforge.fluids;

import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.common.SoundActions;

public class FluidType {
    /**
     * This stub ignores the properties, while NeoForge's FluidType copies each setting for its
     * getters, such as canSwim.
     */
    public FluidType(Properties properties) {}

    public static final class Properties {
        public static Properties create() { return new Properties(); }

        public Properties canSwim(boolean value) { return this; }

        public Properties canDrown(boolean value) { return this; }

        public Properties canPushEntity(boolean value) { return this; }

        public Properties supportsBoating(boolean value) { return this; }

        public Properties canConvertToSource(boolean value) { return this; }

        public Properties sound(SoundActions action, SoundEvent sound) { return this; }
    }
}
