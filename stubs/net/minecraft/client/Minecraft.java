// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    /** The host pairs this client with the integrated server's player. */
    public ServerPlayer serverPlayer;
    public final Options f_91066_ = new Options();
    public final Font font = new Font();
    public Screen screen;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void setScreen(Screen newScreen) {
        Screen old = screen;
        screen = newScreen;
        if (old != null) {
            old.m_7861_();
        }
        if (newScreen != null) {
            // This stub uses a fixed 427 by 240 size, where Minecraft passes the window's scaled
            // GUI size.
            newScreen.init(this, 427, 240);
        }
    }
}
