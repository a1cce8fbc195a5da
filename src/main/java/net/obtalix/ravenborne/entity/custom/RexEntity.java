/*
 * Implements a tameable animal with wolf sounds, GeckoLib animations and a special move against
 * baby zombies. Server-side logic in tick, doHurtTarget, hurt and mobInteract drives three synced
 * flags plus two tick counters, and the client only reads the flags in the animation predicate. A
 * melee hit on a live baby zombie within two blocks removes it, stores a random XP and drop
 * reward, and starts a 34-tick eating phase that freezes the Rex. finishBabyEating pays the reward
 * when the counter runs out, while damage or a sit toggle cancels the phase and forfeits the
 * reward.
 */
package net.obtalix.ravenborne.entity.custom;

import java.util.ArrayList;
import java.util.List;

import net.obtalix.ravenborne.entity.ModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class RexEntity extends TamableAnimal implements GeoEntity {

    /**
     * These values are synced so the client-side animation predicate can see variant, attack and
     * eating state; the tick counters that drive them change only on the server.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.defineId(
            RexEntity.class, EntityDataSerializers.INT);

    private static final EntityDataAccessor<Boolean> DATA_ATTACKING = SynchedEntityData.defineId(
            RexEntity.class, EntityDataSerializers.BOOLEAN);

    private static final EntityDataAccessor<Boolean> DATA_BABY_EATING = SynchedEntityData.defineId(
            RexEntity.class, EntityDataSerializers.BOOLEAN);

    private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("walking1");
    private static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("hit");
    private static final RawAnimation BABY_EATER_ANIM = RawAnimation.begin().thenPlayAndHold("babyeater");

    /**
     * This is a squared distance, so the execution only fires within 2 blocks (2 × 2 = 4).
     */
    private static final double BABY_EXECUTION_DISTANCE_SQR = 4.0D;
    /**
     * At 20 ticks per second, the hit flag lasts half a second and the eating phase lasts 1.7
     * seconds.
     */
    private static final int ATTACK_ANIM_DURATION_TICKS = 10;
    private static final int BABY_EATER_DURATION_TICKS = 34;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private int attackAnimTicks = 0;
    private int babyEatingTicks = 0;

    /**
     * The reward is captured when an execution starts and paid out by finishBabyEating, while
     * cancelBabyEating throws it away. Only the XP survives a save, because readAdditionalSaveData
     * empties the drop list.
     */
    private int pendingExecutionXp = 0;
    private final List<ItemStack> pendingExecutionDrops = new ArrayList<>();

    public RexEntity(EntityType<? extends RexEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 30.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.32D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D)
                .add(Attributes.FOLLOW_RANGE, 24.0D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_VARIANT, RexVariant.DEFAULT.getId());
        builder.define(DATA_ATTACKING, false);
        builder.define(DATA_BABY_EATING, false);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new SitWhenOrderedToGoal(this));
        // The true flag makes the Rex keep chasing a target it cannot currently see; its hits go
        // through doHurtTarget below.
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.10D, true));
        this.goalSelector.addGoal(4, new FollowOwnerGoal(this, 1.00D, 8.0F, 2.0F));
        this.goalSelector.addGoal(5, new BreedGoal(this, 1.00D));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.00D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        // Target goals run in priority order: defend the owner, join the owner's attacks, then
        // strike back at whoever hurt the Rex.
        this.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
        this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            MobSpawnType spawnType,
            @Nullable SpawnGroupData spawnGroupData) {

        // Every spawn that goes through here is forced to DEFAULT before the base spawn logic
        // runs.
        this.setVariant(RexVariant.DEFAULT);

        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public void tick() {
        super.tick();

        // Counters and sit handling run only on the server; clients follow the synced flags.
        if (this.level().isClientSide) {
            return;
        }

        // A sit order stops horizontal motion and drops the target on every tick. The pose is
        // cleared only when the Rex is neither sitting nor eating, so the eating phase keeps
        // control of the pose.
        if (this.isOrderedToSit()) {
            this.setInSittingPose(true);
            this.navigation.stop();
            this.setTarget(null);
            this.jumping = false;
            this.setDeltaMovement(0.0D, this.getDeltaMovement().y, 0.0D);
        } else if (!this.isBabyEating()) {
            this.setInSittingPose(false);
        }

        // When the 10-tick countdown reaches zero, the synced attacking flag is cleared, which
        // ends the hit animation on clients.
        if (this.attackAnimTicks > 0) {
            this.attackAnimTicks--;

            if (this.attackAnimTicks <= 0) {
                this.setAttacking(false);
            }
        }

        // While eating, movement and targeting are reset on every tick rather than only at the
        // start, so goals that run in between cannot move the Rex. When the counter reaches zero
        // the reward is paid out.
        if (this.babyEatingTicks > 0) {
            this.babyEatingTicks--;

            this.navigation.stop();
            this.setTarget(null);
            this.jumping = false;
            this.setDeltaMovement(0.0D, this.getDeltaMovement().y, 0.0D);

            if (this.babyEatingTicks <= 0) {
                this.finishBabyEating();
            }
        }
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        if (this.level().isClientSide) {
            return true;
        }

        // During the eating phase an attack is reported as landed but deals no damage.
        if (this.isBabyEating()) {
            return true;
        }

        // A baby zombie that meets the execution conditions is removed instead of damaged. If the
        // conditions fail, it takes a normal hit like any other target.
        if (target instanceof Zombie zombie && zombie.isBaby() && this.tryStartBabyZombieExecution(zombie)) {
            return true;
        }

        // Only a successful base hit starts the 10-tick hit animation.
        boolean success = super.doHurtTarget(target);

        if (success) {
            this.startAttackAnimation();
        }

        return success;
    }

    /**
     * Returns false, leaving the zombie to a normal hit, if the zombie is dead, the Rex is ordered
     * to sit, or the zombie is more than 2 blocks away. Otherwise it rolls the reward first, then
     * starts eating, then discards the zombie, so no death loot comes from it.
     */
    private boolean tryStartBabyZombieExecution(Zombie zombie) {
        if (!zombie.isAlive()) {
            return false;
        }

        if (this.isOrderedToSit()) {
            return false;
        }

        if (this.distanceToSqr(zombie) > BABY_EXECUTION_DISTANCE_SQR) {
            return false;
        }

        this.pendingExecutionXp = this.createBabyZombieXpReward();
        // The drop list is cleared before it is refilled, so an earlier reward cannot stack with
        // this one.
        this.pendingExecutionDrops.clear();
        this.pendingExecutionDrops.addAll(this.createBabyZombieDrops());

        this.startBabyEating();

        zombie.discard();

        return true;
    }

    private void startAttackAnimation() {
        this.attackAnimTicks = ATTACK_ANIM_DURATION_TICKS;
        this.setAttacking(true);
    }

    private void startBabyEating() {
        this.babyEatingTicks = BABY_EATER_DURATION_TICKS;
        this.setBabyEating(true);

        // Eating overrides any hit animation and any sit order. The sit flags are cleared so tick
        // does not keep the Rex seated afterwards.
        this.setAttacking(false);
        this.attackAnimTicks = 0;

        this.navigation.stop();
        this.setTarget(null);
        this.setOrderedToSit(false);
        this.setInSittingPose(false);
    }

    private void finishBabyEating() {
        this.babyEatingTicks = 0;
        this.setBabyEating(false);

        // Drops spawn at the Rex's own position and XP orbs a quarter block above it. On a level
        // that is not a ServerLevel, the reward is simply thrown away.
        if (this.level() instanceof ServerLevel serverLevel) {
            for (ItemStack stack : this.pendingExecutionDrops) {
                if (!stack.isEmpty()) {
                    this.spawnAtLocation(stack);
                }
            }

            this.pendingExecutionDrops.clear();

            if (this.pendingExecutionXp > 0) {
                ExperienceOrb.award(
                        serverLevel,
                        this.position().add(0.0D, 0.25D, 0.0D),
                        this.pendingExecutionXp
                );
                this.pendingExecutionXp = 0;
            }
        } else {
            this.pendingExecutionDrops.clear();
            this.pendingExecutionXp = 0;
        }
    }

    private List<ItemStack> createBabyZombieDrops() {
        List<ItemStack> drops = new ArrayList<>();

        // nextInt(2) gives 0 or 1, so the Rex drops at most one rotten flesh, and only half the
        // time.
        int rottenFleshCount = this.random.nextInt(2);
        if (rottenFleshCount > 0) {
            drops.add(new ItemStack(Items.ROTTEN_FLESH, rottenFleshCount));
        }

        // Out of 40 equal rolls, 0 gives an iron ingot (1 in 40), 1–2 give a carrot (2 in 40), 3–4
        // give a potato (2 in 40), and 5–39 (35 in 40) give nothing extra.
        int bonusRoll = this.random.nextInt(40);

        if (bonusRoll == 0) {
            drops.add(new ItemStack(Items.IRON_INGOT));
        } else if (bonusRoll <= 2) {
            drops.add(new ItemStack(Items.CARROT));
        } else if (bonusRoll <= 4) {
            drops.add(new ItemStack(Items.POTATO));
        }

        return drops;
    }

    private int createBabyZombieXpReward() {
        // nextInt(4) adds 0 to 3, so the reward is 5 to 8 XP.
        return 5 + this.random.nextInt(4);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Every damage call, whatever the base class then decides, first stands the Rex up and
        // cancels any eating phase along with its reward.
        if (!this.level().isClientSide) {
            this.setRexSitting(false);

            if (this.isBabyEating()) {
                this.cancelBabyEating();
            }
        }

        return super.hurt(source, amount);
    }

    private void cancelBabyEating() {
        this.babyEatingTicks = 0;
        this.setBabyEating(false);
        this.pendingExecutionDrops.clear();
        this.pendingExecutionXp = 0;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // On the client the click is predicted: CONSUME for an owned or tame Rex or a held bone,
        // PASS otherwise. Feeding food to a baby skips this check and goes on to the full logic.
        if (this.level().isClientSide && (!this.isBaby() || !this.isFood(stack))) {
            boolean consumesInteraction = this.isOwnedBy(player) || this.isTame() || stack.is(Items.BONE);
            return consumesInteraction ? InteractionResult.CONSUME : InteractionResult.PASS;
        }

        if (this.isTame()) {
            // Food heals 4 health for one item only when the Rex is hurt; at full health the click
            // goes on to the base interaction.
            if (this.isFood(stack) && this.getHealth() < this.getMaxHealth()) {
                this.heal(4.0F);
                stack.consume(1, player);
                return InteractionResult.SUCCESS;
            }

            InteractionResult superResult = super.mobInteract(player, hand);

            if (superResult.consumesAction()) {
                return superResult;
            }

            // If the base class did not consume the click, the owner's non-food click toggles
            // sitting, and this also cancels an eating phase and forfeits its reward.
            if (this.isOwnedBy(player) && !this.isFood(stack)) {
                boolean sittingNow = !this.isOrderedToSit();

                this.setRexSitting(sittingNow);

                if (this.isBabyEating()) {
                    this.cancelBabyEating();
                }

                return InteractionResult.SUCCESS;
            }

            return superResult;
        }

        // An untamed Rex eats one bone per try and is tamed one time in three (nextInt(3) == 0),
        // ending up seated with no target.
        if (stack.is(Items.BONE)) {
            stack.consume(1, player);

            if (this.random.nextInt(3) == 0) {
                this.tame(player);
                this.navigation.stop();
                this.setTarget(null);
                this.setRexSitting(true);
                this.level().broadcastEntityEvent(this, (byte) 7);
            } else {
                this.level().broadcastEntityEvent(this, (byte) 6);
            }

            return InteractionResult.SUCCESS;
        }

        return super.mobInteract(player, hand);
    }

    /**
     * Sets both the order and the pose so the change shows at once. Standing up only stops
     * navigation, while sitting also clears the target, the hit animation and horizontal motion.
     */
    private void setRexSitting(boolean sitting) {
        this.setOrderedToSit(sitting);
        this.setInSittingPose(sitting);
        this.jumping = false;
        this.navigation.stop();

        if (sitting) {
            this.setTarget(null);
            this.setAttacking(false);
            this.attackAnimTicks = 0;
            this.setDeltaMovement(0.0D, this.getDeltaMovement().y, 0.0D);
        }
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // The wolf food tag serves for both healing and breeding.
        return stack.is(ItemTags.WOLF_FOOD);
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        RexEntity baby = ModEntities.REX.get().create(level);

        if (baby == null) {
            return null;
        }

        // With a Rex partner, the baby takes either parent's variant with a 50/50 chance.
        // Ownership comes from this parent only when it is tame.
        if (otherParent instanceof RexEntity otherRex) {
            baby.setVariant(this.random.nextBoolean() ? this.getVariant() : otherRex.getVariant());

            if (this.isTame()) {
                baby.setOwnerUUID(this.getOwnerUUID());
                baby.setTame(true, true);
            }
        }

        return baby;
    }

    @Override
    public boolean canMate(Animal otherAnimal) {
        // Both must be distinct tame Rexes, neither ordered to sit nor eating, and both in love;
        // any other animal is refused.
        if (otherAnimal == this) {
            return false;
        }

        if (!this.isTame()) {
            return false;
        }

        if (otherAnimal instanceof RexEntity otherRex) {
            if (!otherRex.isTame()) {
                return false;
            }

            if (this.isOrderedToSit() || otherRex.isOrderedToSit()) {
                return false;
            }

            if (this.isBabyEating() || otherRex.isBabyEating()) {
                return false;
            }

            return this.isInLove() && otherRex.isInLove();
        }

        return false;
    }

    public RexVariant getVariant() {
        return RexVariant.byId(this.entityData.get(DATA_VARIANT));
    }

    public void setVariant(RexVariant variant) {
        this.entityData.set(DATA_VARIANT, variant.getId());
    }

    public boolean isAttacking() {
        return this.entityData.get(DATA_ATTACKING);
    }

    public void setAttacking(boolean value) {
        this.entityData.set(DATA_ATTACKING, value);
    }

    public boolean isBabyEating() {
        return this.entityData.get(DATA_BABY_EATING);
    }

    public void setBabyEating(boolean value) {
        this.entityData.set(DATA_BABY_EATING, value);
    }

    public int getBabyEatingTicks() {
        return this.babyEatingTicks;
    }

    /**
     * True while either synced animation flag is set.
     */
    public boolean isInSpecialAnimation() {
        return this.isBabyEating() || this.isAttacking();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);

        // Saves the synced flags and the server counters so an unfinished hit or eating phase
        // carries on after a reload; the pending drop list is not written.
        tag.putInt("RexVariant", this.getVariant().getId());
        tag.putBoolean("RexAttacking", this.isAttacking());
        tag.putInt("RexAttackAnimTicks", this.attackAnimTicks);
        tag.putBoolean("RexBabyEating", this.isBabyEating());
        tag.putInt("RexBabyEatingTicks", this.babyEatingTicks);
        tag.putInt("RexPendingExecutionXp", this.pendingExecutionXp);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);

        this.setVariant(RexVariant.byId(tag.getInt("RexVariant")));
        this.setAttacking(tag.getBoolean("RexAttacking"));
        this.attackAnimTicks = tag.getInt("RexAttackAnimTicks");
        this.setBabyEating(tag.getBoolean("RexBabyEating"));
        this.babyEatingTicks = tag.getInt("RexBabyEatingTicks");
        this.pendingExecutionXp = tag.getInt("RexPendingExecutionXp");

        // The sitting pose is rebuilt from the saved sit order and the drops are emptied, so a
        // reloaded eating phase pays out only its XP.
        this.setInSittingPose(this.isOrderedToSit());

        this.pendingExecutionDrops.clear();
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.WOLF_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.WOLF_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.WOLF_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(SoundEvents.WOLF_STEP, 0.15F, 1.0F);
    }

    /**
     * Picks one animation by priority: eating, then the hit, then nothing while seated, then
     * walking when moving. The flags it reads are synced, so this works on the client.
     */
    private <E extends RexEntity> PlayState predicate(AnimationState<E> state) {
        E rex = state.getAnimatable();

        if (rex.isBabyEating()) {
            state.setAndContinue(BABY_EATER_ANIM);
            return PlayState.CONTINUE;
        }

        if (rex.isAttacking()) {
            state.setAndContinue(ATTACK_ANIM);
            return PlayState.CONTINUE;
        }

        if (rex.isInSittingPose()) {
            return PlayState.STOP;
        }

        if (state.isMoving()) {
            state.setAndContinue(WALK_ANIM);
            return PlayState.CONTINUE;
        }

        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 2 is the transition length, in ticks, between animations.
        controllers.add(new AnimationController<>(this, "main_controller", 2, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
