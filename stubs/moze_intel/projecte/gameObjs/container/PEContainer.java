// Stand-in for ProjectE's PEContainer.
package moze_intel.projecte.gameObjs.container;

import java.util.ArrayList;
import java.util.List;

import moze_intel.projecte.gameObjs.registration.impl.ContainerTypeRegistryObject;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class PEContainer extends AbstractContainerMenu {
    protected final Inventory playerInv;
    protected final List<Slot> mainInventorySlots = new ArrayList<>();
    protected final List<Slot> hotBarSlots = new ArrayList<>();

    protected PEContainer(ContainerTypeRegistryObject<?> type, int windowId, Inventory playerInv) {
        super(type == null ? null : type.get(), windowId);
        this.playerInv = playerInv;
    }

    protected void addPlayerInventory(int x, int y) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                mainInventorySlots.add(m_38897_(new Slot(playerInv, 9 + row * 9 + column, x + column * 18, y + row * 18)));
            }
        }
        for (int column = 0; column < 9; column++) {
            hotBarSlots.add(m_38897_(new Slot(playerInv, column, x + column * 18, y + 58)));
        }
    }

    public Slot tryGetSlot(int index) {
        return index >= 0 && index < slots.size() ? slots.get(index) : null;
    }

    // Puts what the slots take of the stack into them (only into filled slots when ignoreEmpty) and returns what is left.
    protected ItemStack insertItem(List<? extends Slot> slots, ItemStack stack, boolean ignoreEmpty) {
        ItemStack left = stack.m_41777_();
        fill(slots, left, true);
        if (!ignoreEmpty) {
            fill(slots, left, false);
        }
        return left;
    }

    protected ItemStack transferSuccess(Slot slot, Player player, ItemStack original, ItemStack left) {
        slot.m_5852_(left.m_41619_() ? ItemStack.f_41583_ : left);
        slot.m_142406_(player, original);
        return ItemStack.f_41583_;
    }

    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        clickPostValidate(slotId, button, clickType, player);
    }

    protected void clickPostValidate(int slotId, int button, ClickType clickType, Player player) {
        super.m_150399_(slotId, button, clickType, player);
    }
}
