// Stand-in for ProjectE's SlotInput.
package moze_intel.projecte.gameObjs.container.slots.transmutation;

import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;
import moze_intel.projecte.utils.EMCHelper;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotInput extends Slot {
    public SlotInput(TransmutationInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return EMCHelper.getEmcValue(stack) > 0 || stack.getCapability(PECapabilities.EMC_HOLDER_ITEM_CAPABILITY).isPresent();
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        return 1;
    }
}
