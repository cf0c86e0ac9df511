// Stand-in for ProjectE's ContainerTypeRegistryObject.
package moze_intel.projecte.gameObjs.registration.impl;

import java.util.function.Supplier;

import moze_intel.projecte.gameObjs.registration.WrappedRegistryObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class ContainerTypeRegistryObject<CONTAINER extends AbstractContainerMenu> extends WrappedRegistryObject<MenuType<CONTAINER>> {
    public ContainerTypeRegistryObject(ResourceLocation id, Supplier<MenuType<CONTAINER>> factory) {
        super(id, factory);
    }
}
