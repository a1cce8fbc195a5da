// Stand-in for Minecraft's EntityType: factory, category and size of a kind of entity; vanilla types register as minecraft:<id>.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", Builder.<ExperienceOrb>of(ExperienceOrb::new, MobCategory.MISC).sized(0.5F, 0.5F));
    public static final EntityType<Arrow> ARROW = register("arrow", Builder.<Arrow>of(Arrow::new, MobCategory.MISC).sized(0.5F, 0.5F));
    public static final EntityType<SmallFireball> SMALL_FIREBALL = register("small_fireball", Builder.<SmallFireball>of(SmallFireball::new, MobCategory.MISC).sized(0.3125F, 0.3125F));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.74F));
    // Only named in spawn lists: they create nothing here.
    public static final EntityType<Mob> SHEEP = nothing("sheep", MobCategory.CREATURE, 0.9F, 1.3F);
    public static final EntityType<Mob> COW = nothing("cow", MobCategory.CREATURE, 0.9F, 1.4F);
    public static final EntityType<Mob> PIG = nothing("pig", MobCategory.CREATURE, 0.9F, 0.9F);
    public static final EntityType<Mob> CHICKEN = nothing("chicken", MobCategory.CREATURE, 0.4F, 0.7F);
    public static final EntityType<Mob> RABBIT = nothing("rabbit", MobCategory.CREATURE, 0.4F, 0.5F);
    public static final EntityType<Mob> FOX = nothing("fox", MobCategory.CREATURE, 0.6F, 0.7F);
    public static final EntityType<Mob> WOLF = nothing("wolf", MobCategory.CREATURE, 0.6F, 0.85F);
    public static final EntityType<Mob> SKELETON = nothing("skeleton", MobCategory.MONSTER, 0.6F, 1.99F);
    public static final EntityType<Mob> SPIDER = nothing("spider", MobCategory.MONSTER, 1.4F, 0.9F);
    public static final EntityType<Mob> CREEPER = nothing("creeper", MobCategory.MONSTER, 0.6F, 1.7F);
    public static final EntityType<Mob> ENDERMAN = nothing("enderman", MobCategory.MONSTER, 0.6F, 2.9F);

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
    }

    private static EntityType<Mob> nothing(String id, MobCategory category, float width, float height) {
        return register(id, Builder.<Mob>createNothing(category).sized(width, height));
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(id), builder.build(id));
    }

    public static ResourceLocation getKey(EntityType<?> type) {
        return BuiltInRegistries.ENTITY_TYPE.getKey(type);
    }

    /**
     * Calls the factory directly; Minecraft's returns null when the type's required features are
     * not enabled in the level.
     */
    public T create(Level level) {
        return factory.create(this, level);
    }

    public EntityDimensions getDimensions() { return dimensions; }

    public boolean fireImmune() { return fireImmune; }

    @Override
    public String toString() { return String.valueOf(getKey(this)); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
        /**
         * Always false: this builder lacks the fireImmune method of Minecraft's, so no type here
         * is fire-immune.
         */
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

        public static <T extends Entity> Builder<T> createNothing(MobCategory category) { return new Builder<>((t, l) -> null, category); }

        public Builder<T> sized(float width, float height) {
            dimensions = EntityDimensions.scalable(width, height);
            return this;
        }

        public Builder<T> eyeHeight(float eyeHeight) {
            dimensions = dimensions.withEyeHeight(eyeHeight);
            return this;
        }

        /**
         * Ignores id, which Minecraft's builder uses while building.
         */
        public EntityType<T> build(String id) {
            return new EntityType<>(factory, category, dimensions, fireImmune);
        }
    }
}
