/*
 * Registers the mod's sound events through a deferred register and builds resource keys for two
 * jukebox songs in the ravenborne namespace. The sound suppliers resolve only after register has
 * attached the deferred register to the event bus. For that reason, register has to run during mod
 * setup.
 */
package net.obtalix.ravenborne.sound;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.JukeboxSong;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "ravenborne");

    public static final Supplier<SoundEvent> CROW_GAK = registerSoundEvent("crow_gak");

    public static final Supplier<SoundEvent> SUNSHINE = registerSoundEvent("sunshine");
    /**
     * The key only names a jukebox song id; nothing in this class registers the song itself.
     */
    public static final ResourceKey<JukeboxSong> SUNSHINE_KEY = createSong("sunshine");

    public static final Supplier<SoundEvent> MORNING = registerSoundEvent("morning");
    public static final ResourceKey<JukeboxSong> MORNING_KEY = createSong("morning");

    /**
     * The key's path matches the sound of the same name; "sunshine" gives ravenborne:sunshine in
     * the jukebox song registry.
     */
    public static ResourceKey<JukeboxSong> createSong(String name) {
        return ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.fromNamespaceAndPath("ravenborne", name));
    }

    private static Supplier<SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("ravenborne", name);
        // A variable-range event lets the sound's audible distance scale with the volume it is
        // played at.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
