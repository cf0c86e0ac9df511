// Stand-in for ProjectE's ItemPE.
package moze_intel.projecte.gameObjs.items;

import net.minecraft.world.item.Item;

public class ItemPE extends Item {
    public ItemPE(Properties properties) {
        super(properties);
    }
}
