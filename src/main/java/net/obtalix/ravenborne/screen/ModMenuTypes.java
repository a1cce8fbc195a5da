/*
 * Registers the mod's menu types in the ravenborne namespace through a DeferredRegister. register
 * must be given the mod event bus during startup; otherwise RUNICROW_MENU is never bound and its
 * get() fails.
 */
package net.obtalix.ravenborne.screen;

import net.obtalix.ravenborne.screen.custom.RunicrowMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.IContainerFactory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "ravenborne");

    // === Runicrow ===
    public static final DeferredHolder<MenuType<?>, MenuType<RunicrowMenu>> RUNICROW_MENU =
            registerMenuType("runicrow_menu", RunicrowMenu::new);

    private static <T extends AbstractContainerMenu> DeferredHolder<MenuType<?>, MenuType<T>> registerMenuType(String name,
                                                                                                             IContainerFactory<T> factory) {
        // IMenuTypeExtension.create makes the client build each menu from the factory together
        // with the extra buffer the server sent. That is why RunicrowMenu::new resolves to the
        // constructor taking a RegistryFriendlyByteBuf.
        return MENUS.register(name, () -> IMenuTypeExtension.create(factory));
    }

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
