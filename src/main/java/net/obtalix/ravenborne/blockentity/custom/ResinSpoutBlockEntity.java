/*
 * Runs a spout that, on each server tick while a STRIPPED_ElRICHE_LOG sits behind it and a
 * cauldron with room sits below, counts up to a fixed number of ticks and then adds one resin
 * level to that cauldron. If either condition is lost, progress drops back to zero. The progress
 * count and the active flag are saved to NBT and sent to clients in block update packets, where
 * isProducingResin and getProductionProgress expose them.
 */
package net.obtalix.ravenborne.blockentity.custom;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.block.custom.ResinCauldronBlock;
import net.obtalix.ravenborne.block.custom.ResinSpoutBlock;
import net.obtalix.ravenborne.blockentity.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public class ResinSpoutBlockEntity extends BlockEntity implements GeoBlockEntity {
    /**
     * Ticks per resin level; at the normal 20 ticks per second, 1800 ticks is 90 seconds of
     * uninterrupted production.
     */
    private static final int MAX_PROGRESS = 1800;

    /**
     * GeckoLib instance cache; one per block entity, since each placed spout is its own
     * animatable.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    private int resinProgress = 0;
    private boolean producingResin = false;

    public ResinSpoutBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RESIN_SPOUT_BE.get(), pos, state);
    }

    /**
     * The level, position and state arguments are not used, because the entity reads its own level
     * and position.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, ResinSpoutBlockEntity blockEntity) {
        blockEntity.tickResinProduction();
    }

    private void tickResinProduction() {
        if (level == null || level.isClientSide()) {
            return;
        }

        // Both conditions are checked again on every tick, so breaking the log or filling the
        // cauldron stops production on the next tick.
        boolean canProduce = hasValidAttachedLog() && hasFillableCauldronBelow();

        if (!canProduce) {
            resetProduction();
            return;
        }

        producingResin = true;
        resinProgress++;

        // Progress wraps to 0 before the fill, so each level needs a fresh 1800 ticks: after tick
        // 1800 one level is added and the count starts over.
        if (resinProgress >= MAX_PROGRESS) {
            resinProgress = 0;
            fillCauldronBelow();
        }

        // This runs on every producing tick, so a block update goes to clients each tick while
        // production continues.
        setChangedAndUpdate();
    }

    private boolean hasValidAttachedLog() {
        if (level == null) {
            return false;
        }

        Direction facing = getFacing();
        // The log is expected on the side opposite the facing direction: a spout facing north
        // checks the block one step south, at z+1.
        BlockPos attachedLogPos = worldPosition.relative(facing.getOpposite());

        return level.getBlockState(attachedLogPos).is(ModBlocks.STRIPPED_ElRICHE_LOG.get());
    }

    private boolean hasFillableCauldronBelow() {
        if (level == null) {
            return false;
        }

        BlockState belowState = level.getBlockState(worldPosition.below());

        // An empty vanilla cauldron always counts as fillable; fillCauldronBelow turns it into a
        // resin cauldron.
        if (belowState.is(Blocks.CAULDRON)) {
            return true;
        }

        if (belowState.is(ModBlocks.RESIN_CAULDRON.get())) {
            return belowState.getValue(ResinCauldronBlock.LEVEL) < ResinCauldronBlock.MAX_LEVEL;
        }

        return false;
    }

    private void fillCauldronBelow() {
        if (level == null) {
            return;
        }

        BlockPos cauldronPos = worldPosition.below();
        BlockState cauldronState = level.getBlockState(cauldronPos);

        if (cauldronState.is(Blocks.CAULDRON)) {
            level.setBlock(
                    cauldronPos,
                    ModBlocks.RESIN_CAULDRON.get()
                            .defaultBlockState()
                            .setValue(ResinCauldronBlock.LEVEL, 1),
                    Block.UPDATE_ALL
            );

            return;
        }

        if (cauldronState.is(ModBlocks.RESIN_CAULDRON.get())) {
            int currentLevel = cauldronState.getValue(ResinCauldronBlock.LEVEL);

            // Guarded again so that a full resin cauldron is never raised past MAX_LEVEL.
            if (currentLevel < ResinCauldronBlock.MAX_LEVEL) {
                level.setBlock(
                        cauldronPos,
                        cauldronState.setValue(ResinCauldronBlock.LEVEL, currentLevel + 1),
                        Block.UPDATE_ALL
                );
            }
        }
    }

    private void resetProduction() {
        // Returns early when already idle, so an idle spout does not mark itself dirty or send a
        // block update on every tick.
        if (resinProgress == 0 && !producingResin) {
            return;
        }

        resinProgress = 0;
        producingResin = false;
        setChangedAndUpdate();
    }

    private Direction getFacing() {
        BlockState state = getBlockState();

        // Falls back to north when the current state has no FACING property.
        if (state.hasProperty(ResinSpoutBlock.FACING)) {
            return state.getValue(ResinSpoutBlock.FACING);
        }

        return Direction.NORTH;
    }

    private void setChangedAndUpdate() {
        setChanged();

        if (level != null && !level.isClientSide()) {
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    public int getResinProgress() {
        return resinProgress;
    }

    public boolean isProducingResin() {
        return producingResin;
    }

    /**
     * partialTick is not used. The result runs from 0 up to 1799/1800, because progress is reset
     * before it can be stored at 1800.
     */
    public float getProductionProgress(float partialTick) {
        return resinProgress / (float) MAX_PROGRESS;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);

        tag.putInt("resin_progress", resinProgress);
        tag.putBoolean("producing_resin", producingResin);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);

        // Missing keys read as 0 and false, so a tag without these entries loads as an idle spout.
        this.resinProgress = tag.getInt("resin_progress");
        this.producingResin = tag.getBoolean("producing_resin");
    }

    @Nullable
    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The client update carries the same fields as a save, which lets clients see the current
        // progress and flag.
        return saveWithoutMetadata(registries);
    }

    /**
     * No animation controllers are registered.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
