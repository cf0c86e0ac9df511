// Stand-in for ProjectE's PEContainerScreen.
package moze_intel.projecte.gameObjs.gui;

import moze_intel.projecte.gameObjs.container.PEContainer;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public abstract class PEContainerScreen<T extends PEContainer> extends AbstractContainerScreen<T> {
    public PEContainerScreen(T menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
}
