package com.lanletec.projectx1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanletec.projectx1.gameObjs.container.ArcaneTabletContainer;
import com.lanletec.projectx1.network.packets.PXPacketHandler;
import com.lanletec.projectx1.network.packets.to_server.PXSearchUpdatePKT;

import host.Host;

import java.math.BigInteger;
import java.util.List;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.api.capabilities.item.IItemEmcHolder;
import moze_intel.projecte.impl.capability.KnowledgeImpl;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

import org.junit.jupiter.api.Test;

class TransmutationTest {
    private final Host host = new Host();

    private ArcaneTabletContainer open(long emc, Item... known) {
        for (KnowledgeImpl knowledge : List.of(host.serverKnowledge, host.clientKnowledge)) {
            knowledge.setEmc(BigInteger.valueOf(emc));
            for (Item item : known) {
                knowledge.addKnowledge(ItemInfo.fromItem(item));
            }
        }
        host.useTablet(host.serverPlayer);
        return (ArcaneTabletContainer) host.serverPlayer.f_36096_;
    }

    private int count(Item item) {
        return host.serverPlayer.m_150109_().f_35974_.stream().filter(stack -> stack.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void shiftClickSellsAStackWithEmcAndLearnsItsItem() {
        ArcaneTabletContainer menu = open(0);
        host.serverPlayer.m_150109_().m_6836_(9, new ItemStack(Host.COAL, 16));
        menu.m_150399_(27, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        assertTrue(host.serverPlayer.m_150109_().m_8020_(9).m_41619_());
        assertEquals(BigInteger.valueOf(512), host.serverKnowledge.getEmc());
        assertTrue(host.serverKnowledge.hasKnowledge(new ItemStack(Host.COAL)));
    }

    @Test
    void shiftClickKeepsAStackWithoutEmcAndPutsAnEmcHolderIntoAnInputSlot() {
        Item star = new Item(new Item.Properties().stacksTo(1)) {
            @Override
            public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
                return new ICapabilityProvider() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
                        return capability == PECapabilities.EMC_HOLDER_ITEM_CAPABILITY ? LazyOptional.of(() -> (T) new IItemEmcHolder() { }) : LazyOptional.empty();
                    }
                };
            }
        };
        ArcaneTabletContainer menu = open(0);
        host.serverPlayer.m_150109_().m_6836_(9, new ItemStack(Host.DIRT, 5));
        host.serverPlayer.m_150109_().m_6836_(10, new ItemStack(star));
        menu.m_150399_(27, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        menu.m_150399_(28, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        assertEquals(5, count(Host.DIRT));
        assertTrue(host.serverPlayer.m_150109_().m_8020_(10).m_41619_());
        assertSame(star, menu.slots.get(0).m_7993_().m_41720_());
        assertEquals(BigInteger.ZERO, host.serverKnowledge.getEmc());
    }

    @Test
    void clickingAnOutputOnTheClientLetsTheServerBuyAsManyAsTheEmcPays() {
        ArcaneTabletContainer server = open(1000, Host.COAL);
        ArcaneTabletContainer client = (ArcaneTabletContainer) host.localPlayer.f_36096_;
        assertSame(Host.COAL, client.slots.get(11).m_7993_().m_41720_());
        client.m_150399_(11, 0, ClickType.PICKUP, host.localPlayer);
        assertSame(Host.COAL, server.slots.get(11).m_7993_().m_41720_());
        server.m_150399_(11, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        assertEquals(31, count(Host.COAL));
        assertEquals(BigInteger.valueOf(8), host.serverKnowledge.getEmc());
    }

    @Test
    void theServerRefusesAnUnknownOrUnaffordableOutput() {
        ArcaneTabletContainer server = open(1000, Host.DIAMOND);
        PXPacketHandler.sendToServer(new PXSearchUpdatePKT(0, new ItemStack(Host.COAL)));
        assertTrue(server.slots.get(11).m_7993_().m_41619_());
        PXPacketHandler.sendToServer(new PXSearchUpdatePKT(0, new ItemStack(Host.DIAMOND)));
        assertTrue(server.slots.get(11).m_7993_().m_41619_());
    }

    @Test
    void nothingIsBoughtWithEmcShortOfOneItemOrAFullInventory() {
        ArcaneTabletContainer server = open(1000, Host.COAL);
        PXPacketHandler.sendToServer(new PXSearchUpdatePKT(0, new ItemStack(Host.COAL)));
        host.serverKnowledge.setEmc(BigInteger.valueOf(31));
        server.m_150399_(11, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        assertEquals(0, count(Host.COAL));
        host.serverKnowledge.setEmc(BigInteger.valueOf(1000));
        for (int i = 1; i < 36; i++) {
            host.serverPlayer.m_150109_().m_6836_(i, new ItemStack(Host.DIRT, 64));
        }
        server.m_150399_(11, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        assertEquals(0, count(Host.COAL));
        assertEquals(BigInteger.valueOf(1000), host.serverKnowledge.getEmc());
    }
}
