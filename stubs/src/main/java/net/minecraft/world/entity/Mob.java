// Stand-in for Minecraft's Mob: goals run on its server tick, target, sunburn, melee attack, interaction and spawning hooks.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    protected PathNavigation navigation;
    protected int xpReward;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = new PathNavigation(this);
        if (!level.isClientSide) registerGoals();
    }

    protected void registerGoals() {}

    public static AttributeSupplier.Builder createMobAttributes() {
        return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
    }

    // Light is not simulated, so only the ground under the position counts.
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Any non-air block under the feet passes here, while the game asks that block state
        // whether this type may spawn on it.
        return spawnType == MobSpawnType.SPAWNER || !level.getBlockState(pos.below()).isAir();
    }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData) {
        return spawnGroupData;
    }

    public PathNavigation getNavigation() { return navigation; }

    public LivingEntity getTarget() { return target; }

    public void setTarget(LivingEntity target) { this.target = target; }

    // A melee hit with the mob's attack damage.
    public boolean doHurtTarget(Entity target) {
        // Only the damage is dealt here, while the game also applies knockback and weapon
        // enchantment effects.
        return target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Override
    public final InteractionResult interact(Player player, InteractionHand hand) {
        return isAlive() ? mobInteract(player, hand) : InteractionResult.PASS;
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /**
     * The chance is ignored here, while the game stores it per slot.
     */
    public void setDropChance(EquipmentSlot slot, float chance) {}

    @Override
    protected int getBaseExperienceReward() { return xpReward; }

    // By day, under open sky and out of water (light and weather are not simulated).
    protected boolean isSunBurnTick() {
        return !level().isClientSide && level().isDay() && level().getFluidState(blockPosition()).isEmpty()
                && level().canSeeSky(BlockPos.containing(getX(), getEyeY(), getZ()));
    }

    // The server's AI step: the target goals, then the other goals.
    @Override
    public void aiStep() {
        if (!level().isClientSide && !isDeadOrDying()) {
            targetSelector.tick();
            goalSelector.tick();
        }
        super.aiStep();
    }

    protected SoundEvent getAmbientSound() { return null; }
}
