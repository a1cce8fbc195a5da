package net.obtalix.ravenborne;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.StandInLauncher;
import org.junit.jupiter.api.BeforeEach;

// Loads the mod through the stand-in host once per run, and gives each test a fresh level with a player in it.
public abstract class RavenborneTest {
    protected static final StandInLauncher HOST = StandInLauncher.load();

    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeEach
    void createWorld() {
        // The fixed seed 42 makes random ticks and drops repeat from run to run.
        level = new ServerLevel(42L);
        player = new ServerPlayer(level);
        // Added to the level so that level lookups find the player.
        level.addFreshEntity(player);
    }
}
