// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent AMETHYST_BLOCK_BREAK = create("block.amethyst_block.break");
    public static final SoundEvent AMETHYST_BLOCK_PLACE = create("block.amethyst_block.place");
    /**
     * A direct holder here, where Minecraft's is a registry reference.
     */
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = Holder.direct(create("item.armor.equip_netherite"));
    public static final SoundEvent BEACON_POWER_SELECT = create("block.beacon.power_select");
    public static final SoundEvent BLAZE_SHOOT = create("entity.blaze.shoot");
    public static final SoundEvent BUCKET_EMPTY = create("item.bucket.empty");
    public static final SoundEvent BUCKET_FILL = create("item.bucket.fill");
    public static final SoundEvent FIRE_EXTINGUISH = create("block.fire.extinguish");
    public static final SoundEvent GENERIC_DRINK = create("entity.generic.drink");
    public static final SoundEvent GENERIC_EAT = create("entity.generic.eat");
    public static final SoundEvent PLAYER_ATTACK_STRONG = create("entity.player.attack.strong");
    public static final SoundEvent PUFFER_FISH_BLOW_OUT = create("entity.puffer_fish.blow_out");
    public static final SoundEvent SWEET_BERRY_BUSH_PICK_BERRIES = create("block.sweet_berry_bush.pick_berries");
    public static final SoundEvent TRIDENT_THROW = create("item.trident.throw");
    public static final SoundEvent TRIDENT_RIPTIDE_1 = create("item.trident.riptide_1");
    public static final SoundEvent WOLF_AMBIENT = create("entity.wolf.ambient");
    public static final SoundEvent WOLF_DEATH = create("entity.wolf.death");
    public static final SoundEvent WOLF_HURT = create("entity.wolf.hurt");
    public static final SoundEvent WOLF_STEP = create("entity.wolf.step");
    public static final SoundEvent ZOMBIE_AMBIENT = create("entity.zombie.ambient");
    public static final SoundEvent ZOMBIE_DEATH = create("entity.zombie.death");
    public static final SoundEvent ZOMBIE_HURT = create("entity.zombie.hurt");
    public static final SoundEvent ZOMBIE_STEP = create("entity.zombie.step");

    private SoundEvents() {}

    /**
     * Builds unregistered events, unlike Minecraft, which registers each in the sound event
     * registry.
     */
    private static SoundEvent create(String name) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name));
    }
}
