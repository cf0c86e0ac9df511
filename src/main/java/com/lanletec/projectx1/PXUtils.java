/*
 * Holds static state that lets the transmutation screen restore its dragged crafting layout on the
 * next open, plus fixOutput.
 */
package com.lanletec.projectx1;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class PXUtils {
    public static Vector2 craftMatrixSavedPos;
    /**
     * Holds one saved position per crafting slot; the screen passes this shared array to the
     * container when saving and restoring.
     */
    public static Vector2[] craftSlotSavedPos = new Vector2[9];
    public static Vector2 resultSlotSavedPos;
    public static Integer oldGUIScale;
    public static boolean hasClosed = false;

    /**
     * Returns the shared empty stack for empty input. Otherwise it returns a one-item copy, with
     * m_41721_(0) applied to the copy when m_41763_ holds.
     */
    public static ItemStack fixOutput(ItemStack stack) {
        if (stack.m_41619_()) {
            return ItemStack.f_41583_;
        }

        ItemStack stack1 = ItemHandlerHelper.copyStackWithSize(stack, 1);
        if (stack1.m_41763_()) {
            stack1.m_41721_(0);
        }
        return stack1;
    }


}
