/*
 * Draws a button as a plain texture whose size equals the button's size, and darkens it while the
 * pointer is over it. Presses go to an OnPress callback that receives the button itself. Message
 * text, narration and tooltip output are all left empty.
 */
package com.lanletec.projectx1.gameObjs.gui;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class PXButton extends AbstractButton {
    private final ResourceLocation buttonTexture;
    private final int imageWidth;
    private final int imageHeight;
    protected final PXButton.OnPress onPress;

    /**
     * The message argument is not used; the superclass receives Component.m_237119_() instead.
     * Width and height also set the texture region, so a 21 by 21 button draws a 21 by 21 region
     * from the texture's top-left corner.
     */
    public PXButton(ResourceLocation texture, int xPos, int yPos, int width, int height, Component message, PXButton.OnPress onPress) {
        super(xPos, yPos, width, height, Component.m_237119_());
        this.onPress = onPress;
        this.buttonTexture = texture;
        this.imageWidth = width;
        this.imageHeight = height;
    }

    /**
     * When m_5953_ reports the pointer inside, the colour is set to 0.8 grey before the texture is
     * drawn. It is reset to white afterwards so that later draws are not darkened.
     */
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (this.m_5953_(mouseX, mouseY)) {
            graphics.m_280246_(0.8F, 0.8F, 0.8F, 1F);
        }

        graphics.m_280218_(this.buttonTexture, this.m_252754_(), this.m_252907_(), 0, 0, imageWidth, imageHeight);
        graphics.m_280246_(1F, 1F, 1F, 1F);
    }


    /**
     * Passes this button to the callback, so one handler could tell which button fired.
     */
    public void m_5691_() {
        this.onPress.onPress(this);
    }

    protected void m_168797_(NarrationElementOutput narrationElementOutput) {
    }

    @Override
    public void m_280139_(GuiGraphics graphics, Font font, int tooltipTimeLeft) {

    }

    @OnlyIn(Dist.CLIENT)
    public interface OnPress {
        void onPress(PXButton button);
    }
}
