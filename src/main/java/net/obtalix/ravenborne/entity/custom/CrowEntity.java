/*
 * A small tameable, shoulder-riding bird mob animated with GeckoLib. A synced integer picks one of
 * the CrowVariant looks. It is rolled at random on spawn, saved and loaded with the entity, and
 * read back through byId, so unknown ids fall back to the default. Players tame a crow by feeding
 * it items from a tag, with a one-in-three chance per item, and the owner then toggles sitting by
 * interacting again. Breeding is disabled, and the walk animation plays only while the crow moves
 * and is not sitting.
 */
package net.obtalix.ravenborne.entity.custom;

import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.sound.ModSounds;
import net.obtalix.ravenborne.util.ModTags;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ShoulderRidingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LandOnOwnersShoulderGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CrowEntity extends ShoulderRidingEntity implements GeoEntity {

    /**
     * Synced so clients render the right look; it holds a CrowVariant id, not the enum itself.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.defineId(
            CrowEntity.class, EntityDataSerializers.INT);

    private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("walking");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public CrowEntity(EntityType<? extends CrowEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the base mob attributes and sets 6 health points (three hearts) plus separate
     * walking and flying speeds.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 6.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.2D)
                .add(Attributes.FLYING_SPEED, 0.4D);
    }

    /**
     * Spawning is allowed either when the normal animal check passes or when the block below is
     * Elriche grass. This lets crows appear on that grass even when the animal check rejects the
     * spot, for example for light or block-tag reasons.
     */
    public static boolean checkCrowSpawnRules(EntityType<CrowEntity> entityType, LevelAccessor level,
                                              MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return Animal.checkAnimalSpawnRules(entityType, level, spawnType, pos, random)
                || level.getBlockState(pos.below()).is(ModBlocks.ELRICHE_GRASS.get());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // New crows start as DEFAULT until finalizeSpawn or loaded save data replaces it.
        builder.define(DATA_VARIANT, CrowVariant.DEFAULT.getId());
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win when goals compete: staying afloat, then sitting when ordered,
        // following the owner, landing on a shoulder, wandering, and finally looking at players.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new SitWhenOrderedToGoal(this));
        // Uses speed 1.0, starts following when more than 5 blocks from the owner and stops within
        // 1 block.
        this.goalSelector.addGoal(2, new FollowOwnerGoal(this, 1.0D, 5.0F, 1.0F));
        this.goalSelector.addGoal(3, new LandOnOwnersShoulderGoal(this));
        this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            MobSpawnType spawnType,
            @Nullable SpawnGroupData spawnGroupData) {

        // nextInt over values().length gives each variant equal odds, here 0 or 1, which byId maps
        // back to DEFAULT or WIZARD_CROW.
        this.setVariant(CrowVariant.byId(this.random.nextInt(CrowVariant.values().length)));

        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Only untamed crows accept tagged items, and the stack shrinks on both sides so the
        // client shows the change at once.
        if (!this.isTame() && stack.is(ModTags.Items.CROWABLE_ITEMS)) {
            stack.consume(1, player);

            if (!this.level().isClientSide) {
                // nextInt(3) == 0 succeeds one time in three. Event 7 and event 6 are the entity
                // events that tameable animals show on clients as hearts and as smoke.
                if (this.random.nextInt(3) == 0) {
                    this.tame(player);
                    this.level().broadcastEntityEvent(this, (byte) 7);
                } else {
                    this.level().broadcastEntityEvent(this, (byte) 6);
                }
            }

            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }

        // For the owner, the sit order is toggled on the server only, and the pose is set to match
        // so the sitting goal and the animation predicate see the same state.
        if (this.isTame() && this.isOwnedBy(player)) {
            if (!this.level().isClientSide) {
                this.setOrderedToSit(!this.isOrderedToSit());
                this.setInSittingPose(this.isOrderedToSit());
            }

            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }

        // Any other case, including interaction by non-owners, falls through to the parent's
        // handling.
        return super.mobInteract(player, hand);
    }

    /**
     * Rejecting every item here, together with the null offspring below, keeps crows from being
     * bred.
     */
    @Override
    public boolean isFood(ItemStack stack) {
        return false;
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return null;
    }

    public CrowVariant getVariant() {
        return CrowVariant.byId(this.entityData.get(DATA_VARIANT));
    }

    public void setVariant(CrowVariant variant) {
        this.entityData.set(DATA_VARIANT, variant.getId());
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Stored as the variant's id; a missing or unknown id loads back as DEFAULT through byId.
        tag.putInt("CrowVariant", this.getVariant().getId());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.setVariant(CrowVariant.byId(tag.getInt("CrowVariant")));
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.CROW_GAK.get();
    }

    /**
     * Sitting stops the animation even if the crow is moving; otherwise the walk loop runs only
     * while GeckoLib reports movement.
     */
    private <E extends CrowEntity> PlayState predicate(AnimationState<E> state) {
        if (state.getAnimatable().isInSittingPose()) {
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
        // Animation changes blend over 2 ticks.
        controllers.add(new AnimationController<>(this, "main_controller", 2, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
