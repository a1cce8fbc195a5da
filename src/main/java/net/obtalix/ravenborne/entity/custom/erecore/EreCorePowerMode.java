/*
 * Lists the core's three power states in cycle order; byId turns a stored ordinal back into a
 * state, with ids like 3 or -1 giving IDLE.
 */
package net.obtalix.ravenborne.entity.custom.erecore;

public enum EreCorePowerMode {
    IDLE,
    LOW_POWER,
    HIGH_POWER;

    public EreCorePowerMode next() {
        return switch (this) {
            case IDLE -> LOW_POWER;
            case LOW_POWER -> HIGH_POWER;
            case HIGH_POWER -> IDLE;
        };
    }

    public static EreCorePowerMode byId(int id) {
        EreCorePowerMode[] vals = values();
        if (id < 0 || id >= vals.length) return IDLE;
        return vals[id];
    }
}
