// Stand-in for ProjectE's ItemHelper.
package moze_intel.projecte.utils;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class ItemHelper {
    public static int simulateFit(List<ItemStack> inventory, ItemStack stack) {
        int left = stack.m_41613_();
        for (ItemStack slot : inventory) {
            if (slot.m_41619_()) {
                left -= stack.m_41741_();
            } else if (slot.m_41753_() && ItemStack.m_150942_(slot, stack)) {
                left -= slot.m_41741_() - slot.m_41613_();
            }
        }
        return Math.max(0, left);
    }
}
