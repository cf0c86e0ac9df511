// Stand-in for ProjectE's ContainerTypeDeferredRegister.
package moze_intel.projecte.gameObjs.registration.impl;

import moze_intel.projecte.gameObjs.registration.WrappedDeferredRegister;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistries;

public class ContainerTypeDeferredRegister extends WrappedDeferredRegister<MenuType<?>> {
    public ContainerTypeDeferredRegister(String modid) {
        super(modid, ForgeRegistries.MENU_TYPES);
    }

    public <CONTAINER extends AbstractContainerMenu> ContainerTypeRegistryObject<CONTAINER> register(String name, IContainerFactory<CONTAINER> factory) {
        return add(new ContainerTypeRegistryObject<>(id(name), () -> new MenuType<>(factory)));
    }
}
