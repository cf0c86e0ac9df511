// Stand-in for Forge's ItemStackHandler.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected final List<ItemStack> stacks;

    public ItemStackHandler(int size) {
        this(new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)));
    }

    public ItemStackHandler(List<ItemStack> stacks) {
        this.stacks = stacks;
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (stack.m_41619_() || !existing.m_41619_() && (!existing.m_41753_() || !ItemStack.m_150942_(existing, stack))) {
            return stack;
        }
        int moved = Math.min(stack.m_41613_(), stack.m_41741_() - existing.m_41613_());
        if (moved <= 0) {
            return stack;
        }
        if (!simulate) {
            // Stores a new copy with no change hook; Forge's handler calls onContentsChanged after
            // each insert and caps slots at 64 by default.
            stacks.set(slot, ItemHandlerHelper.copyStackWithSize(stack, existing.m_41613_() + moved));
        }
        return ItemHandlerHelper.copyStackWithSize(stack, stack.m_41613_() - moved);
    }
}
