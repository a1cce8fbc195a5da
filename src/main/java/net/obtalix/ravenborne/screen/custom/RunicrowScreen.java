/*
 * Draws the client screen for the Runicrow menu: a fixed background, then a fluid gauge and a
 * crafting arrow whose frames come from values the menu supplies. Frame textures are resolved once
 * at class load into arrays indexed from zero, while the files are numbered from one. The gauge
 * shows one of five resting levels. While a fill is under way, it steps between the current
 * level's frame and the next level's frame.
 */
package net.obtalix.ravenborne.screen.custom;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class RunicrowScreen extends AbstractContainerScreen<RunicrowMenu> {
    private static final int GUI_WIDTH = 242;
    private static final int GUI_HEIGHT = 213;
    private static final int FLUID_FRAME_COUNT = 18;
    private static final int PROGRESS_FRAME_COUNT = 42;
    private static final int FLUID_X = 18, FLUID_Y = 44, FLUID_WIDTH = 15, FLUID_HEIGHT = 50;
    private static final int PROGRESS_X = 167, PROGRESS_Y = 57, PROGRESS_WIDTH = 14, PROGRESS_HEIGHT = 20;

    private static final ResourceLocation GUI_TEXTURE = ResourceLocation.fromNamespaceAndPath("ravenborne", "textures/gui/runicrow/runicrow_ui.png");

    private static final ResourceLocation[] FLUID_FRAMES = new ResourceLocation[FLUID_FRAME_COUNT];
    private static final ResourceLocation[] PROGRESS_FRAMES = new ResourceLocation[PROGRESS_FRAME_COUNT];

    static {
        // File numbers run 1..18 and 1..42, so file i is stored at index i-1.
        for (int i = 1; i <= FLUID_FRAME_COUNT; i++) {
            FLUID_FRAMES[i-1] = ResourceLocation.fromNamespaceAndPath(
                    "ravenborne", "textures/gui/runicrow/fluid/fluid" + i + ".png");
        }

        for (int i = 1; i <= PROGRESS_FRAME_COUNT; i++) {
            PROGRESS_FRAMES[i-1] = ResourceLocation.fromNamespaceAndPath(
                    "ravenborne", "textures/gui/runicrow/progress/progress" + i + ".png");
        }
    }

    public RunicrowScreen(RunicrowMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = GUI_WIDTH;
        this.imageHeight = GUI_HEIGHT;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        // Centers the panel; on a 480x270 screen, x = (480-242)/2 = 119 and y = (270-213)/2 = 28.
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;

        renderMainTexture(guiGraphics, x, y);

        // The gauge and arrow are drawn after the background so they appear on top of it.
        renderFluid(guiGraphics, x, y);
        renderProgress(guiGraphics, x, y);
    }

    private void renderMainTexture(GuiGraphics guiGraphics, int x, int y) {
        guiGraphics.blit(GUI_TEXTURE, x, y, 0, 0, GUI_WIDTH, GUI_HEIGHT, GUI_WIDTH, GUI_HEIGHT);
    }

    private void renderFluid(GuiGraphics guiGraphics, int x, int y) {
        int amount = menu.getCosmicBloodAmount();
        int fillProgress = menu.getFillProgress();

        int frameIndex;
        // A positive fill progress selects an in-between frame toward the next level; zero or less
        // shows the resting frame.
        if (fillProgress > 0) {
            frameIndex = getAnimatedFluidFrame(amount, fillProgress);
        } else {
            frameIndex = getStableFluidFrame(amount);
        }

        guiGraphics.blit(FLUID_FRAMES[frameIndex], x + FLUID_X, y + FLUID_Y,
                0, 0, FLUID_WIDTH, FLUID_HEIGHT, FLUID_WIDTH, FLUID_HEIGHT);
    }

    /**
     * Amounts 0 to 3 map to frames 0, 4, 8 and 13. Any other amount, including 4 and above or a
     * negative one, maps to the full frame 17.
     */
    private int getStableFluidFrame(int amount) {
        return switch (amount) {
            case 0 -> 0;
            case 1 -> 4;
            case 2 -> 8;
            case 3 -> 13;
            default -> 17;
        };
    }

    private int getAnimatedFluidFrame(int amount, int fillProgress) {
        int startFrame = getStableFluidFrame(amount);
        int endFrame = getStableFluidFrame(amount + 1);

        // Fill progress is scaled against 60; amount 1 with progress 30 gives 4 + round((8-4)*0.5)
        // = 6.
        float progress = fillProgress / 60.0f;
        int frame = startFrame + Math.round((endFrame - startFrame) * progress);
        // The clamp keeps the index inside the 18-frame array when progress is above 60 or
        // negative; amount 3 at progress 120 would give 21 and becomes 17.
        return Math.min(Math.max(frame, 0), 17);
    }

    private void renderProgress(GuiGraphics guiGraphics, int x, int y) {
        int craftProgress = menu.getCraftProgress();

        // No arrow is drawn at zero progress. Progress n shows file n, and anything past 42 stays
        // on the last frame.
        if (craftProgress <= 0) return;
        int frameIndex = Math.min(craftProgress - 1, PROGRESS_FRAME_COUNT - 1);

        guiGraphics.blit(PROGRESS_FRAMES[frameIndex], x + PROGRESS_X, y + PROGRESS_Y,
                0, 0, PROGRESS_WIDTH, PROGRESS_HEIGHT, PROGRESS_WIDTH, PROGRESS_HEIGHT);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // The background goes first, so the slots and then the hovered slot's tooltip layer over
        // it.
        renderBackground(guiGraphics, mouseX, mouseY, delta);
        super.render(guiGraphics, mouseX, mouseY, delta);
        renderTooltip(guiGraphics, mouseX, mouseY);
    }

    /**
     * Left empty so neither the title nor the inventory label is drawn over the custom texture.
     */
    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {

    }
}
