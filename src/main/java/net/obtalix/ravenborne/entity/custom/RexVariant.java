/*
 * Lists the Rex variants by a numeric id used for syncing and saving; byId falls back to DEFAULT
 * for unknown ids.
 */
package net.obtalix.ravenborne.entity.custom;

public enum RexVariant {
    DEFAULT(0);

    private final int id;

    RexVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static RexVariant byId(int id) {
        for (RexVariant variant : values()) {
            if (variant.id == id) {
                return variant;
            }
        }

        return DEFAULT;
    }
}
