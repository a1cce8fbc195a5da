/*
 * Checks that the GeckoLib models pick their geometry, texture and animation files from entity
 * state, and that each entity's main_controller chooses the clip GeckoLib would play. The play
 * helper runs that controller for one frame and reports the first stage's name. The rex test feeds
 * state through real entity calls such as doHurtTarget, tick, tame and mobInteract, then reads
 * both the model's bone visibility and the controller. The spout test records where the renderer's
 * pose matrix moves a point, by hooking popPose.
 */
package net.obtalix.ravenborne.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.obtalix.ravenborne.RavenborneTest;
import net.obtalix.ravenborne.block.ModBlocks;
import net.obtalix.ravenborne.block.custom.ResinSpoutBlock;
import net.obtalix.ravenborne.blockentity.custom.ResinSpoutBlockEntity;
import net.obtalix.ravenborne.client.model.CrowModel;
import net.obtalix.ravenborne.client.model.RexModel;
import net.obtalix.ravenborne.client.renderer.block.ResinSpoutRenderer;
import net.obtalix.ravenborne.entity.ModEntities;
import net.obtalix.ravenborne.entity.custom.CrowEntity;
import net.obtalix.ravenborne.entity.custom.RexEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Zombie;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.cache.object.GeoBone;

class GeoModelChoiceTest extends RavenborneTest {

    // What the entity's main controller plays for one frame, as GeckoLib asks it before drawing; null when it stops.
    private static <T extends GeoAnimatable> String play(T animatable, boolean moving) {
        // Map.get gives null for an unregistered controller name, so a renamed controller fails on
        // the next line with an exception, not an assertion.
        AnimationController<T> c = animatable.getAnimatableInstanceCache().<T>getManagerForId(0).getAnimationControllers().get("main_controller");
        // Limb swing, its amount and partial tick are all zero, so a test steers the choice only
        // through the moving flag and the entity's own state. Only the first stage's name is
        // returned, so a chained animation reports its opening clip.
        return c.handleAnimationState(new AnimationState<>(animatable, 0, 0, 0, moving)) == PlayState.STOP
                ? null : c.getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }

    @Test
    void crowModelFollowsTheVariantAndItsControllerWalksOnlyWhenMovingAndStanding() {
        CrowModel model = new CrowModel();
        CrowEntity crow = (CrowEntity) ModEntities.CROW.get().create(level);
        // A freshly created crow has not loaded any variant yet and gets the plain crow geometry.
        assertEquals("geo/crow.geo.json", model.getModelResource(crow).getPath());
        CompoundTag wizard = new CompoundTag(); // as the shoulder layer loads a crow
        // Variant 1 is the value the assertions below expect to map to the wizard crow's geometry,
        // texture and animation files.
        wizard.putInt("CrowVariant", 1);
        crow.load(wizard);
        assertEquals("geo/wizard_crow.geo.json", model.getModelResource(crow).getPath());
        assertEquals("textures/entity/wizard_crow.png", model.getTextureResource(crow).getPath());
        assertEquals("animations/wizard_crow.animation.json", model.getAnimationResource(crow).getPath());

        // A standing crow that is not moving gets STOP, so play returns null.
        assertNull(play(crow, false));
        assertEquals("walking", play(crow, true));
        // Sitting overrides movement: even with the moving flag set, the controller stops.
        crow.setInSittingPose(true);
        assertNull(play(crow, true));
    }

    @Test
    void rexModelShowsTheBabyItEatsAndSwapsToTheSittingModel() {
        RexModel model = new RexModel();
        // Registered by hand so that setCustomAnimations has a bone named babyzombie to show or
        // hide.
        GeoBone baby = new GeoBone("babyzombie");
        model.getAnimationProcessor().registerGeoBone(baby);
        RexEntity rex = (RexEntity) ModEntities.REX.get().create(level);
        level.addFreshEntity(rex);
        assertEquals("walking1", play(rex, true));
        // Instance id 0 and a null animation state are enough for the bone toggle, so the hidden
        // flag depends only on the rex's eating state.
        model.setCustomAnimations(rex, 0, null);
        assertTrue(baby.isHidden());

        Zombie zombie = new Zombie(level);
        zombie.setBaby(true);
        level.addFreshEntity(zombie);
        // Hitting a baby zombie starts the eating state, which both reveals the bone and makes the
        // controller play babyeater.
        assertTrue(rex.doHurtTarget(zombie));
        model.setCustomAnimations(rex, 0, null);
        assertFalse(baby.isHidden());
        assertEquals("babyeater", play(rex, true));

        // Forty ticks outlast the eating; EntitiesTest sees it end within 34. Once it ends, a
        // still rex plays nothing.
        for (int i = 0; i < 40; i++) rex.tick();
        assertNull(play(rex, false));
        Zombie adult = new Zombie(level);
        level.addFreshEntity(adult);
        // A hit on an adult zombie does not start eating but still sets the controller to hit,
        // even while the rex is not moving.
        rex.doHurtTarget(adult);
        assertEquals("hit", play(rex, false));

        assertEquals("geo/rex.geo.json", model.getModelResource(rex).getPath());
        // Taming and then a main-hand interaction from the owner, followed by one tick, is the
        // order that switches to the sitting geometry and texture.
        rex.tame(player);
        rex.mobInteract(player, InteractionHand.MAIN_HAND);
        rex.tick();
        assertEquals("geo/rexotur.geo.json", model.getModelResource(rex).getPath());
        assertEquals("textures/entity/rex_sit.png", model.getTextureResource(rex).getPath());
        for (int i = 0; i < 40; i++) rex.tick();
        // A sitting rex returns STOP even with the moving flag set.
        assertNull(play(rex, true));
    }

    @Test
    void resinSpoutIsDrawnTurnedToItsFacingAndMovedAlongIt() {
        var spout = new ResinSpoutBlockEntity(BlockPos.ZERO, ModBlocks.RESIN_SPOUT.get().defaultBlockState().setValue(ResinSpoutBlock.FACING, Direction.EAST));
        Vector3f centre = new Vector3f(0.5F, 0, 0.5F);
        // Every popPose moves centre by the pose about to be dropped, so with nested pushes the
        // point is moved once for each pop.
        PoseStack poses = new PoseStack() {
            @Override
            public void popPose() {
                last().pose().transformPosition(centre);
                super.popPose();
            }
        };
        new ResinSpoutRenderer().render(spout, 0, poses, null, 0, 0);
        // Starting at x 0.5, the expected 1.45 means the renderer shifts the point 0.95 toward the
        // east facing. The unchanged z of 0.5 shows there is no drift across the facing.
        assertEquals(1.45F, centre.x, 1e-5);
        assertEquals(0.5F, centre.z, 1e-5);
    }
}
