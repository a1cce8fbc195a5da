// Stand-in for Minecraft's Level: blocks in a map (air elsewhere), block entities, entities and their ticks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public final RandomSource random;
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final DamageSources damageSources = new DamageSources();
    protected long dayTime;
    private ResourceKey<Biome> biome = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("plains"));

    protected Level(boolean isClientSide, long seed) {
        this.isClientSide = isClientSide;
        this.random = RandomSource.create(seed);
    }

    @Override
    public boolean isClientSide() { return isClientSide; }

    @Override
    public RandomSource getRandom() { return random; }

    public MinecraftServer getServer() { return null; }

    public GameRules getGameRules() { return gameRules; }

    public DamageSources damageSources() { return damageSources; }

    // The one biome of the whole level (minecraft:plains until set).
    public void setBiome(ResourceKey<Biome> biome) { this.biome = biome; }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) { return Holder.Reference.createStandAlone(biome, null); }

    public long getDayTime() { return dayTime; }

    // As the game: day while the sun keeps the sky's darkening below 4 (no weather here).
    public boolean isDay() {
        double t = dayTime / 24000.0 - 0.25, d = t - Math.floor(t);
        double timeOfDay = (d * 2.0 + 0.5 - Math.cos(d * Math.PI) / 2.0) / 3.0;
        double brightness = 0.5 + 2.0 * Mth.clamp(Math.cos(timeOfDay * Math.PI * 2.0), -0.25, 0.25);
        return (int) ((1.0 - brightness) * 11.0) < 4;
    }

    // Nothing that blocks motion above (light is not simulated).
    public boolean canSeeSky(BlockPos pos) { return pos.getY() >= getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ()); }

    // === Blocks ===

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    // Every position that holds a non-air block.
    protected Set<BlockPos> blockPositions() { return blocks.keySet(); }

    // As the game: onRemove of the old state and onPlace of the new one (server side), then the block entity.
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        // Only the moving bit of flags is read: unlike the game, no neighbours are notified, no
        // shapes are updated and onPlace is never suppressed, whatever the flags.
        boolean moving = (flags & 64) != 0;
        if (!isClientSide) {
            old.onRemove(this, pos, state, moving);
        } else if (!old.is(state.getBlock()) && old.hasBlockEntity()) {
            removeBlockEntity(pos);
        }
        if (getBlockState(pos) != state) {
            return false;
        }
        if (!isClientSide) {
            state.onPlace(this, pos, old, moving);
        }
        if (state.hasBlockEntity()) {
            BlockEntity be = getBlockEntity(pos);
            if (be == null) {
                be = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
                if (be != null) {
                    setBlockEntity(be);
                }
            } else {
                be.setBlockState(state);
            }
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

    @Override
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3 | (isMoving ? 64 : 0));
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        if (dropBlock) {
            Block.dropResources(state, this, pos, getBlockEntity(pos), entity, ItemStack.EMPTY);
        }
        // Unlike the game, no break sound, particles or game event come with the removal.
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3);
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    // One above the highest block of the column that the height map counts.
    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        int top = getMinBuildHeight();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.getX() == x && p.getZ() == z && p.getY() >= top && type.isOpaque().test(e.getValue())) {
                top = p.getY() + 1;
            }
        }
        return top;
    }

    @Override
    public boolean isStateAtPosition(BlockPos pos, Predicate<BlockState> predicate) { return predicate.test(getBlockState(pos)); }

    // === Block entities ===

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Keeps the block entity even where the block has none, while the game's chunk ignores it
     * then.
     */
    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntity.clearRemoved();
        BlockEntity old = blockEntities.put(blockEntity.getBlockPos(), blockEntity);
        if (old != null && old != blockEntity) {
            old.setRemoved();
        }
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) {
            be.setRemoved();
        }
    }

    // === Entities ===

    @Override
    public boolean addFreshEntity(Entity entity) {
        // Always returns true and adds removed entities too; the game refuses one whose UUID is
        // already present, or that is removed, and returns false.
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
        return getEntitiesOfClass(Entity.class, box, e -> e != except && predicate.test(e));
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (clazz.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && predicate.test(clazz.cast(e))) {
                found.add(clazz.cast(e));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box) { return getEntitiesOfClass(clazz, box, e -> true); }

    public void broadcastEntityEvent(Entity entity, byte event) {}

    // === Ticking ===

    // One game tick, in the game's order: each entity (old position, tickCount, tick), then each block entity's ticker.
    public void tick() {
        // Unlike the game, the tick neither advances dayTime nor runs weather, scheduled or random
        // block ticks.
        for (Entity e : List.copyOf(entities)) {
            if (!e.isRemoved()) {
                e.setOldPosAndRot();
                e.tickCount++;
                e.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState state = getBlockState(be.getBlockPos());
            if (!be.isRemoved() && state.getBlock() instanceof EntityBlock block && be.getType().isValid(state)) {
                tickBlockEntity(block, state, be);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(EntityBlock block, BlockState state, T be) {
        BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) be.getType());
        if (ticker != null) {
            ticker.tick(this, be.getBlockPos(), state, be);
        }
    }

    // === Explosions, sounds and particles (the last two are not played here) ===

    public Explosion explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // TRIGGER destroys nothing, as in the game, but also activates nothing, where the game's
        // can trigger blocks such as buttons; broken blocks never drop.
        boolean destroy = switch (interaction) {
            case NONE, TRIGGER -> false;
            case MOB -> gameRules.getBoolean(GameRules.RULE_MOBGRIEFING);
            default -> true;
        };
        Explosion explosion = new Explosion(this, source, x, y, z, radius, destroy);
        explosion.explode();
        return explosion;
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT, TRIGGER }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
}
