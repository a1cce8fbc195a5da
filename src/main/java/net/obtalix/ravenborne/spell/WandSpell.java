/*
 * Lists the wand spells in a fixed cycle: FIREBALL, KNOCKBACK, ULTRA_BIG_FIREBALL, then back to
 * FIREBALL.
 */
package net.obtalix.ravenborne.spell;

public enum WandSpell {
    FIREBALL,
    KNOCKBACK,
    ULTRA_BIG_FIREBALL;

    public WandSpell next() {
        return switch (this) {
            case FIREBALL -> KNOCKBACK;
            case KNOCKBACK -> ULTRA_BIG_FIREBALL;
            case ULTRA_BIG_FIREBALL -> FIREBALL;
        };
    }
}
