// Stand-in for Minecraft's ServerLevel: the server-side level; `new ServerLevel(seed)` is an empty world.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
    }

    public ServerLevel(long seed) { this(new MinecraftServer(), seed); }

    @Override
    public MinecraftServer getServer() { return server; }

    public void setDayTime(long time) { dayTime = time; }

    @Override
    public ServerLevel getLevel() { return this; }

    // Particles are sent to players' clients, which draw nothing here: no player is sent any.
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double xOffset, double yOffset, double zOffset, double speed) {
        return 0;
    }

    // The day goes on, random ticks (on average 3 per 16x16x16 section per tick, the game's default), then the level tick;
    // with one level, the server's tick ends here too (ServerTickEvent.Post).
    @Override
    public void tick() {
        dayTime++;
        for (BlockPos pos : List.copyOf(blockPositions())) {
            BlockState state = getBlockState(pos);
            if (state.isRandomlyTicking() && random.nextInt(4096) < 3) {
                state.randomTick(this, pos, random);
            }
        }
        super.tick();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(server));
    }
}
