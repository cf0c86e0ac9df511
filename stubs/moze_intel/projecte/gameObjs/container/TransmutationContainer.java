// Stand-in for ProjectE's TransmutationContainer.
package moze_intel.projecte.gameObjs.container;

import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TransmutationContainer extends PEHandContainer {
    public final TransmutationInventory transmutationInventory;

    public TransmutationContainer(int windowId, Inventory playerInv) {
        super(null, windowId, playerInv, InteractionHand.MAIN_HAND, playerInv.f_35977_);
        this.transmutationInventory = new TransmutationInventory(playerInv.f_35978_);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Shift-clicks move nothing here; ProjectE's menu moves the stack between slots.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
