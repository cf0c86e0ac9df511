// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public class Level {
    public final boolean f_46443_;
    private final MinecraftServer server;

    public Level(boolean clientSide, MinecraftServer server) {
        this.f_46443_ = clientSide;
        this.server = server;
    }

    /**
     * Returns the given server even on the client side; Minecraft's client level returns null.
     */
    public MinecraftServer m_7654_() {
        return server;
    }
}
