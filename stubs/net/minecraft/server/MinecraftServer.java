// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();

    public RecipeManager m_129894_() {
        return recipeManager;
    }
}
