package net.obtalix.ravenborne.block.custom;

import net.obtalix.ravenborne.block.ModBlocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Static helper with no instances. Only leaves and logs count, not wood or stripped blocks.
 */
public final class ElricheVineSupport {
    private ElricheVineSupport() {
    }

    // Elriche vines hang from the underside of elriche canopies and branches
    public static boolean isElricheVineAnchor(BlockState state) {
        return state.is(ModBlocks.ElRICHE_LEAVES.get()) || state.is(ModBlocks.ElRICHE_LOG.get());
    }
}
