// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

public class Component {
    private final String text;
    private final Object[] args;

    private Component(String text, Object... args) {
        this.text = text;
        this.args = args;
    }

    public static Component m_237119_() {
        return new Component("");
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    /**
     * A translatable gives its key here, while Minecraft resolves the translation.
     */
    public String getString() {
        return text;
    }

    public Object[] getArgs() {
        return args;
    }
}
