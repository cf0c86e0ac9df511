// Stand-in for ProjectE's ItemRegistryObject.
package moze_intel.projecte.gameObjs.registration.impl;

import java.util.function.Supplier;

import moze_intel.projecte.gameObjs.registration.WrappedRegistryObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ItemRegistryObject<ITEM extends Item> extends WrappedRegistryObject<ITEM> implements ItemLike {
    public ItemRegistryObject(ResourceLocation id, Supplier<ITEM> factory) {
        super(id, factory);
    }

    @Override
    public Item m_5456_() {
        return get();
    }
}
