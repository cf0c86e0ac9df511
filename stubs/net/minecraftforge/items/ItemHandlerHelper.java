// Stand-in for Forge's ItemHandlerHelper.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(size);
        return copy;
    }

    public static ItemStack insertItemStacked(IItemHandler handler, ItemStack stack, boolean simulate) {
        // No null-handler check; Forge returns the stack unchanged for a null handler.
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < handler.getSlots() && !stack.m_41619_(); i++) {
                if (handler.getStackInSlot(i).m_41619_() == (pass == 1)) {
                    stack = handler.insertItem(i, stack, simulate);
                }
            }
        }
        return stack;
    }
}
