package com.lanletec.projectx1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanletec.projectx1.gameObjs.PXEnumFuelType;
import com.lanletec.projectx1.gameObjs.container.ArcaneTabletContainer;
import com.lanletec.projectx1.gameObjs.items.PXAlchemicalFuel;
import com.lanletec.projectx1.network.packets.to_client.knowledge.PXKnowledgeClearPKT;
import com.lanletec.projectx1.network.packets.to_client.knowledge.PXKnowledgeSyncChangePKT;
import com.lanletec.projectx1.network.packets.to_client.knowledge.PXKnowledgeSyncEmcPKT;
import com.lanletec.projectx1.network.packets.to_client.knowledge.PXKnowledgeSyncInputsAndLocksPKT;
import com.lanletec.projectx1.network.packets.to_client.knowledge.PXKnowledgeSyncPKT;

import host.Host;

import io.netty.buffer.Unpooled;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider.TargetUpdateType;
import moze_intel.projecte.gameObjs.container.TransmutationContainer;
import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;
import moze_intel.projecte.network.packets.IPEPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.Test;

class PacketTest {
    private final Host host = new Host();
    private TransmutationInventory tablet;

    private void open(long emc, Item... known) {
        host.clientKnowledge.setEmc(BigInteger.valueOf(emc));
        for (Item item : known) {
            host.clientKnowledge.addKnowledge(ItemInfo.fromItem(item));
        }
        host.useTablet(host.serverPlayer);
        tablet = ((ArcaneTabletContainer) host.localPlayer.f_36096_).transmutationInventory;
    }

    private void send(Consumer<FriendlyByteBuf> encoder, Function<FriendlyByteBuf, ? extends IPEPacket> decoder) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        encoder.accept(buffer);
        decoder.apply(buffer).handle(new NetworkEvent.Context(null));
    }

    private List<Item> outputs() {
        return host.localPlayer.f_36096_.slots.subList(11, 27).stream().map(Slot::m_7993_).filter(stack -> !stack.m_41619_()).map(ItemStack::m_41720_).toList();
    }

    @Test
    void clearForgetsAllKnowledgeAndEmptiesTheTabletsOutputs() {
        open(100, Host.COAL);
        send(new PXKnowledgeClearPKT()::encode, PXKnowledgeClearPKT::decode);
        assertTrue(host.clientKnowledge.getKnowledge().isEmpty() && outputs().isEmpty());
    }

    @Test
    void changeLearnsAndUnlearnsAnItemWithItsTagAndTellsTheTablet() {
        CompoundTag tag = new CompoundTag();
        tag.put("display", new CompoundTag());
        tag.getCompound("display").putString("Name", "Lucky");
        ItemInfo lucky = ItemInfo.fromItem(Host.COAL, tag);
        open(100);
        send(new PXKnowledgeSyncChangePKT(lucky, true)::encode, PXKnowledgeSyncChangePKT::decode);
        assertTrue(host.clientKnowledge.hasKnowledge(lucky) && !host.clientKnowledge.hasKnowledge(ItemInfo.fromItem(Host.COAL)));
        assertEquals(List.of(300, List.of(Host.COAL)), List.of(tablet.learnFlag, outputs()));
        send(new PXKnowledgeSyncChangePKT(lucky, false)::encode, PXKnowledgeSyncChangePKT::decode);
        assertEquals(List.of(0, 300, List.of()), List.of(tablet.learnFlag, tablet.unlearnFlag, outputs()));
    }

    @Test
    void emcTravelsAsDecimalTextBeyondALongAndEmptyTextIsZero() {
        open(0, Host.DIAMOND);
        BigInteger emc = BigInteger.TWO.pow(70);
        send(new PXKnowledgeSyncEmcPKT(emc)::encode, PXKnowledgeSyncEmcPKT::decode);
        assertEquals(List.of(emc, List.of(Host.DIAMOND)), List.of(host.clientKnowledge.getEmc(), outputs()));
        send(buffer -> buffer.m_130070_(""), PXKnowledgeSyncEmcPKT::decode);
        assertEquals(List.of(BigInteger.ZERO, List.of()), List.of(host.clientKnowledge.getEmc(), outputs()));
    }

    @Test
    void inputsAndLocksAreStoredAndRefreshTheTargetsByTheirUpdateType() {
        open(1000, Host.COAL, Host.COBBLESTONE);
        Map<Integer, ItemStack> lock = Map.of(8, new ItemStack(Host.COBBLESTONE));
        send(new PXKnowledgeSyncInputsAndLocksPKT(lock, TargetUpdateType.NONE)::encode, PXKnowledgeSyncInputsAndLocksPKT::decode);
        assertTrue(host.clientKnowledge.getInputAndLocks().getStackInSlot(8).m_41720_() == Host.COBBLESTONE);
        send(new PXKnowledgeSyncInputsAndLocksPKT(lock, TargetUpdateType.IF_NEEDED)::encode, PXKnowledgeSyncInputsAndLocksPKT::decode);
        assertEquals(List.of(Host.COAL, Host.COBBLESTONE), outputs());
        send(new PXKnowledgeSyncInputsAndLocksPKT(lock, TargetUpdateType.ALL)::encode, PXKnowledgeSyncInputsAndLocksPKT::decode);
        assertEquals(List.of(Host.COBBLESTONE), outputs());
    }

    @Test
    void syncReplacesTheKnowledgeWithTheServersAndRefreshesTheTablet() {
        open(0, Host.COBBLESTONE);
        host.serverKnowledge.addKnowledge(ItemInfo.fromItem(Host.COAL));
        host.serverKnowledge.addKnowledge(ItemInfo.fromItem(Host.DIAMOND));
        host.serverKnowledge.setEmc(BigInteger.valueOf(5000));
        send(new PXKnowledgeSyncPKT(host.serverKnowledge.serializeNBT())::encode, PXKnowledgeSyncPKT::decode);
        assertEquals(List.of(host.serverKnowledge.getKnowledge(), BigInteger.valueOf(5000)), List.of(host.clientKnowledge.getKnowledge(), host.clientKnowledge.getEmc()));
        assertEquals(List.of(Host.COAL), outputs());
    }

    @Test
    void aPlainTransmutationMenuIsRefreshedAndNoLocalPlayerIsNoFault() {
        host.clientKnowledge.addKnowledge(ItemInfo.fromItem(Host.COAL));
        host.localPlayer.f_36096_ = new TransmutationContainer(1, host.localPlayer.m_150109_());
        send(new PXKnowledgeSyncEmcPKT(BigInteger.TEN.pow(3))::encode, PXKnowledgeSyncEmcPKT::decode);
        assertTrue(((TransmutationContainer) host.localPlayer.f_36096_).transmutationInventory.outputs.getStackInSlot(0).m_41720_() == Host.COAL);
        Minecraft.m_91087_().f_91074_ = null;
        send(new PXKnowledgeClearPKT()::encode, PXKnowledgeClearPKT::decode);
        assertTrue(host.clientKnowledge.hasKnowledge(ItemInfo.fromItem(Host.COAL)));
    }

    @Test
    void alchemicalFuelBurnsForItsFuelTypesTime() {
        PXAlchemicalFuel fuel = new PXAlchemicalFuel(new Item.Properties(), PXEnumFuelType.ALCHEMICAL_COAL);
        assertEquals(PXEnumFuelType.ALCHEMICAL_COAL.getBurnTime(), fuel.getBurnTime(new ItemStack(fuel), RecipeType.f_44107_));
        assertEquals(6400, fuel.getBurnTime(ItemStack.f_41583_, null));
    }
}
