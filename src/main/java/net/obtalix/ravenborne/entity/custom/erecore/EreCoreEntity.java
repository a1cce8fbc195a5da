/*
 * A stationary floating entity with three power modes (idle, low, high). The mode is kept in
 * synced entity data, cycled by player interaction and saved to NBT, and it drives the entity's
 * light, particles and animation. On the server, every tick copies the mode into a custom light
 * block at the entity's block position, at level 0, 8 or 15. It places that block only into air or
 * its own light block, and removes it when idle or when the entity is removed. Clients read the
 * synced mode to spawn ash particles and pick a GeckoLib loop. Any hit drops the core's item,
 * clears the light and discards the entity.
 */
package net.obtalix.ravenborne.entity.custom.erecore;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.block.custom.EreCoreLightBlock;
import net.obtalix.ravenborne.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EreCoreEntity extends Entity implements GeoEntity {
    /**
     * Holds the mode's ordinal so server changes reach clients, whose particles and animation read
     * it; the enum order therefore fixes both this value and the saved "PowerMode" number.
     */
    private static final EntityDataAccessor<Integer> POWER_MODE =
            SynchedEntityData.defineId(EreCoreEntity.class, EntityDataSerializers.INT);

    // GeckoLib anim names
    private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation LOW_POWER_ANIM = RawAnimation.begin().thenLoop("low_power");
    private static final RawAnimation HIGH_POWER_ANIM = RawAnimation.begin().thenLoop("high_power");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public EreCoreEntity(EntityType<?> type, Level level) {
        super(type, level);
        // Movement skips block collision, so the core can sit overlapping blocks.
        this.noPhysics = true;
    }

    // --- Data ---

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // New cores start idle, so no light block is placed until the mode is first cycled.
        builder.define(POWER_MODE, EreCorePowerMode.IDLE.ordinal());
    }

    public EreCorePowerMode getPowerMode() {
        // byId maps any unknown number to IDLE instead of throwing.
        return EreCorePowerMode.byId(this.entityData.get(POWER_MODE));
    }

    public void setPowerMode(EreCorePowerMode mode) {
        this.entityData.set(POWER_MODE, mode.ordinal());
    }

    /**
     * Wraps from HIGH_POWER back to IDLE, so three interactions return to the starting mode.
     */
    public void cyclePowerMode() {
        setPowerMode(getPowerMode().next());
    }

    // --- Light ---

    private BlockPos getLightPos() {
        // Transparent light block used for actual MC block light
        return this.blockPosition();
    }

    /**
     * Value written into the light block's LEVEL property, e.g. LOW_POWER gives 8; 0 means no
     * block at all.
     */
    private int getLightLevelForMode() {
        return switch (getPowerMode()) {
            case IDLE -> 0;
            case LOW_POWER -> 8;
            case HIGH_POWER -> 15;
        };
    }

    private void updateLightBlock() {
        // Only the server edits blocks; clients receive the result through normal block sync.
        if (this.level().isClientSide) return;

        BlockPos pos = getLightPos();
        int target = getLightLevelForMode();
        BlockState existing = this.level().getBlockState(pos);

        // When idle, only this entity's own light block type is removed, so any other block at the
        // spot is left alone.
        if (target <= 0) {
            // Remove light block if it's ours
            if (existing.is(ModBlocks.ERE_CORE_LIGHT.get())) {
                this.level().removeBlock(pos, false);
            }
            return;
        }

        // Only place light if the spot is air OR already our light
        if (existing.isAir() || existing.is(ModBlocks.ERE_CORE_LIGHT.get())) {
            BlockState desired = ModBlocks.ERE_CORE_LIGHT.get()
                    .defaultBlockState()
                    .setValue(EreCoreLightBlock.LEVEL, target);

            // Writes only when the block is missing or its level differs, so steady modes don't
            // cause a full block update every tick; e.g. going LOW to HIGH finds LEVEL 8 against
            // target 15 and rewrites.
            if (!existing.is(ModBlocks.ERE_CORE_LIGHT.get()) || existing.getValue(EreCoreLightBlock.LEVEL) != target) {
                this.level().setBlock(pos, desired, Block.UPDATE_ALL);
            }
        }
        // If another block occupies that position, placement is silently skipped.
    }

    /**
     * Shared by hurt and remove; after hurt clears the light, discard reaches remove, which runs
     * this again and finds nothing to delete.
     */
    private void removeLightBlock() {
        if (this.level().isClientSide) return;
        BlockPos pos = getLightPos();
        BlockState existing = this.level().getBlockState(pos);
        if (existing.is(ModBlocks.ERE_CORE_LIGHT.get())) {
            this.level().removeBlock(pos, false);
        }
    }

    // --- Ticking ---

    @Override
    public void tick() {
        super.tick();

        // Always floating: do not apply gravity, don't follow vanilla entity physics updates
        this.setDeltaMovement(0.0, 0.0, 0.0);
        this.setNoGravity(true);

        // Runs every server tick, so a mode changed by interaction shows up as light on the next
        // tick.
        if (!this.level().isClientSide) {
            updateLightBlock();
        }

        // Client-only particles
        if (this.level().isClientSide) {
            clientParticles();
        }
    }

    /**
     * Reads the synced mode, so particles follow server-side cycling without extra packets.
     */
    private void clientParticles() {
        EreCorePowerMode mode = getPowerMode();

        // Low: slowly falling ash, one particle every 6 ticks.
        if (mode == EreCorePowerMode.LOW_POWER && (this.tickCount % 6 == 0)) {
            // Low: ash
            double vx = (this.random.nextDouble() - 0.5) * 0.06;
            // Sideways speed is spread from -0.03 to 0.03 on x and z while falling 0.02 per tick,
            // starting 0.35 above the entity's base.
            double vy = -0.02;
            double vz = (this.random.nextDouble() - 0.5) * 0.06;
            this.level().addParticle(ParticleTypes.ASH, this.getX(), this.getY() + 0.35, this.getZ(), vx, vy, vz);
        }


        // High power spawns three times as often (every 2 ticks) with double the spread and fall
        // speed.
        if (mode == EreCorePowerMode.HIGH_POWER && (this.tickCount % 2 == 0)) {
            // High: white ash
            double vx = (this.random.nextDouble() - 0.5) * 0.12;
            double vy = -0.04;
            double vz = (this.random.nextDouble() - 0.5) * 0.12;
            this.level().addParticle(ParticleTypes.WHITE_ASH, this.getX(), this.getY() + 0.35, this.getZ(), vx, vy, vz);
        }
    }


    // --- Interaction ---

    @Override
    public InteractionResult interact(net.minecraft.world.entity.player.Player player, InteractionHand hand) {
        // Cycling happens only on the server; sidedSuccess returns SUCCESS on the client, which
        // swings the hand, and CONSUME on the server.
        if (!this.level().isClientSide) {
            cyclePowerMode();
            // A null player means no listener is excluded, so the interacting player hears the
            // sound too.
            this.level().playSound(null, this.blockPosition(),
                    SoundEvents.BEACON_POWER_SELECT, SoundSource.BLOCKS, 0.8f, 1.0f);
        }
        return InteractionResult.sidedSuccess(this.level().isClientSide);
    }

    // Hittable: drops itself
    @Override
    public boolean hurt(DamageSource source, float amount) {

        // Any damage source of any amount breaks the core in one hit; the item drop, light cleanup
        // and discard all run server-side.
        if (!this.level().isClientSide) {
            // Drop the entity item
            dropAsItem();
            // Clean light
            removeLightBlock();
            this.level().playSound(null, this.blockPosition(), SoundEvents.AMETHYST_BLOCK_BREAK, SoundSource.BLOCKS, 1.0f, 0.7f);
            this.discard();
        }
        // Returns true on both sides, reporting the hit as taken.
        return true;
    }

    @Override
    public void remove(RemovalReason reason) {
        // Clears the light on every removal that goes through here, and before super.remove so the
        // entity still reports its position.
        removeLightBlock();
        super.remove(reason);
    }

    private void dropAsItem() {
        this.spawnAtLocation(new ItemStack(ModItems.ERE_CORE.get()));
    }

    @Override
    public boolean isPickable() {
        return true;
    }

    @Override
    public boolean isAttackable() {
        return true;
    }

    // --- NBT ---

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        // A missing tag reads as 0 and out-of-range numbers fall back through byId, so both load
        // as IDLE.
        setPowerMode(EreCorePowerMode.byId(tag.getInt("PowerMode")));
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("PowerMode", getPowerMode().ordinal());
    }

    // --- GeckoLib ---

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition of 0 switches loops instantly; the predicate re-reads the synced mode each
        // time it runs, with IDLE as the fallback.
        controllers.add(new AnimationController<>(this, "ere_core_controller", 0, state -> {
            EreCorePowerMode mode = getPowerMode();
            if (mode == EreCorePowerMode.LOW_POWER) return state.setAndContinue(LOW_POWER_ANIM);
            if (mode == EreCorePowerMode.HIGH_POWER) return state.setAndContinue(HIGH_POWER_ANIM);
            return state.setAndContinue(IDLE_ANIM);
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
