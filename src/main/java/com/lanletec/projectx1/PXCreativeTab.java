/*
 * Creates this mod's creative tab through a CreativeTabDeferredRegister keyed by ProjeX.MODID,
 * titled with PELang.PROJECTE. ARCANE_TABLET is passed both as registerMain's item argument and as
 * the only entry the builder lambda sends to its output. The register's callback,
 * addToExistingTabs, also adds the tablet to one existing vanilla tab when that tab's contents are
 * built.
 */
package com.lanletec.projectx1;

import com.lanletec.projectx1.gameObjs.registries.PXItems;

import moze_intel.projecte.gameObjs.registration.impl.CreativeTabDeferredRegister;
import moze_intel.projecte.gameObjs.registration.impl.CreativeTabRegistryObject;
import moze_intel.projecte.utils.text.PELang;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;

public class PXCreativeTab {
    public static final CreativeTabDeferredRegister CREATIVE_TABS = new CreativeTabDeferredRegister(
            ProjeX.MODID,
            PXCreativeTab::addToExistingTabs);
    public static final CreativeTabRegistryObject PROJEX = CREATIVE_TABS.registerMain(PELang.PROJECTE, PXItems.ARCANE_TABLET,
            builder -> builder.m_257501_((itemDisplayParameters, output) -> {
                output.m_246326_(PXItems.ARCANE_TABLET);
            }));

    /**
     * CREATIVE_TABS calls this for each contents-build event. Only the tab whose key is the same
     * object as CreativeModeTabs.f_256869_ gets the tablet.
     */
    private static void addToExistingTabs(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            addToExistingTab(event, PXItems.ARCANE_TABLET);
        }
    }

    /**
     * Hands the items to the event in argument order; an empty argument list adds nothing.
     */
    private static void addToExistingTab(BuildCreativeModeTabContentsEvent event, ItemLike... items) {
        for (ItemLike item : items) {
            event.m_246326_(item);
        }
    }

}
