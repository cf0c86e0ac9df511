/*
 * Draws a normal EditBox, then draws a 176 by 11 texture over it, placed 2 up and 2 left of the
 * widget.
 */
package com.lanletec.projectx1.gameObjs.gui;

import com.lanletec.projectx1.ProjeX;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class PXTextBox extends EditBox {
    public PXTextBox(Font f, int x, int y, int width, int height, Component message){
        super(f, x, y, width, height, message);
    }

    /**
     * The texture is drawn after super, so it covers the box's own rendering, and its size does
     * not depend on the box's width or height.
     */
    @Override
    public void m_87963_(GuiGraphics graphics, int x, int y, float partialTick){
        super.m_87963_(graphics, x, y, partialTick);
        graphics.m_280218_(ProjeX.rl("textures/gui/textbox.png"), this.m_252754_() - 2, this.m_252907_() - 2,0, 0 , 176, 11);
    }
}
