// Stand-in for Minecraft's GameRenderer (nothing is drawn).
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object m_172817_() {
        return null;
    }
}
