// Stand-in for NeoForge's SoundActions: the sound actions a fluid type names.
package net.neoforged.neoforge.common;

public record SoundActions(String name) {
    public static final SoundActions BUCKET_FILL = new SoundActions("bucket_fill");
    public static final SoundActions BUCKET_EMPTY = new SoundActions("bucket_empty");
}
