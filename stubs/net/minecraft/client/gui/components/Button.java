// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

public class Button {
    public interface CreateNarration {
    }
}
