// Stand-in for Minecraft's LevelReader: block reads plus heights, biome and build limits.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    int getHeight(Heightmap.Types type, int x, int z);

    Holder<Biome> getBiome(BlockPos pos);

    boolean isClientSide();

    /**
     * Fixed at -64 here; Minecraft takes the minimum build height from the dimension type.
     */
    default int getMinBuildHeight() { return -64; }
}
