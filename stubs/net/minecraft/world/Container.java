// Stand-in for Minecraft's Container.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();

    ItemStack m_8020_(int index);

    void m_6836_(int index, ItemStack stack);

    default void m_6211_() {
        for (int i = 0; i < m_6643_(); i++) {
            m_6836_(i, ItemStack.f_41583_);
        }
    }

    /**
     * This is a default here, while Minecraft's Container leaves removeItem abstract.
     */
    default ItemStack removeItem(int index, int count) {
        ItemStack stack = m_8020_(index);
        if (stack.m_41619_() || count <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = stack.m_41777_();
        taken.m_41764_(Math.min(count, stack.m_41613_()));
        ItemStack rest = stack.m_41777_();
        rest.m_41774_(taken.m_41613_());
        m_6836_(index, rest.m_41619_() ? ItemStack.f_41583_ : rest);
        return taken;
    }
}
