// Stand-in for Minecraft's Language: en_us translations of the loaded mods (assets/<modid>/lang/en_us.json).
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> translations = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    /**
     * Only keys from mods passed to load resolve, unlike Minecraft, whose language also holds the
     * game's own translations.
     */
    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }

    // Called by the host for each mod it loads.
    public void load(String modId) {
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (in != null) {
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                        .forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Couldn't read the language file of " + modId, e);
        }
    }
}
