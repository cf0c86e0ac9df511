/*
 * A crafting result slot that also keeps its constructor's x and y in the final fields startPosX
 * and startPosY, and leaves all result behaviour to ResultSlot.
 */
package com.lanletec.projectx1.gameObjs.gui.slots;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultSlot;

public class PXResultSlot extends ResultSlot {
    public final int startPosX;
    public final int startPosY;
    public PXResultSlot(Player player, CraftingContainer craftingContainer, Container container, int id, int x, int y) {
        super(player, craftingContainer, container, id, x, y);
        startPosX = x;
        startPosY = y;
    }
}
