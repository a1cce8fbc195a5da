/*
 * Caveman armor pieces that GeckoLib draws with CavemanArmorRenderer instead of the vanilla armor
 * model. createGeoRenderer hands GeckoLib a provider whose renderer is built on the first request.
 * After that, the same renderer is reused for every entity, stack and slot. No animation
 * controllers are registered, so the animation cache exists but drives nothing.
 */
package net.obtalix.ravenborne.item.custom.armor;

import java.util.function.Consumer;

import net.obtalix.ravenborne.client.renderer.armor.CavemanArmorRenderer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CavemanArmorItem extends ArmorItem implements GeoItem {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public CavemanArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        // Each provider holds its own renderer field, so the lazily built renderer is shared by
        // every call made through this provider.
        consumer.accept(new GeoRenderProvider() {
            private CavemanArmorRenderer renderer;

            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(@Nullable T livingEntity, ItemStack itemStack,
                                                                                @Nullable EquipmentSlot equipmentSlot, @Nullable HumanoidModel<T> original) {
                // Built on the first call and then returned each time. The entity, stack, slot and
                // original model arguments play no part in choosing it, and their nullability does
                // not matter here.
                if (this.renderer == null) this.renderer = new CavemanArmorRenderer();
                return this.renderer;
            }
        });
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * No controllers are registered, so nothing on this armor is animated.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }
}
