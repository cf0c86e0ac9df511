// Stand-in for Minecraft's Options.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Integer> guiScale = new OptionInstance<>(0);

    public OptionInstance<Integer> m_231928_() {
        return guiScale;
    }
}
