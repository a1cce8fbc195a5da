/*
 * Places an Ere Core entity against the face of the clicked block. The target cell must be air,
 * otherwise the use fails on both sides. On the server, the core is then spawned centred in that
 * cell and a placement sound plays. Both sides then take one item from the held stack.
 */
package net.obtalix.ravenborne.item.custom;

import net.obtalix.ravenborne.entity.ModEntities;
import net.obtalix.ravenborne.entity.custom.erecore.EreCoreEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class EreCoreItem extends Item {

    public EreCoreItem(Properties properties) {
        super(properties);
    }

    // Placed against the clicked face; hitting the core drops this item back
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // For example, clicking the top of a block at y 64 targets the cell at y 65.
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());

        if (!level.getBlockState(pos).isAir()) {
            return InteractionResult.FAIL;
        }

        if (!level.isClientSide) {
            EreCoreEntity core = new EreCoreEntity(ModEntities.ERE_CORE_ENTITY.get(), level);
            // Half-block offsets centre the core on x and z, while y stays at the floor of the
            // cell.
            core.moveTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, 0.0F, 0.0F);
            level.addFreshEntity(core);
            level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_PLACE, SoundSource.BLOCKS, 1.0f, 1.0f);
        }

        context.getItemInHand().consume(1, context.getPlayer());
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
