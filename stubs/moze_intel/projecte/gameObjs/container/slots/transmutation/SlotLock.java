// Stand-in for ProjectE's SlotLock.
package moze_intel.projecte.gameObjs.container.slots.transmutation;

import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;

import net.minecraft.world.inventory.Slot;

public class SlotLock extends Slot {
    public SlotLock(TransmutationInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }
}
