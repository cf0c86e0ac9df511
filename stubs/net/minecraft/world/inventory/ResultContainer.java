// Stand-in for Minecraft's ResultContainer.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public class ResultContainer implements Container {
    private ItemStack stack = ItemStack.f_41583_;

    @Override
    public int m_6643_() {
        return 1;
    }

    @Override
    public ItemStack m_8020_(int index) {
        return stack;
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        this.stack = stack;
    }

    /**
     * Always returns true and records nothing; Minecraft returns false for a locked recipe under
     * limited crafting and otherwise records it as used.
     */
    public boolean m_40135_(Level level, ServerPlayer player, Recipe<?> recipe) {
        return true;
    }
}
