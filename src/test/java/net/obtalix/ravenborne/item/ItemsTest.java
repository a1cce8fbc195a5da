/*
 * Exercises item use from the player's main hand in the shared level, then ticks the level and
 * checks spawned entities, damage values, effects and cooldowns. The use helpers put the stack in
 * hand first, so wear and stack counts are read back from that same stack. alive lists non-removed
 * entities other than the player, so a count drops once a projectile or beam expires. The last
 * test drives each armor renderer over hand-made bones and reads back which ones it shows.
 */
package net.obtalix.ravenborne.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;

import net.obtalix.ravenborne.RavenborneTest;
import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.client.renderer.armor.*;
import net.obtalix.ravenborne.entity.ModEntities;
import net.obtalix.ravenborne.entity.custom.*;
import net.obtalix.ravenborne.entity.custom.erecore.EreCoreEntity;
import net.obtalix.ravenborne.entity.projectile.*;
import net.obtalix.ravenborne.spell.WandSpellState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

class ItemsTest extends RavenborneTest {
    /**
     * The stone block that useOnGround clicks, away from the player at the origin.
     */
    private static final BlockPos GROUND = new BlockPos(3, 0, 3);

    private InteractionResult use(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack.use(level, player, InteractionHand.MAIN_HAND).getResult();
    }

    private InteractionResult useOnGround(ItemStack stack, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Reset to stone on each call so the clicked block is always present.
        level.setBlockAndUpdate(GROUND, Blocks.STONE.defaultBlockState());
        // The hit lies at the block's centre and is reported on the given face.
        return stack.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(GROUND), face, GROUND, false)));
    }

    private void tick(int ticks) { for (int i = 0; i < ticks; i++) level.tick(); }

    private <T extends Entity> List<T> alive(Class<T> type) {
        List<T> out = new ArrayList<>();
        level.getAllEntities().forEach(e -> { if (type.isInstance(e) && !e.isRemoved() && e != player) out.add(type.cast(e)); });
        return out;
    }

    /**
     * Cooldowns are kept per item, so any stack of the same item reads the same.
     */
    private boolean cooling(ItemStack stack) { return player.getCooldowns().isOnCooldown(stack.getItem()); }

    @Test
    void wandCastsTheSelectedSpellWithItsCooldown() {
        ItemStack wand = new ItemStack(ModItems.ELRICHE_WAND.get());
        use(wand);
        // A second use straight after the first passes, because the cooldown is running.
        assertEquals(InteractionResult.PASS, use(wand));
        assertEquals(1, alive(SmallFireball.class).size());
        // Twenty ticks clear the small fireball's cooldown before the toggle moves to the next
        // spell.
        tick(20);
        WandSpellState.toggle(player);
        use(wand);
        assertEquals(1, alive(KnockbackOrbEntity.class).size());
        tick(20);
        // The second toggle moves on to the ultra big fireball, so the order is small fireball,
        // knockback orb, ultra big fireball.
        WandSpellState.toggle(player);
        use(wand);
        assertEquals(1, alive(UltraBigFireballEntity.class).size());
        tick(100);
        assertTrue(cooling(wand)); // a minute for the big one
    }

    @Test
    void halberdBeamBurnsWhileHeldAndItsHeatSetsTheCooldown() {
        ItemStack halberd = new ItemStack(ModItems.HALBERD.get());
        use(halberd);
        tick(60);
        assertEquals(1, alive(EreFlameBeamEntity.class).size());
        // Releasing removes the beam and wears the halberd by 2 after 60 ticks of fire.
        player.releaseUsingItem();
        assertTrue(alive(EreFlameBeamEntity.class).isEmpty());
        assertEquals(2, halberd.getDamageValue());
        tick(59);
        // Still cooling 59 ticks after release; free again on the 60th.
        assertEquals(InteractionResult.PASS, use(halberd));
        tick(1);
        use(halberd); // a short burst still cools for 10 ticks and wears by 1
        tick(3);
        player.releaseUsingItem();
        assertEquals(3, halberd.getDamageValue());
        // A 3-tick burst cools for 10 ticks: still cooling at 9, free at 10.
        tick(9);
        assertTrue(cooling(halberd));
        tick(1);
        assertFalse(cooling(halberd));
    }

    @Test
    void halberdOverheatsAfterTenSecondsOfFire() {
        ItemStack halberd = new ItemStack(ModItems.HALBERD.get());
        use(halberd);
        // At 20 ticks a second, 200 ticks is ten seconds of fire; the use stops by itself, the
        // beam goes, and wear reaches 12.
        tick(200);
        assertFalse(player.isUsingItem());
        assertTrue(alive(EreFlameBeamEntity.class).isEmpty());
        assertEquals(12, halberd.getDamageValue());
        tick(300);
        assertTrue(cooling(halberd));
    }

    @Test
    void cavemanStickStunsTheMobInFront() {
        ItemStack stick = new ItemStack(ModItems.CAVEMAN_STICK.get());
        // With no mob in front, use passes and starts no cooldown.
        assertEquals(InteractionResult.PASS, use(stick));
        assertFalse(cooling(stick));
        WorkerZombieEntity zombie = ModEntities.WORKER_ZOMBIE.get().create(level);
        zombie.setPos(0, 0, 2);
        level.addFreshEntity(zombie);
        // Stone at 0,1,1 stands between the player and the zombie at z 2.
        level.setBlockAndUpdate(new BlockPos(0, 1, 1), Blocks.STONE.defaultBlockState());
        assertEquals(InteractionResult.PASS, use(stick)); // not through a wall
        level.setBlockAndUpdate(new BlockPos(0, 1, 1), Blocks.AIR.defaultBlockState());
        assertEquals(InteractionResult.SUCCESS, use(stick));
        // Slowness at amplifier 10 on the stunned mob.
        assertEquals(10, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertTrue(zombie.hasEffect(MobEffects.DIG_SLOWDOWN) && zombie.hasEffect(MobEffects.WEAKNESS));
        assertEquals(1, stick.getDamageValue());
        // The stick worn by 1, and an immediate second use fails.
        assertEquals(InteractionResult.FAIL, use(stick));
    }

    @Test
    void elricheBowShootsBurningArrows() {
        // Slot 9 is the first main-inventory slot after the hotbar, so the bow has to find the
        // arrow outside the hotbar.
        player.getInventory().setItem(9, new ItemStack(Items.ARROW));
        use(new ItemStack(ModItems.ELRICHE_BOW.get()));
        tick(20);
        player.releaseUsingItem();
        assertEquals(400, alive(Arrow.class).get(0).getRemainingFireTicks());
    }

    @Test
    void elricheSpearIsThrownAndUsedUpUnlessInCreative() {
        ItemStack spears = new ItemStack(ModItems.ELRICHE_SPEAR.get(), 2);
        use(spears);
        assertEquals(1, spears.getCount());
        ElricheSpearProjectileEntity thrown = alive(ElricheSpearProjectileEntity.class).get(0);
        assertEquals(AbstractArrow.Pickup.ALLOWED, thrown.pickup);
        // A z speed above 2 shows the throw goes south.
        assertTrue(thrown.getDeltaMovement().z > 2.0);
        player.getAbilities().instabuild = true;
        use(spears);
        assertEquals(1, spears.getCount());
        // In creative the count stays at 1 and the second spear is creative-only to pick up.
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, alive(ElricheSpearProjectileEntity.class).get(1).pickup);
    }

    @Test
    void ereCoreAndSpawnEggsPlaceTheirEntityOnTheClickedFace() {
        level.setBlockAndUpdate(GROUND.east(), Blocks.STONE.defaultBlockState());
        ItemStack core = new ItemStack(ModItems.ERE_CORE.get());
        // The block at the clicked face, east of GROUND, is stone, so the core fails and no entity
        // appears.
        assertEquals(InteractionResult.FAIL, useOnGround(core, Direction.EAST));
        assertTrue(alive(Entity.class).isEmpty());
        Map<Item, Class<?>> placed = Map.of(ModItems.ERE_CORE.get(), EreCoreEntity.class, ModItems.CROW_SPAWN_EGG.get(), CrowEntity.class,
                ModItems.REX_SPAWN_EGG.get(), RexEntity.class, ModItems.WORKER_ZOMBIE_SPAWN_EGG.get(), WorkerZombieEntity.class);
        placed.forEach((item, type) -> {
            // The core stack is reused; it still holds 1 after the failed use, so the isEmpty
            // check shows this use consumed it.
            ItemStack stack = item == core.getItem() ? core : new ItemStack(item);
            useOnGround(stack, Direction.UP);
            Entity last = alive(Entity.class).get(alive(Entity.class).size() - 1);
            assertInstanceOf(type, last);
            // Each entity lands centred on the top face of GROUND, one block up.
            assertEquals(new Vec3(3.5, 1, 3.5), last.position());
            assertTrue(stack.isEmpty());
            // A worker zombie from its egg already holds an iron pickaxe.
            if (last instanceof WorkerZombieEntity zombie) assertTrue(zombie.getMainHandItem().is(Items.IRON_PICKAXE));
        });
    }

    @Test
    void elricheTorchStandsOnTopFacesAndHangsOnSideFaces() {
        ItemStack torches = new ItemStack(ModBlocks.ElRICHE_TORCH.get(), 3);
        // A side face gives a wall torch at the neighbouring block, facing the clicked face.
        useOnGround(torches, Direction.EAST);
        BlockState onWall = level.getBlockState(GROUND.east());
        assertTrue(onWall.is(ModBlocks.ElRICHE_WALL_TORCH.get()) && onWall.getValue(WallTorchBlock.FACING) == Direction.EAST);
        useOnGround(torches, Direction.UP);
        assertTrue(level.getBlockState(GROUND.above()).is(ModBlocks.ElRICHE_TORCH.get()));
        // The underside is refused, leaving 1 of the 3 torches after the two placements.
        assertEquals(InteractionResult.FAIL, useOnGround(torches, Direction.DOWN));
        assertEquals(1, torches.getCount());
    }

    @Test
    void holyGrateSwordSendsAnArkWaveAlongTheLookThenCools() {
        ItemStack sword = new ItemStack(ModItems.HOLY_GRATE_SWORD.get());
        use(sword);
        assertEquals(InteractionResult.PASS, use(sword));
        ArkWaveEntity wave = alive(ArkWaveEntity.class).get(0);
        // The wave belongs to the player, heads south faster than 1, and starts at the player's
        // eye height.
        assertTrue(wave.getLivingOwner() == player && wave.getDeltaMovement().z > 1 && wave.getY() == player.getEyeY());
        tick(20);
        // The sword's cooldown is over within 20 ticks, well before the wave fades.
        assertFalse(cooling(sword));
        tick(14);
        // The wave lives 34 ticks and is removed on the 35th.
        assertFalse(wave.isRemoved());
        tick(1);
        assertTrue(wave.isRemoved());
    }

    @Test
    void breadRollFeedsAndTheChaliceIsDrunkForItsEffects() {
        player.getFoodData().setFoodLevel(10);
        ItemStack bread = new ItemStack(ModItems.BREAD_ROLL.get(), 2);
        use(bread);
        tick(32);
        // Eating for 32 ticks raises food from 10 to 12, so a roll is worth 2.
        assertEquals(12, player.getFoodData().getFoodLevel());
        assertEquals(1, bread.getCount());
        // Food is full, yet the chalice is still drunk, and its effects follow.
        player.getFoodData().setFoodLevel(20);
        ItemStack chalice = new ItemStack(ModItems.WARLORDS_CHALICE.get());
        assertEquals(UseAnim.DRINK, chalice.getUseAnimation());
        use(chalice);
        tick(32);
        assertEquals(3, player.getEffect(MobEffects.ABSORPTION).getAmplifier());
        assertEquals(5, player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        assertTrue(player.hasEffect(MobEffects.DAMAGE_BOOST) && player.hasEffect(MobEffects.DAMAGE_RESISTANCE) && player.hasEffect(MobEffects.JUMP));
    }

    @Test
    void armorPiecesHandTheirRenderersToGeckoLib() {
        Map<Item, Class<?>> sets = Map.of(ModItems.WIZARD_HAT.get(), WizardArmorRenderer.class, ModItems.PALADIN_HELMET.get(), PaladinArmorRenderer.class,
                ModItems.CAVEMAN_HAT.get(), CavemanArmorRenderer.class, ModItems.RANGER_HAT.get(), RangerArmorRenderer.class);
        sets.forEach((hat, renderer) -> {
            // Collects whatever renderer the render provider hands back for a head slot.
            List<Object> given = new ArrayList<>();
            ((GeoItem) hat).createGeoRenderer(p -> given.add(p.getGeoArmorRenderer(player, new ItemStack(hat), EquipmentSlot.HEAD, null)));
            assertInstanceOf(renderer, given.get(0));
            var armor = (GeoArmorRenderer<?>) given.get(0);
            List<GeoBone> bones = Stream.of("armorHead", "armorBody", "armorRightArm", "armorLeftArm", "armorRightLeg", "armorLeftLeg",
                    "armorRightBoot", "armorLeftBoot").map(GeoBone::new).toList();
            // The bones are registered by hand so the renderer has named armor bones to show or
            // hide.
            bones.forEach(armor.getGeoModel().getAnimationProcessor()::registerGeoBone);
            // Prepared for the chest slot, although the renderer came from a hat.
            armor.prepForRender(player, new ItemStack(hat), EquipmentSlot.CHEST, null);
            // Colour -1 is all bits set, which is opaque white.
            armor.renderToBuffer(new PoseStack(), null, 0, 0, -1);
            // The list gives visibility per bone in the order above: for the chest slot, only the
            // body and both arms are shown.
            assertEquals(List.of(false, true, true, true, false, false, false, false), bones.stream().map(b -> !b.isHidden()).toList());
        });
    }
}
