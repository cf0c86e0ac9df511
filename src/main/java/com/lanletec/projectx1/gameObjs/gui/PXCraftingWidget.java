/*
 * Draws a fixed 138 by 66 texture as the movable backdrop of the crafting grid. It reports hover
 * from its own bounds but consumes no clicks, so the owning screen does all the dragging.
 */
package com.lanletec.projectx1.gameObjs.gui;

import com.lanletec.projectx1.ProjeX;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class PXCraftingWidget extends AbstractWidget implements Renderable {
    private static final ResourceLocation craftTexture = ProjeX.rl("textures/gui/transmutecraft.png");

    public PXCraftingWidget(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280218_(craftTexture, this.m_252754_(), this.m_252907_(), 0, 0, 138, 66);
    }

    /**
     * The bounds are half-open: the left and top edges count, the right and bottom edges do not.
     * For x 10 and width 138, pointer x values from 10 up to but not including 148 hit. The result
     * is false whenever f_93624_ is false.
     */
    public boolean m_5953_(double pMouseX, double pMouseY) {
        return this.f_93624_ && pMouseX >= this.m_252754_() && pMouseY >= this.m_252907_() && pMouseX < this.m_252754_() + this.f_93618_ && pMouseY < this.m_252907_() + this.f_93619_;
    }

    /**
     * Always declines the click, so the screen's own handler sees it and can start a drag.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    protected void m_168797_(NarrationElementOutput output) {
    }
}
