// Stand-in for ProjectE's IEMCProxy.
package moze_intel.projecte.api.proxy;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IEMCProxy {
    Map<Item, Long> VALUES = new HashMap<>();
    IEMCProxy INSTANCE = new IEMCProxy() {
    };

    default long getValue(ItemStack stack) {
        // Uses this static map, not ProjectE's EMC mappings.
        return stack.m_41619_() ? 0 : VALUES.getOrDefault(stack.m_41720_(), 0L);
    }

    default boolean hasValue(ItemStack stack) {
        return getValue(stack) > 0;
    }
}
