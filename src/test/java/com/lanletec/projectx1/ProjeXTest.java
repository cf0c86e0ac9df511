/*
 * Checks the mod from the outside: what loading registers, which creative tabs list the tablet,
 * what using the tablet opens on each side, and alchemical fuel's burn time. Host.loadMod loads
 * only once, so every test here sees the same bus and registrations, whichever test runs first.
 */
package com.lanletec.projectx1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanletec.projectx1.gameObjs.PXEnumFuelType;
import com.lanletec.projectx1.gameObjs.container.ArcaneTabletContainer;
import com.lanletec.projectx1.gameObjs.gui.PXGUITransmutation;
import com.lanletec.projectx1.gameObjs.items.ArcaneTabletItem;
import com.lanletec.projectx1.gameObjs.items.PXAlchemicalFuel;
import com.lanletec.projectx1.gameObjs.registries.PXContainerTypes;
import com.lanletec.projectx1.gameObjs.registries.PXItems;
import com.lanletec.projectx1.network.packets.PXPacketHandler;
import com.lanletec.projectx1.network.packets.to_client.knowledge.PXKnowledgeSyncPKT;
import com.lanletec.projectx1.network.packets.to_server.PXSearchUpdatePKT;

import host.Host;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ProjeXTest {
    @Test
    void loadingRegistersTheTabletItsMenuTypeAndThePackets() {
        Host.loadMod();
        // The tablet stacks to 1 and is fire resistant.
        Item tablet = assertInstanceOf(ArcaneTabletItem.class, ForgeRegistries.ITEMS.getValue(ProjeX.rl("arcane_tablet")));
        assertEquals(1, tablet.getMaxStackSize());
        assertTrue(tablet.isFireResistant());
        // The menu type is looked up under rl("arcane_table"), which differs from the item's key.
        assertSame(PXContainerTypes.ARCANE_CONTAINER.get(), ForgeRegistries.MENU_TYPES.getValue(ProjeX.rl("arcane_table")));
        assertTrue(PXPacketHandler.CHANNEL.isRegistered(PXSearchUpdatePKT.class) && PXPacketHandler.CHANNEL.isRegistered(PXKnowledgeSyncPKT.class));
    }

    @Test
    void creativeTabsShowTheTabletInTheModTabAndInToolsAndUtilitiesOnly() {
        IEventBus bus = Host.loadMod();
        assertSame(PXItems.ARCANE_TABLET.get(), PXCreativeTab.PROJEX.get().getIconItem().m_41720_());
        assertEquals(List.of(PXItems.ARCANE_TABLET.get()), items(PXCreativeTab.PROJEX.get().getDisplayItems()));
        // The tools tab is reached through CreativeModeTabs.f_256869_ and combat through its
        // minecraft:combat key; only the tools event gets the tablet.
        BuildCreativeModeTabContentsEvent tools = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
        BuildCreativeModeTabContentsEvent combat = new BuildCreativeModeTabContentsEvent(ResourceKey.create(new ResourceLocation("minecraft", "combat")));
        bus.post(tools);
        bus.post(combat);
        assertEquals(List.of(PXItems.ARCANE_TABLET.get()), items(tools.getEntries()));
        assertEquals(List.of(), combat.getEntries());
    }

    @Test
    void usingTheTabletOnTheServerOpensItsMenuOnBothSidesAndTheScreen() {
        Host host = new Host();
        // Selected slot 4 is where useTablet puts the tablet, and the client menu must report the
        // same slot.
        host.serverPlayer.m_150109_().f_35977_ = 4;
        InteractionResultHolder<ItemStack> result = host.useTablet(host.serverPlayer);
        assertTrue(result.success());
        assertSame(PXItems.ARCANE_TABLET.get(), result.object().m_41720_());
        ArcaneTabletContainer server = assertInstanceOf(ArcaneTabletContainer.class, host.serverPlayer.f_36096_);
        ArcaneTabletContainer client = assertInstanceOf(ArcaneTabletContainer.class, host.localPlayer.f_36096_);
        // The client menu has 73 slots and copies the hand, the selected slot and the server
        // menu's f_38840_.
        assertEquals(List.of(73, InteractionHand.MAIN_HAND, 4, server.f_38840_), List.of(client.slots.size(), client.hand, client.selected, client.f_38840_));
        PXGUITransmutation screen = assertInstanceOf(PXGUITransmutation.class, Minecraft.m_91087_().screen);
        assertEquals("projecte.transmutation_transmute", screen.getTitle().getString());
    }

    @Test
    void useOnTheClientOrWithoutKnowledgeOpensNoMenu() {
        Host host = new Host();
        // Used by the local player, the tablet still reports success and returns its stack, but no
        // menu or screen opens.
        InteractionResultHolder<ItemStack> result = host.useTablet(host.localPlayer);
        assertTrue(result.success());
        assertSame(PXItems.ARCANE_TABLET.get(), result.object().m_41720_());
        assertNull(host.localPlayer.f_36096_);
        assertNull(Minecraft.m_91087_().screen);
        // A server player with no knowledge capability makes the use throw a NullPointerException,
        // and no menu gets set.
        ServerPlayer noKnowledge = new ServerPlayer(new Level(false, host.server));
        assertThrows(NullPointerException.class, () -> host.useTablet(noKnowledge));
        assertNull(noKnowledge.f_36096_);
    }

    @Test
    void alchemicalFuelBurnsForItsFuelTypesTimeWhateverTheStackAndRecipeType() {
        PXAlchemicalFuel fuel = new PXAlchemicalFuel(new Item.Properties(), PXEnumFuelType.ALCHEMICAL_COAL);
        // PXAlchemicalFuel returns ALCHEMICAL_COAL's 6400 ticks even for the empty stack f_41583_
        // and a null recipe type.
        assertEquals(6400, fuel.getBurnTime(new ItemStack(fuel), RecipeType.f_44107_));
        assertEquals(6400, fuel.getBurnTime(ItemStack.f_41583_, null));
    }

    private static List<Item> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::m_41720_).toList();
    }
}
