/*
 * Holds the mod's menu type register, created with ProjeX.MODID, and registers the Arcane Tablet
 * menu type under the name arcane_table with ArcaneTabletContainer::fromNetwork as its factory.
 */
package com.lanletec.projectx1.gameObjs.registries;

import com.lanletec.projectx1.ProjeX;
import com.lanletec.projectx1.gameObjs.container.ArcaneTabletContainer;

import moze_intel.projecte.gameObjs.registration.impl.ContainerTypeDeferredRegister;
import moze_intel.projecte.gameObjs.registration.impl.ContainerTypeRegistryObject;
import moze_intel.projecte.gameObjs.registries.PEContainerTypes;

public class PXContainerTypes extends PEContainerTypes {

    public static final ContainerTypeDeferredRegister CONTAINER_TYPES = new ContainerTypeDeferredRegister(ProjeX.MODID);
    public static final ContainerTypeRegistryObject<ArcaneTabletContainer> ARCANE_CONTAINER = CONTAINER_TYPES.register("arcane_table", ArcaneTabletContainer::fromNetwork);
}
