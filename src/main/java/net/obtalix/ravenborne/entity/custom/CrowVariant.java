/*
 * Lists crow looks with stable numeric ids used for syncing and saving; byId scans the values and
 * returns DEFAULT for any id that matches none.
 */
package net.obtalix.ravenborne.entity.custom;

public enum CrowVariant {
    DEFAULT(0),
    WIZARD_CROW(1);

    private final int id;

    CrowVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static CrowVariant byId(int id) {
        for (CrowVariant variant : values()) {
            if (variant.id == id) {
                return variant;
            }
        }

        return DEFAULT;
    }
}
