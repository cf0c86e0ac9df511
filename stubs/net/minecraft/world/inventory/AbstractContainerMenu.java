// Stand-in for Minecraft's AbstractContainerMenu: numbered slots, the carried stack, quick moves and pickup clicks.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;
    private int stateId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public void setCarried(ItemStack stack) {
        carried = stack;
    }

    public int m_182425_() {
        // Does not wrap at 32767 here, unlike Minecraft.
        return ++stateId;
    }

    public void m_150404_(int slot, ItemStack stack) {
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    public boolean m_5882_(ItemStack stack, Slot slot) {
        return true;
    }

    public boolean m_5622_(Slot slot) {
        return true;
    }

    public void m_6199_(Container container) {
    }

    public static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        // Always true here, while Minecraft checks the block and the player's distance.
        return true;
    }

    public void m_6877_(Player player) {
        // Has no dead or disconnected check here, while Minecraft drops the carried stack in that
        // case.
        player.m_150109_().m_150079_(carried);
        carried = ItemStack.f_41583_;
    }

    protected void m_150411_(Player player, Container container) {
        boolean gone = !player.m_6084_() || player instanceof ServerPlayer serverPlayer && serverPlayer.m_9232_();
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            container.m_6836_(i, ItemStack.f_41583_);
            if (gone) {
                player.m_36176_(stack, false);
            } else {
                player.m_150109_().m_150079_(stack);
            }
        }
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        List<Slot> range = new ArrayList<>(slots.subList(start, end));
        if (reverse) {
            Collections.reverse(range);
        }
        int before = stack.m_41613_();
        fill(range, stack, true);
        fill(range, stack, false);
        return stack.m_41613_() != before;
    }

    // Moves what the slots take of the stack into them: into stacks of the same item when merging, else into empty slots.
    protected static void fill(List<? extends Slot> slots, ItemStack stack, boolean merge) {
        for (Slot slot : slots) {
            ItemStack in = slot.m_7993_();
            int moved = Math.min(stack.m_41613_(), slot.getMaxStackSize(stack) - in.m_41613_());
            if (moved > 0 && slot.mayPlace(stack) && (merge ? !in.m_41619_() && ItemStack.m_150942_(in, stack) : in.m_41619_())) {
                ItemStack put = stack.m_41777_();
                put.m_41764_(in.m_41613_() + moved);
                slot.m_5852_(put);
                stack.m_41774_(moved);
            }
        }
    }

    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Ignores clicks outside the slots, which Minecraft uses to drop the carried stack.
        if (slotId < 0 || slotId >= slots.size()) {
            return;
        }
        Slot slot = slots.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            ItemStack moved = m_7648_(player, slotId);
            while (!moved.m_41619_() && slot.m_7993_().m_41720_() == moved.m_41720_()) {
                moved = m_7648_(player, slotId);
            }
        } else if (carried.m_41619_()) {
            carried = slot.remove(button == 0 ? slot.m_7993_().m_41613_() : (slot.m_7993_().m_41613_() + 1) / 2);
            if (!carried.m_41619_()) {
                slot.m_142406_(player, carried);
            }
        } else {
            // Does not swap the stacks when the carried item and the slot item differ, unlike
            // Minecraft.
            ItemStack placing = carried.m_41777_();
            placing.m_41764_(button == 0 ? carried.m_41613_() : 1);
            int count = placing.m_41613_();
            fill(List.of(slot), placing, slot.m_6657_());
            carried.m_41774_(count - placing.m_41613_());
        }
    }
}
