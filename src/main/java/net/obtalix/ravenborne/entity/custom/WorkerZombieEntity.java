/*
 * Defines a hostile pickaxe-carrying mob that chases players and digs through blocks in its way,
 * and that plays a short death animation before it is removed. On the server, tick runs the work
 * in order: a one-time pickaxe check, the death countdown (which returns early), the swing timer,
 * the break cooldown, then digging toward the current target. hurt catches a lethal hit and hands
 * it to startCustomDeathAnimation, and tick later finishes the death through die and discard. Two
 * synced booleans carry the swinging and dying states to the client, where the GeckoLib controller
 * picks which animation plays. Counters, flags and the dig target are written to and read back
 * from the entity's save data.
 */
package net.obtalix.ravenborne.entity.custom;

import com.mojang.logging.LogUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class WorkerZombieEntity extends Monster implements GeoEntity {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Set by startWorkSwing and cleared when workSwingTicks runs out or when dying starts. It is
     * synced so the client-side animation controller can play the digging clip for both melee hits
     * and block breaking.
     */
    private static final EntityDataAccessor<Boolean> DATA_WORK_SWINGING =
            SynchedEntityData.defineId(WorkerZombieEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * True for the whole custom death. While it is set, hurt ignores damage, aiStep skips sun
     * burning, tick freezes the mob, and the animation controller shows the death clip ahead of
     * every other clip.
     */
    private static final EntityDataAccessor<Boolean> DATA_DEATH_ANIMATING =
            SynchedEntityData.defineId(WorkerZombieEntity.class, EntityDataSerializers.BOOLEAN);

    private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("walking");
    private static final RawAnimation WORK_SWING_ANIM = RawAnimation.begin().thenPlay("digging");
    /**
     * thenPlayAndHold keeps the last death frame on screen until the entity is discarded, so the
     * body does not snap back to a pose.
     */
    private static final RawAnimation DEATH_ANIM = RawAnimation.begin().thenPlayAndHold("death");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Makes the pickaxe check in tick run once per entity. It is saved, so a reloaded mob does not
     * run the check again.
     */
    private boolean checkedStarterEquipment = false;
    /**
     * Becomes true once the death countdown ends. After that, hurt refuses all damage and
     * startCustomDeathAnimation returns at once, so the die-and-discard block runs only once.
     */
    private boolean deathHandled = false;
    /**
     * Throttles the "breaking" log to once every 10 ticks. tick counts it down, and
     * handleBreakBlockLogic resets it to 10 after logging. The check log in
     * findBreakBlockTowardsTarget reads it but never resets it.
     */
    private int breakDebugCooldown = 0;
    private int workSwingTicks = 0;
    private int deathAnimationTicks = 0;
    /**
     * Keeps the source of the lethal hit until the countdown ends, so die gets the real cause. A
     * generic source is used if it is null.
     */
    @Nullable
    private DamageSource pendingDeathDamageSource = null;

    /**
     * The block being dug right now. Progress belongs to this position and goes back to 0 whenever
     * the chosen block changes.
     */
    @Nullable
    private BlockPos breakTargetPos = null;
    private int breakProgress = 0;
    /**
     * After a block breaks this is set to 10, which makes the mob wait 10 ticks before it starts
     * on the next block.
     */
    private int breakCooldown = 0;

    public WorkerZombieEntity(EntityType<? extends WorkerZombieEntity> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 5;
    }

    /**
     * Supplies the base attributes for this mob type: 24 health, slow 0.18 speed, 4 melee damage,
     * and a 32-block follow range.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 24.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.18D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D)
                .add(Attributes.FOLLOW_RANGE, 32.0D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_WORK_SWINGING, false);
        builder.define(DATA_DEATH_ANIMATING, false);
    }

    /**
     * A lower number means a higher priority. MeleeAttackGoal leads to doHurtTarget, and
     * NearestAttackableTargetGoal sets the target that handleBreakBlockLogic digs toward.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, false));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level,
                                        DifficultyInstance difficulty,
                                        MobSpawnType spawnType,
                                        @Nullable SpawnGroupData spawnGroupData) {
        // super runs first so any default equipment is already in place. The pickaxe is then added
        // only if the main hand is still empty.
        SpawnGroupData data = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
        LOGGER.info("WorkerZombie finalizeSpawn before pickaxe check: pos={} mainhand={}", this.blockPosition(), this.getMainHandItem());
        this.ensureWorkerPickaxe("finalizeSpawn");
        LOGGER.info("WorkerZombie finalizeSpawn after pickaxe check: pos={} mainhand={}", this.blockPosition(), this.getMainHandItem());
        return data;
    }

    /**
     * Puts an iron pickaxe in an empty main hand and gives it a 5% drop chance. A held item is
     * never replaced. It is called from finalizeSpawn and again on the first server tick, which
     * covers mobs that never went through finalizeSpawn.
     */
    private void ensureWorkerPickaxe(String reason) {
        ItemStack current = this.getItemBySlot(EquipmentSlot.MAINHAND);
        LOGGER.info("WorkerZombie ensureWorkerPickaxe [{}] BEFORE: pos={} item={} empty={}",
                reason, this.blockPosition(), current, current.isEmpty());

        if (current.isEmpty()) {
            this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_PICKAXE));
            this.setDropChance(EquipmentSlot.MAINHAND, 0.05F);
        }

        ItemStack after = this.getItemBySlot(EquipmentSlot.MAINHAND);
        LOGGER.info("WorkerZombie ensureWorkerPickaxe [{}] AFTER: pos={} item={} empty={}",
                reason, this.blockPosition(), after, after.isEmpty());
    }

    @Override
    public void tick() {
        super.tick();

        // All behaviour below runs on the server only. The client learns about it only through the
        // two synced flags.
        if (!this.level().isClientSide) {
            if (!this.checkedStarterEquipment) {
                this.checkedStarterEquipment = true;
                this.ensureWorkerPickaxe("first_server_tick");
            }

            if (this.breakDebugCooldown > 0) {
                this.breakDebugCooldown--;
            }

            // While dying, the mob is held still, its target and any dig in progress are cleared,
            // and the method returns before the swing timer or digging can run.
            if (this.isDeathAnimating()) {
                this.setDeltaMovement(0.0D, 0.0D, 0.0D);
                this.getNavigation().stop();
                this.setTarget(null);
                this.breakTargetPos = null;
                this.breakProgress = 0;
                this.breakCooldown = 0;
                this.setWorkSwinging(false);

                // startCustomDeathAnimation sets this countdown to 20. It drops by one each server
                // tick, so the death is finished about 20 ticks after the lethal hit.
                if (this.deathAnimationTicks > 0) {
                    this.deathAnimationTicks--;
                }

                if (this.deathAnimationTicks <= 0 && !this.deathHandled) {
                    // deathHandled is set before anything else, so the finish runs only once even
                    // if another tick comes before the discard takes effect.
                    this.deathHandled = true;

                    LOGGER.info("WorkerZombie death animation finished, discarding entity: pos={}", this.blockPosition());

                    this.spawnDeathPoofParticles();
                    this.playSound(SoundEvents.PUFFER_FISH_BLOW_OUT, 0.7F, 1.1F);

                    // The flag is cleared and health set to 0 before die, so the normal death
                    // logic sees a dead mob that is no longer animating. discard then removes it
                    // straight away.
                    this.setDeathAnimating(false);
                    this.setHealth(0.0F);
                    this.die(this.pendingDeathDamageSource != null ? this.pendingDeathDamageSource : this.damageSources().generic());
                    this.discard();
                }

                return;
            }

            // The swing lasts 12 ticks after each startWorkSwing. Digging calls startWorkSwing
            // every tick, so the flag stays on the whole time a block is being dug.
            if (this.workSwingTicks > 0) {
                this.workSwingTicks--;
                if (this.workSwingTicks <= 0) {
                    this.setWorkSwinging(false);
                }
            }

            if (this.breakCooldown > 0) {
                this.breakCooldown--;
            }

            // The cooldown was counted down above, so when it reaches 0 on this tick, digging can
            // resume on this same tick.
            this.handleBreakBlockLogic();
        }
    }

    @Override
    public void aiStep() {
        // Sun burning works like a zombie's, but it is skipped while dying. Any item in the head
        // slot stops the 8-second ignite. super.aiStep still runs in every case.
        if (this.isAlive() && !this.isDeathAnimating()) {
            boolean shouldBurn = this.isSunBurnTick();

            if (shouldBurn) {
                ItemStack helmet = this.getItemBySlot(EquipmentSlot.HEAD);
                if (!helmet.isEmpty()) {
                    shouldBurn = false;
                }

                if (shouldBurn) {
                    this.igniteForSeconds(8.0F);
                }
            }
        }

        super.aiStep();
    }

    /**
     * The checks run in order: after the death is finished, damage is refused; during the
     * animation, damage is refused; a lethal hit is intercepted; anything else is handled
     * normally.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (this.deathHandled) {
            return false;
        }

        if (this.isDeathAnimating()) {
            return false;
        }

        // Only on the server, and only when amount is at least current health. For example, health
        // 5 and damage 6 starts the death animation and returns true without applying the damage.
        // Health 5 and damage 4 goes through super.hurt as usual.
        if (!this.level().isClientSide && this.isAlive() && amount >= this.getHealth()) {
            LOGGER.info("WorkerZombie lethal hit intercepted: pos={} health={} damage={}",
                    this.blockPosition(), this.getHealth(), amount);
            this.startCustomDeathAnimation(source);
            return true;
        }

        return super.hurt(source, amount);
    }

    /**
     * Health is set to 1 so isAlive stays true for the whole animation, and tick keeps running so
     * it can finish the death itself. Movement, targeting, swinging and digging are all cleared so
     * nothing carries over into the dying state.
     */
    private void startCustomDeathAnimation(@Nullable DamageSource source) {
        if (this.isDeathAnimating() || this.deathHandled) {
            return;
        }

        this.setDeathAnimating(true);
        this.deathHandled = false;
        this.deathAnimationTicks = 20;
        this.pendingDeathDamageSource = source;

        this.setHealth(1.0F);
        this.setTarget(null);
        this.getNavigation().stop();
        this.setDeltaMovement(0.0D, 0.0D, 0.0D);
        this.setWorkSwinging(false);
        this.breakTargetPos = null;
        this.breakProgress = 0;
        this.breakCooldown = 0;

        LOGGER.info("WorkerZombie custom death animation started: pos={} ticks={}", this.blockPosition(), this.deathAnimationTicks);
    }

    /**
     * Each call restarts the 12-tick timer, so it is not added to any time already left.
     */
    public void startWorkSwing() {
        this.workSwingTicks = 12;
        this.setWorkSwinging(true);
    }

    public boolean isWorkSwinging() {
        return this.entityData.get(DATA_WORK_SWINGING);
    }

    public void setWorkSwinging(boolean value) {
        this.entityData.set(DATA_WORK_SWINGING, value);
    }

    public boolean isDeathAnimating() {
        return this.entityData.get(DATA_DEATH_ANIMATING);
    }

    public void setDeathAnimating(boolean value) {
        this.entityData.set(DATA_DEATH_ANIMATING, value);
    }

    /**
     * A swing starts only for a hit that lands and only on the server, where the synced flag is
     * written.
     */
    @Override
    public boolean doHurtTarget(Entity target) {
        boolean success = super.doHurtTarget(target);
        if (success && !this.level().isClientSide) {
            this.startWorkSwing();
            LOGGER.info("WorkerZombie attacked target at {}", this.blockPosition());
        }
        return success;
    }

    private void resetBreakTarget() {
        this.breakTargetPos = null;
        this.breakProgress = 0;
    }

    /**
     * Runs every server tick. It gives up and clears progress when there is no living target, when
     * the target is closer than 1.5 blocks (2.25 squared), when no breakable block lies ahead, or
     * when mobGriefing is off. A cooldown only pauses digging and keeps the current progress.
     */
    private void handleBreakBlockLogic() {
        LivingEntity target = this.getTarget();
        if (target == null || !target.isAlive()) {
            this.resetBreakTarget();
            return;
        }

        double distSq = this.distanceToSqr(target);
        if (distSq < 2.25D) {
            this.resetBreakTarget();
            return;
        }

        if (this.breakCooldown > 0) {
            return;
        }

        // The candidate is worked out again each tick. If the target moves so the facing direction
        // or the blocked level changes, a different block is chosen and progress starts again from
        // 0.
        BlockPos candidate = this.findBreakBlockTowardsTarget(target);
        if (candidate == null) {
            this.resetBreakTarget();
            return;
        }

        BlockState state = this.level().getBlockState(candidate);
        if (!this.isBreakableWorkerBlock(state) || !this.level().getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING)) {
            this.resetBreakTarget();
            return;
        }

        if (this.breakTargetPos == null || !this.breakTargetPos.equals(candidate)) {
            this.breakTargetPos = candidate;
            this.breakProgress = 0;
            LOGGER.info("WorkerZombie new break target: {} block={}", candidate, state.getBlock());
        }

        this.breakProgress++;
        this.startWorkSwing();

        if (this.breakDebugCooldown <= 0) {
            LOGGER.info("WorkerZombie breaking... pos={} progress={} block={}",
                    this.breakTargetPos, this.breakProgress, state.getBlock());
            this.breakDebugCooldown = 10;
        }

        // The break time comes from the block's state on this tick. For example, a log needs 40
        // consecutive ticks on the same position. destroyBlock then breaks it with drops, and a
        // 10-tick cooldown follows.
        if (this.breakProgress >= this.getBreakTime(state)) {
            if (this.level() instanceof ServerLevel serverLevel) {
                serverLevel.destroyBlock(this.breakTargetPos, true, this);
                LOGGER.info("WorkerZombie broke block at {}", this.breakTargetPos);
            }

            this.breakCooldown = 10;
            this.breakProgress = 0;
            this.breakTargetPos = null;
        }
    }

    /**
     * Returns the number of ticks of digging a block needs. The first matching check wins, so
     * order matters: a log that is also in the axe-mineable tag gets 40, not 50. Stone falls
     * through to the pickaxe-mineable check and gets 50. Any breakable state that matches none of
     * these checks gets 10.
     */
    private int getBreakTime(BlockState state) {
        if (state.is(BlockTags.LEAVES)) return 20;
        if (state.is(Blocks.DIRT)) return 25;
        if (state.is(Blocks.GRASS_BLOCK)) return 25;
        if (state.is(Blocks.COARSE_DIRT)) return 25;
        if (state.is(Blocks.SAND)) return 17;
        if (state.is(Blocks.GRAVEL)) return 17;
        if (state.is(BlockTags.LOGS)) return 40;
        if (state.is(BlockTags.DOORS)) return 40;
        if (state.is(BlockTags.FENCES)) return 40;
        if (state.is(BlockTags.FENCE_GATES)) return 40;
        if (state.is(BlockTags.MINEABLE_WITH_PICKAXE)) return 50;
        if (state.is(BlockTags.MINEABLE_WITH_AXE)) return 50;
        return 10;
    }

    @Nullable
    private BlockPos findBreakBlockTowardsTarget(LivingEntity target) {
        Direction direction = this.getDirectionTowards(target);

        BlockPos frontFeet = this.blockPosition().relative(direction);
        BlockPos frontBody = frontFeet.above();
        BlockPos frontHead = frontBody.above();

        BlockState feetState = this.level().getBlockState(frontFeet);
        BlockState bodyState = this.level().getBlockState(frontBody);
        BlockState headState = this.level().getBlockState(frontHead);

        if (this.breakDebugCooldown <= 0) {
            LOGGER.info("WorkerZombie checking block toward target: dir={} feetPos={} feetBlock={} bodyPos={} bodyBlock={} headPos={} headBlock={}",
                    direction,
                    frontFeet, feetState.getBlock(),
                    frontBody, bodyState.getBlock(),
                    frontHead, headState.getBlock());
        }

        if (this.isBreakableWorkerBlock(bodyState)) {
            LOGGER.info("WorkerZombie found body-level block to break: {}", frontBody);
            return frontBody;
        }

        if (this.isBreakableWorkerBlock(feetState)) {
            LOGGER.info("WorkerZombie found feet-level block to break: {}", frontFeet);
            return frontFeet;
        }

        if (this.isBreakableWorkerBlock(headState)) {
            LOGGER.info("WorkerZombie found head-level block to break: {}", frontHead);
            return frontHead;
        }

        return null;
    }

    /**
     * Picks the axis along which the target is farther away. For example, dx=3 and dz=-1 gives
     * EAST. A tie such as dx=2 and dz=2 goes to the z axis and gives SOUTH, and dx=0 with dz=0
     * gives NORTH.
     */
    private Direction getDirectionTowards(LivingEntity target) {
        double dx = target.getX() - this.getX();
        double dz = target.getZ() - this.getZ();

        if (Math.abs(dx) > Math.abs(dz)) {
            return dx > 0 ? Direction.EAST : Direction.WEST;
        } else {
            return dz > 0 ? Direction.SOUTH : Direction.NORTH;
        }
    }

    /**
     * Air is never breakable. Any non-air state in the pickaxe or axe mineable tags, or in one of
     * the listed blocks or tags, is breakable. The final check also accepts any LeavesBlock, even
     * one outside the leaves tag.
     */
    private boolean isBreakableWorkerBlock(BlockState state) {
        if (state.isAir()) {
            return false;
        }

        if (state.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
            return true;
        }

        if (state.is(BlockTags.MINEABLE_WITH_AXE)) {
            return true;
        }

        if (state.is(Blocks.DIRT)) {
            return true;
        }

        if (state.is(BlockTags.DOORS)) {
            return true;
        }

        if (state.is(Blocks.GRASS_BLOCK)) {
            return true;
        }

        if (state.is(Blocks.COARSE_DIRT)) {
            return true;
        }

        if (state.is(Blocks.SAND)) {
            return true;
        }

        if (state.is(Blocks.GRAVEL)) {
            return true;
        }

        if (state.is(Blocks.STONE)) {
            return true;
        }

        if (state.is(BlockTags.LEAVES)) {
            return true;
        }

        if (state.is(BlockTags.LOGS)) {
            return true;
        }

        if (state.is(BlockTags.FENCES)) {
            return true;
        }

        if (state.is(BlockTags.FENCE_GATES)) {
            return true;
        }

        return state.getBlock() instanceof LeavesBlock;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);

        tag.putBoolean("WorkSwinging", this.isWorkSwinging());
        tag.putBoolean("DeathAnimating", this.isDeathAnimating());
        tag.putBoolean("CheckedStarterEquipment", this.checkedStarterEquipment);
        tag.putBoolean("DeathHandled", this.deathHandled);
        tag.putInt("WorkSwingTicks", this.workSwingTicks);
        tag.putInt("DeathAnimationTicks", this.deathAnimationTicks);

        tag.putInt("BreakProgress", this.breakProgress);
        tag.putInt("BreakCooldown", this.breakCooldown);
        tag.putInt("BreakDebugCooldown", this.breakDebugCooldown);

        // The target position is stored as three ints, together with a presence flag, so a missing
        // target reads back as null.
        if (this.breakTargetPos != null) {
            tag.putBoolean("HasBreakTarget", true);
            tag.putInt("BreakTargetX", this.breakTargetPos.getX());
            tag.putInt("BreakTargetY", this.breakTargetPos.getY());
            tag.putInt("BreakTargetZ", this.breakTargetPos.getZ());
        } else {
            tag.putBoolean("HasBreakTarget", false);
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);

        // The synced flags are restored too, so a mob saved during its death resumes the countdown
        // where it stopped. Keys that are absent read back as false or 0.
        this.setWorkSwinging(tag.getBoolean("WorkSwinging"));
        this.setDeathAnimating(tag.getBoolean("DeathAnimating"));
        this.checkedStarterEquipment = tag.getBoolean("CheckedStarterEquipment");
        this.deathHandled = tag.getBoolean("DeathHandled");
        this.workSwingTicks = tag.getInt("WorkSwingTicks");
        this.deathAnimationTicks = tag.getInt("DeathAnimationTicks");

        this.breakProgress = tag.getInt("BreakProgress");
        this.breakCooldown = tag.getInt("BreakCooldown");
        this.breakDebugCooldown = tag.getInt("BreakDebugCooldown");

        if (tag.getBoolean("HasBreakTarget")) {
            this.breakTargetPos = new BlockPos(
                    tag.getInt("BreakTargetX"),
                    tag.getInt("BreakTargetY"),
                    tag.getInt("BreakTargetZ")
            );
        } else {
            this.breakTargetPos = null;
        }

        LOGGER.info("WorkerZombie read save data: pos={} mainhand={} deathAnimating={} deathTicks={}",
                this.blockPosition(), this.getMainHandItem(), this.isDeathAnimating(), this.deathAnimationTicks);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.ZOMBIE_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.ZOMBIE_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.ZOMBIE_DEATH;
    }

    /**
     * A helper used by playStepSound, not an override.
     */
    protected SoundEvent getStepSound() {
        return SoundEvents.ZOMBIE_STEP;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // Step sounds play at a low 0.15 volume and normal pitch, whatever the block underfoot.
        this.playSound(this.getStepSound(), 0.15F, 1.0F);
    }

    /**
     * Runs only on a ServerLevel, which sends the particles to clients. It spawns 20 poof and 12
     * smoke particles about 0.9 blocks above the feet, each with its own spread and speed.
     */
    private void spawnDeathPoofParticles() {
        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(
                    ParticleTypes.POOF,
                    this.getX(),
                    this.getY() + 0.9D,
                    this.getZ(),
                    20,
                    0.35D,
                    0.45D,
                    0.35D,
                    0.02D
            );

            serverLevel.sendParticles(
                    ParticleTypes.SMOKE,
                    this.getX(),
                    this.getY() + 0.9D,
                    this.getZ(),
                    12,
                    0.25D,
                    0.35D,
                    0.25D,
                    0.01D
            );
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller uses no transition ticks and plays at 2.5 times speed. Death takes
        // priority over swinging, and swinging over walking. When none of these apply, it returns
        // STOP and no clip plays.
        controllers.add(new AnimationController<>(this, "worker_zombie_controller", 0, state -> {
            state.getController().setAnimationSpeed(2.5D);

            if (this.isDeathAnimating()) {
                return state.setAndContinue(DEATH_ANIM);
            }

            if (this.isWorkSwinging()) {
                return state.setAndContinue(WORK_SWING_ANIM);
            }

            if (state.isMoving()) {
                return state.setAndContinue(WALK_ANIM);
            }

            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
