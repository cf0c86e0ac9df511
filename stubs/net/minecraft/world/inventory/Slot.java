// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    private final int slot;
    public int index;
    public int f_40220_;
    public int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public ItemStack m_7993_() {
        return f_40218_.m_8020_(slot);
    }

    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    /**
     * Empty here; Minecraft's version marks the container as changed.
     */
    public void m_6654_() {
    }

    public boolean mayPlace(ItemStack stack) {
        return true;
    }

    /**
     * Uses only the stack's limit; Minecraft also caps it at the slot's own limit.
     */
    public int getMaxStackSize(ItemStack stack) {
        return stack.m_41741_();
    }

    public ItemStack remove(int amount) {
        return f_40218_.removeItem(slot, amount);
    }

    public void m_40234_(ItemStack stack, ItemStack original) {
    }

    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }
}
