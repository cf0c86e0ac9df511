// Stand-in for ProjectE's CreativeTabRegistryObject.
package moze_intel.projecte.gameObjs.registration.impl;

import java.util.function.Supplier;

import moze_intel.projecte.gameObjs.registration.WrappedRegistryObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;

public class CreativeTabRegistryObject extends WrappedRegistryObject<CreativeModeTab> {
    public CreativeTabRegistryObject(ResourceLocation id, Supplier<CreativeModeTab> factory) {
        super(id, factory);
    }
}
