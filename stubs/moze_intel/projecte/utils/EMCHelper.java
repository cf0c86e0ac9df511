// Stand-in for ProjectE's EMCHelper.
package moze_intel.projecte.utils;

import moze_intel.projecte.api.proxy.IEMCProxy;

import net.minecraft.world.item.ItemStack;

public class EMCHelper {
    public static long getEmcValue(ItemStack stack) {
        return IEMCProxy.INSTANCE.getValue(stack);
    }

    /**
     * Here sell value equals full value, while ProjectE subtracts covalence loss.
     */
    public static long getEmcSellValue(ItemStack stack) {
        return getEmcValue(stack);
    }
}
