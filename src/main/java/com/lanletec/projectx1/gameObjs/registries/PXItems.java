/*
 * Holds the mod's item register and registers the arcane_tablet item through
 * registerNoStackFireImmune, which hands the properties it builds to the ArcaneTabletItem
 * constructor.
 */
package com.lanletec.projectx1.gameObjs.registries;

import com.lanletec.projectx1.ProjeX;
import com.lanletec.projectx1.gameObjs.items.ArcaneTabletItem;

import moze_intel.projecte.gameObjs.registration.impl.ItemDeferredRegister;
import moze_intel.projecte.gameObjs.registration.impl.ItemRegistryObject;

import net.minecraft.world.item.Item;

public class PXItems {

    public static final ItemDeferredRegister ITEMS = new ItemDeferredRegister(ProjeX.MODID);

    public static final ItemRegistryObject<Item> ARCANE_TABLET = ITEMS.registerNoStackFireImmune("arcane_tablet", ArcaneTabletItem::new);

}
