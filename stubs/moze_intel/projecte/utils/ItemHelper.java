// Stand-in for ProjectE's ItemHelper.
package moze_intel.projecte.utils;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

public class ItemHelper {
    public static int simulateFit(List<ItemStack> inventory, ItemStack stack) {
        return ItemHandlerHelper.insertItemStacked(new ItemStackHandler(inventory), stack, true).m_41613_();
    }
}
