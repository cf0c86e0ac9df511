// Stand-in for ProjectE's ItemDeferredRegister.
package moze_intel.projecte.gameObjs.registration.impl;

import java.util.function.Function;

import moze_intel.projecte.gameObjs.registration.WrappedDeferredRegister;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemDeferredRegister extends WrappedDeferredRegister<Item> {
    public ItemDeferredRegister(String modid) {
        super(modid, ForgeRegistries.ITEMS);
    }

    public <ITEM extends Item> ItemRegistryObject<ITEM> registerNoStackFireImmune(String name, Function<Item.Properties, ITEM> factory) {
        return add(new ItemRegistryObject<>(id(name), () -> factory.apply(new Item.Properties().stacksTo(1).fireResistant())));
    }
}
