/*
 * Holds the spell-switch key binding, which defaults to Z, under the mod's own controls category.
 */
package net.obtalix.ravenborne.client.input;

import net.minecraft.client.KeyMapping;
import org.lwjgl.glfw.GLFW;

public final class ModKeyMappings {
    public static final String CATEGORY = "key.categories.ravenborne";
    private ModKeyMappings() {}
    public static final KeyMapping SWITCH_SPELL =
            new KeyMapping("key.ravenborne.switch_spell", GLFW.GLFW_KEY_Z, CATEGORY);
}
