// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    public void m_280246_(float red, float green, float blue, float alpha) {
    }

    /**
     * Draws nothing and returns 0, unlike Minecraft's end x.
     */
    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return 0;
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
    }
}
