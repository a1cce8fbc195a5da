/*
 * Draws the runicrow block's GeckoLib model and, while the block entity reports an active ward,
 * adds a glowing translucent barrier of quads around it. The barrier has four walls, each a 3 by 3
 * grid of one-block tiles that spans x and z from -1 to 2 and y from 0 to 3 in block-local space,
 * so it encloses the 3 by 3 area centred on the block. Each wall method picks a texture per tile
 * and passes its corners to one of two quad builders. Both builders write through the shared
 * vertex helper, which fixes colour, alpha, light and overlay for every corner.
 */
package net.obtalix.ravenborne.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.obtalix.ravenborne.blockentity.custom.RunicrowBlockEntity;
import net.obtalix.ravenborne.client.model.block.RunicrowBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class RunicrowBlockRenderer extends GeoBlockRenderer<RunicrowBlockEntity> {

    /**
     * Packs the maximum block light and sky light values, so the barrier is drawn at full
     * brightness whatever light the block receives.
     */
    private static final int FULL_BRIGHT = 0x00F000F0;

    /**
     * Each of the nine tiles has its own texture, named by its row and column in the 3 by 3 grid.
     */
    private static final ResourceLocation TOP_LEFT =
            texture("barriertopleft");

    private static final ResourceLocation TOP_MID =
            texture("barriertopmid");

    private static final ResourceLocation TOP_RIGHT =
            texture("barriertopright");

    private static final ResourceLocation MID_LEFT =
            texture("barriermidleft");

    private static final ResourceLocation MID_MID =
            texture("barriermidmid");

    private static final ResourceLocation MID_RIGHT =
            texture("barriermidright");

    private static final ResourceLocation BOTTOM_LEFT =
            texture("barrierbottomleft");

    private static final ResourceLocation BOTTOM_MID =
            texture("barrierbottommid");

    private static final ResourceLocation BOTTOM_RIGHT =
            texture("barrierbottomright");

    public RunicrowBlockRenderer() {
        super(new RunicrowBlockModel());
    }

    /**
     * Builds a location in the ravenborne namespace under textures/block/runicrow/barrier/, so
     * texture("barriermidmid") points to that folder's barriermidmid.png.
     */
    private static ResourceLocation texture(String name) {
        return ResourceLocation.fromNamespaceAndPath(
                "ravenborne",
                "textures/block/runicrow/barrier/" + name + ".png"
        );
    }

    @Override
    public void render(
            RunicrowBlockEntity blockEntity,
            float partialTick,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            int packedOverlay
    ) {

        // The model is always drawn; the barrier is only added on top of it when the ward is
        // active.
        super.render(
                blockEntity,
                partialTick,
                poseStack,
                bufferSource,
                packedLight,
                packedOverlay
        );

        if (!blockEntity.isWardActive()) {
            return;
        }

        // The packedLight argument is not passed on, because the barrier always uses FULL_BRIGHT.
        renderWardBarrier(poseStack, bufferSource);
    }

    // Four 3x3 walls around the block, each tile using its own part of the barrier texture
    private void renderWardBarrier(
            PoseStack poseStack,
            MultiBufferSource bufferSource
    ) {

        // No transform is applied between push and pop, so the barrier uses the block entity's own
        // pose, with the origin at the block's corner.
        poseStack.pushPose();

        renderNorthWall(poseStack, bufferSource);
        renderSouthWall(poseStack, bufferSource);
        renderWestWall(poseStack, bufferSource);
        renderEastWall(poseStack, bufferSource);

        poseStack.popPose();
    }

    /**
     * The wall plane lies at z -1.01, just beyond the north edge of the 3 by 3 area. Its tiles run
     * from x -1 to 2, and the LEFT textures sit at x -1 to 0. Seen from the centre block, looking
     * north, +x is to the right, so the left textures appear on the left.
     */
    private void renderNorthWall(
            PoseStack poseStack,
            MultiBufferSource bufferSource
    ) {

        float z = -1.01F;

        renderWallPiece(
                poseStack,
                bufferSource,
                BOTTOM_LEFT,
                -1,
                0,
                0,
                1,
                z,
                Direction.NORTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                BOTTOM_MID,
                0,
                0,
                1,
                1,
                z,
                Direction.NORTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                BOTTOM_RIGHT,
                1,
                0,
                2,
                1,
                z,
                Direction.NORTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                MID_LEFT,
                -1,
                1,
                0,
                2,
                z,
                Direction.NORTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                MID_MID,
                0,
                1,
                1,
                2,
                z,
                Direction.NORTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                MID_RIGHT,
                1,
                1,
                2,
                2,
                z,
                Direction.NORTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                TOP_LEFT,
                -1,
                2,
                0,
                3,
                z,
                Direction.NORTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                TOP_MID,
                0,
                2,
                1,
                3,
                z,
                Direction.NORTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                TOP_RIGHT,
                1,
                2,
                2,
                3,
                z,
                Direction.NORTH
        );
    }

    /**
     * The south wall swaps LEFT and RIGHT textures compared with the north wall, so LEFT now sits
     * at x 1 to 2. Seen from the centre, looking south, +x is to the left, so each wall still
     * reads left to right for a viewer inside the barrier.
     */
    private void renderSouthWall(
            PoseStack poseStack,
            MultiBufferSource bufferSource
    ) {

        // Lies 0.01 beyond the south edge, which is at z 2.
        float z = 2.01F;

        renderWallPiece(
                poseStack,
                bufferSource,
                BOTTOM_RIGHT,
                -1,
                0,
                0,
                1,
                z,
                Direction.SOUTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                BOTTOM_MID,
                0,
                0,
                1,
                1,
                z,
                Direction.SOUTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                BOTTOM_LEFT,
                1,
                0,
                2,
                1,
                z,
                Direction.SOUTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                MID_RIGHT,
                -1,
                1,
                0,
                2,
                z,
                Direction.SOUTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                MID_MID,
                0,
                1,
                1,
                2,
                z,
                Direction.SOUTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                MID_LEFT,
                1,
                1,
                2,
                2,
                z,
                Direction.SOUTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                TOP_RIGHT,
                -1,
                2,
                0,
                3,
                z,
                Direction.SOUTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                TOP_MID,
                0,
                2,
                1,
                3,
                z,
                Direction.SOUTH
        );

        renderWallPiece(
                poseStack,
                bufferSource,
                TOP_LEFT,
                1,
                2,
                2,
                3,
                z,
                Direction.SOUTH
        );
    }

    /**
     * Side walls pass only the bottom y of each tile, because renderSidePiece derives the top
     * itself. Here RIGHT tiles sit at z -1 to 0, which is on the right when looking west from the
     * centre.
     */
    private void renderWestWall(
            PoseStack poseStack,
            MultiBufferSource bufferSource
    ) {

        // Lies 0.01 beyond the west edge, which is at x -1.
        float x = -1.01F;

        renderSidePiece(
                poseStack,
                bufferSource,
                BOTTOM_RIGHT,
                x,
                0,
                -1,
                0,
                Direction.WEST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                BOTTOM_MID,
                x,
                0,
                0,
                1,
                Direction.WEST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                BOTTOM_LEFT,
                x,
                0,
                1,
                2,
                Direction.WEST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                MID_RIGHT,
                x,
                1,
                -1,
                0,
                Direction.WEST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                MID_MID,
                x,
                1,
                0,
                1,
                Direction.WEST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                MID_LEFT,
                x,
                1,
                1,
                2,
                Direction.WEST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                TOP_RIGHT,
                x,
                2,
                -1,
                0,
                Direction.WEST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                TOP_MID,
                x,
                2,
                0,
                1,
                Direction.WEST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                TOP_LEFT,
                x,
                2,
                1,
                2,
                Direction.WEST
        );
    }

    /**
     * Here RIGHT tiles sit at z 1 to 2, which is on the right when looking east from the centre.
     */
    private void renderEastWall(
            PoseStack poseStack,
            MultiBufferSource bufferSource
    ) {

        // Lies 0.01 beyond the east edge, which is at x 2.
        float x = 2.01F;

        renderSidePiece(
                poseStack,
                bufferSource,
                BOTTOM_LEFT,
                x,
                0,
                -1,
                0,
                Direction.EAST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                BOTTOM_MID,
                x,
                0,
                0,
                1,
                Direction.EAST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                BOTTOM_RIGHT,
                x,
                0,
                1,
                2,
                Direction.EAST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                MID_LEFT,
                x,
                1,
                -1,
                0,
                Direction.EAST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                MID_MID,
                x,
                1,
                0,
                1,
                Direction.EAST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                MID_RIGHT,
                x,
                1,
                1,
                2,
                Direction.EAST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                TOP_LEFT,
                x,
                2,
                -1,
                0,
                Direction.EAST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                TOP_MID,
                x,
                2,
                0,
                1,
                Direction.EAST
        );

        renderSidePiece(
                poseStack,
                bufferSource,
                TOP_RIGHT,
                x,
                2,
                1,
                2,
                Direction.EAST
        );
    }

    /**
     * Emits one quad in a plane of constant z, from (minX, minY) to (maxX, maxY). Only NORTH
     * selects the first branch; every other value, in practice SOUTH, takes the mirrored branch.
     */
    private void renderWallPiece(
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            ResourceLocation texture,
            float minX,
            float minY,
            float maxX,
            float maxY,
            float z,
            Direction direction
    ) {

        // Each tile texture needs its own render type, so the buffer is fetched per tile rather
        // than once per wall.
        VertexConsumer consumer = bufferSource.getBuffer(
                RenderType.entityTranslucentEmissive(texture)
        );

        // Corners are transformed by the current top pose, so the quad follows the block entity's
        // placement.
        PoseStack.Pose pose = poseStack.last();

        if (direction == Direction.NORTH) {

            // The corners run top-left, bottom-left, bottom-right, top-right as seen from the
            // centre, with v 0 at maxY, so the top of the image lands at the top of the tile. The
            // normal points outward along -z.
            addVertex(pose, consumer, minX, maxY, z, 0, 0, 0, 0, -1);
            addVertex(pose, consumer, minX, minY, z, 0, 1, 0, 0, -1);
            addVertex(pose, consumer, maxX, minY, z, 1, 1, 0, 0, -1);
            addVertex(pose, consumer, maxX, maxY, z, 1, 0, 0, 0, -1);

        } else {

            // The corners start at maxX because, looking south from the centre, maxX is on the
            // viewer's left; that keeps u 0 on the left. The normal points outward along +z.
            addVertex(pose, consumer, maxX, maxY, z, 0, 0, 0, 0, 1);
            addVertex(pose, consumer, maxX, minY, z, 0, 1, 0, 0, 1);
            addVertex(pose, consumer, minX, minY, z, 1, 1, 0, 0, 1);
            addVertex(pose, consumer, minX, maxY, z, 1, 0, 0, 0, 1);
        }
    }

    /**
     * Emits one quad in a plane of constant x, one block tall from minY and spanning minZ to maxZ.
     * Only WEST selects the first branch; every other value, in practice EAST, takes the second.
     */
    private void renderSidePiece(
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            ResourceLocation texture,
            float x,
            float minY,
            float minZ,
            float maxZ,
            Direction direction
    ) {

        VertexConsumer consumer = bufferSource.getBuffer(
                RenderType.entityTranslucentEmissive(texture)
        );

        PoseStack.Pose pose = poseStack.last();

        if (direction == Direction.WEST) {

            // Looking west from the centre, maxZ is on the left, so the corners start there with u
            // 0. The normal points outward along -x.
            addVertex(pose, consumer, x, maxY(minY), maxZ, 0, 0, -1, 0, 0);
            addVertex(pose, consumer, x, minY, maxZ, 0, 1, -1, 0, 0);
            addVertex(pose, consumer, x, minY, minZ, 1, 1, -1, 0, 0);
            addVertex(pose, consumer, x, maxY(minY), minZ, 1, 0, -1, 0, 0);

        } else {

            // Looking east from the centre, minZ is on the left, so the corners start there. The
            // normal points outward along +x.
            addVertex(pose, consumer, x, maxY(minY), minZ, 0, 0, 1, 0, 0);
            addVertex(pose, consumer, x, minY, minZ, 0, 1, 1, 0, 0);
            addVertex(pose, consumer, x, minY, maxZ, 1, 1, 1, 0, 0);
            addVertex(pose, consumer, x, maxY(minY), maxZ, 1, 0, 1, 0, 0);
        }
    }

    /**
     * Every tile is exactly one block tall; for example, a minY of 2 gives a top of 3.
     */
    private float maxY(float minY) {
        return minY + 1;
    }

    private void addVertex(
            PoseStack.Pose pose,
            VertexConsumer consumer,
            float x,
            float y,
            float z,
            float u,
            float v,
            float nx,
            float ny,
            float nz
    ) {
        // Every corner is white with alpha 190 of 255, so the texture shows at about three
        // quarters opacity, with no overlay and at full brightness. Passing the pose to setNormal
        // applies the pose's normal transform to the outward normal as well as to the position.
        consumer.addVertex(pose.pose(), x, y, z)
                .setColor(255, 255, 255, 190)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(FULL_BRIGHT)
                .setNormal(pose, nx, ny, nz);
    }

    /**
     * This local enum, not Minecraft's Direction, is what the wall and side builders compare
     * against. It has only the four horizontal sides and only chooses a vertex order and a normal.
     */
    private enum Direction {
        NORTH,
        SOUTH,
        WEST,
        EAST
    }
}
