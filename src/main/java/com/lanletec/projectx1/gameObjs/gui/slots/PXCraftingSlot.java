/*
 * A container slot that keeps the x and y it was built with in the final fields startPosX and
 * startPosY, and reports whether it holds nothing.
 */
package com.lanletec.projectx1.gameObjs.gui.slots;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class PXCraftingSlot extends Slot {
    public  final int startPosX;
    public  final int startPosY;

    public PXCraftingSlot(Container container, int index, int xPos, int yPos) {
        super(container, index, xPos, yPos);
        startPosX = xPos;
        startPosY = yPos;
    }

    /**
     * Counts as empty when m_6657_ is false; otherwise it compares the stack from m_7993_ with
     * ItemStack.f_41583_, passing true as the second argument of equals.
     */
    public boolean isEmpty() {
        if(this.m_6657_()) {
            return this.m_7993_().equals(ItemStack.f_41583_, true);
        } else {
            return true;
        }

    }

}
