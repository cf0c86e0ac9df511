// Stand-in for ProjectE's PEHandContainer: a menu opened from the item held in a hand.
package moze_intel.projecte.gameObjs.container;

import moze_intel.projecte.gameObjs.registration.impl.ContainerTypeRegistryObject;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;

public abstract class PEHandContainer extends PEContainer {
    public final InteractionHand hand;
    public final int selected;

    protected PEHandContainer(ContainerTypeRegistryObject<?> type, int windowId, Inventory playerInv, InteractionHand hand, int selected) {
        super(type, windowId, playerInv);
        this.hand = hand;
        this.selected = selected;
    }
}
