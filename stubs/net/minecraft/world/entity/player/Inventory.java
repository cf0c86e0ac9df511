// Stand-in for Minecraft's Inventory: 36 stacks (0-8 hot bar), the selected slot and the off hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public int f_35977_;
    public final Player f_35978_;
    public ItemStack offhand = ItemStack.f_41583_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    @Override
    public int m_6643_() {
        return f_35974_.size();
    }

    @Override
    public ItemStack m_8020_(int index) {
        return f_35974_.get(index);
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        f_35974_.set(index, stack);
    }

    public void m_150079_(ItemStack stack) {
        // Fills the stacks in list order, while Minecraft tries the selected slot and the off hand
        // first.
        f_35978_.m_36176_(ItemHandlerHelper.insertItemStacked(new ItemStackHandler(f_35974_), stack, false).m_41777_(), false);
        stack.m_41764_(0);
    }
}
