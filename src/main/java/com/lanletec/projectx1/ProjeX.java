/*
 * Connects the mod to the mod event bus when it is constructed: three deferred registers attach to
 * the bus and two listeners wait for the lifecycle events. Common setup registers the network
 * packets. Client setup links the Arcane container type to its screen factory, queued through
 * enqueueWork rather than run inline. rl builds identifiers in the projex namespace, which are
 * used for registry keys and for the packet channel name.
 */
package com.lanletec.projectx1;

import com.lanletec.projectx1.gameObjs.gui.PXGUITransmutation;
import com.lanletec.projectx1.gameObjs.registries.PXContainerTypes;
import com.lanletec.projectx1.gameObjs.registries.PXItems;
import com.lanletec.projectx1.network.packets.PXPacketHandler;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: registers its items, menu type and creative tab on the mod event bus,
 * its packets on common setup and its screen on client setup.
 */
@Mod(ProjeX.MODID)
public class ProjeX {
    public static final String MODID = "projex";

    public ProjeX() {
        // The bus comes from the loading context, so a context must already be current when the
        // mod is constructed.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        PXItems.ITEMS.register(modEventBus);
        PXContainerTypes.CONTAINER_TYPES.register(modEventBus);
        PXCreativeTab.CREATIVE_TABS.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        PXPacketHandler.register();
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // The screen registry calls PXGUITransmutation::new for each opened menu of the
        // ARCANE_CONTAINER type.
        event.enqueueWork(() -> MenuScreens.m_96206_(PXContainerTypes.ARCANE_CONTAINER.get(), PXGUITransmutation::new));
    }

    /**
     * For example, rl("arcane_tablet") gives projex:arcane_tablet.
     */
    public static ResourceLocation rl(String path) {
        return new ResourceLocation(MODID, path);
    }
}
