/*
 * Works the tablet's server menu through m_150399_ clicks, reading the results from the server
 * player's inventory, the grid and the server knowledge. The menu's indexes, as these tests use
 * them: 0 is an input slot, 11 to 26 are outputs, 27 to 62 are the 36 inventory slots starting at
 * inventory slot 9, 63 is the craft result and 64 to 72 are the grid cells. The recipe added in
 * open is the only one the grid can match. The tablet occupies inventory slot 0, which matters
 * when the tests fill the inventory.
 */
package com.lanletec.projectx1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanletec.projectx1.gameObjs.container.ArcaneTabletContainer;
import com.lanletec.projectx1.network.packets.PXPacketHandler;
import com.lanletec.projectx1.network.packets.to_server.PXSearchUpdatePKT;

import host.Host;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.api.capabilities.item.IItemEmcHolder;
import moze_intel.projecte.impl.capability.KnowledgeImpl;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

import org.junit.jupiter.api.Test;

// The Arcane Tablet's menu on the server: selling, buying, the crafting grid and recipe transfer.
class ServerMenuTest {
    /**
     * A fresh Host per test gives a new server with its own recipe manager, so each open adds the
     * recipe to an empty set.
     */
    private final Host host = new Host();
    private ArcaneTabletContainer menu;

    // Sets both sides' EMC and known items, then opens the tablet; two cobblestone anywhere in the grid make two diamonds.
    private void open(long emc, Item... known) {
        for (KnowledgeImpl knowledge : List.of(host.serverKnowledge, host.clientKnowledge)) {
            knowledge.setEmc(BigInteger.valueOf(emc));
            for (Item item : known) {
                knowledge.addKnowledge(ItemInfo.fromItem(item));
            }
        }
        host.server.m_129894_().addRecipe(new CraftingRecipe() {
            @Override
            public boolean matches(CraftingContainer grid, Level level) {
                // Matches on the non-empty stacks in grid order, so exactly two single-stack
                // cobblestone cells anywhere match, and any other item blocks the match.
                return grid.m_280657_().stream().filter(stack -> !stack.m_41619_()).map(ItemStack::m_41720_).toList().equals(List.of(Host.COBBLESTONE, Host.COBBLESTONE));
            }

            @Override
            public ItemStack m_5874_(CraftingContainer grid, RegistryAccess access) {
                return new ItemStack(Host.DIAMOND, 2);
            }
        });
        host.useTablet(host.serverPlayer);
        menu = (ArcaneTabletContainer) host.serverPlayer.f_36096_;
    }

    private int count(Item item) {
        // Sums stack sizes over the inventory's f_35974_ list, so split stacks count together.
        return host.serverPlayer.m_150109_().f_35974_.stream().filter(stack -> stack.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }

    private void place(int gridCell, ItemStack stack) {
        // A pickup click with a carried stack drops it into grid cell gridCell, which is menu slot
        // 64 plus the cell.
        menu.setCarried(stack);
        menu.m_150399_(64 + gridCell, 0, ClickType.PICKUP, host.serverPlayer);
    }

    @Test
    void shiftClickSellsAStackWithEmcAndLearnsItsItem() {
        open(0);
        host.serverPlayer.m_150109_().m_6836_(9, new ItemStack(Host.COAL, 16));
        // Menu slot 27 is inventory slot 9. Sixteen coal at 32 each sell for 512 EMC.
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
                        // The capability makes star an EMC holder, which is what sends it to the
                        // input slot rather than the sale.
                        return capability == PECapabilities.EMC_HOLDER_ITEM_CAPABILITY ? LazyOptional.of(() -> (T) new IItemEmcHolder() { }) : LazyOptional.empty();
                    }
                };
            }
        };
        open(0);
        host.serverPlayer.m_150109_().m_6836_(9, new ItemStack(Host.DIRT, 5));
        host.serverPlayer.m_150109_().m_6836_(10, new ItemStack(star));
        menu.m_150399_(27, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        menu.m_150399_(28, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        // DIRT has no EMC, so all 5 stay in the inventory.
        assertEquals(5, count(Host.DIRT));
        assertTrue(host.serverPlayer.m_150109_().m_8020_(10).m_41619_());
        assertSame(star, menu.slots.get(0).m_7993_().m_41720_());
        assertEquals(BigInteger.ZERO, host.serverKnowledge.getEmc());
    }

    @Test
    void clickingAnOutputOnTheClientLetsTheServerBuyAsManyAsTheEmcPays() {
        open(1000, Host.COAL);
        ArcaneTabletContainer client = (ArcaneTabletContainer) host.localPlayer.f_36096_;
        assertSame(Host.COAL, client.slots.get(11).m_7993_().m_41720_());
        // The client's click sends PXSearchUpdatePKT, which puts COAL into the server's slot 11.
        client.m_150399_(11, 0, ClickType.PICKUP, host.localPlayer);
        assertSame(Host.COAL, menu.slots.get(11).m_7993_().m_41720_());
        menu.m_150399_(11, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        // 1000 EMC buys 1000 / 32 = 31 coal, leaving 1000 - 992 = 8.
        assertEquals(31, count(Host.COAL));
        assertEquals(BigInteger.valueOf(8), host.serverKnowledge.getEmc());
    }

    @Test
    void theServerRefusesAnUnknownOrUnaffordableOutput() {
        open(1000, Host.DIAMOND);
        // Packet slot 0 maps to menu slot 11. COAL is refused because only DIAMOND is known, and
        // DIAMOND because 8192 exceeds 1000.
        PXPacketHandler.sendToServer(new PXSearchUpdatePKT(0, new ItemStack(Host.COAL)));
        assertTrue(menu.slots.get(11).m_7993_().m_41619_());
        PXPacketHandler.sendToServer(new PXSearchUpdatePKT(0, new ItemStack(Host.DIAMOND)));
        assertTrue(menu.slots.get(11).m_7993_().m_41619_());
    }

    @Test
    void nothingIsBoughtWithEmcShortOfOneItemOrAFullInventory() {
        open(1000, Host.COAL);
        PXPacketHandler.sendToServer(new PXSearchUpdatePKT(0, new ItemStack(Host.COAL)));
        // 31 EMC is one short of a single coal, so nothing is bought.
        host.serverKnowledge.setEmc(BigInteger.valueOf(31));
        menu.m_150399_(11, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        assertEquals(0, count(Host.COAL));
        host.serverKnowledge.setEmc(BigInteger.valueOf(1000));
        // Slots 1 to 35 are filled with 64 dirt each and slot 0 holds the tablet, so there is no
        // room; the EMC stays at 1000.
        for (int i = 1; i < 36; i++) {
            host.serverPlayer.m_150109_().m_6836_(i, new ItemStack(Host.DIRT, 64));
        }
        menu.m_150399_(11, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        assertEquals(0, count(Host.COAL));
        assertEquals(BigInteger.valueOf(1000), host.serverKnowledge.getEmc());
    }

    @Test
    void gridItemsGiveTheRecipeResultWhichShiftClickCraftsIntoTheInventory() {
        open(0);
        place(0, new ItemStack(Host.COBBLESTONE));
        place(4, new ItemStack(Host.COBBLESTONE));
        assertSame(Host.DIAMOND, menu.craftResultSlot.m_7993_().m_41720_());
        // Only the result slot, 63, gets set-slot packets while the grid fills.
        assertEquals(List.of(63), host.serverPlayer.f_8906_.sent.stream().filter(ClientboundContainerSetSlotPacket.class::isInstance).map(p -> ((ClientboundContainerSetSlotPacket) p).slot()).distinct().toList());
        // Shift-clicking the result crafts the two diamonds into the inventory and empties both
        // the grid and the result.
        menu.m_150399_(63, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        assertEquals(2, count(Host.DIAMOND));
        assertTrue(menu.craftSlots.m_280657_().stream().allMatch(ItemStack::m_41619_));
        assertTrue(menu.craftMatrixSlots.get(0).isEmpty());
        assertTrue(menu.craftResultSlot.m_7993_().m_41619_());
    }

    @Test
    void shiftClickOnACellAndClosingTheTabletGiveItemsBack() {
        open(0);
        place(0, new ItemStack(Host.DIRT, 3));
        place(1, new ItemStack(Host.COAL, 2));
        assertTrue(menu.craftResultSlot.m_7993_().m_41619_());
        // Shift-clicking cell 0 (slot 64) returns its 3 dirt, since no recipe gave a result.
        menu.m_150399_(64, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        assertEquals(3, count(Host.DIRT));
        // Closing returns the coal still in the grid and the diamond put into slot 10.
        menu.slots.get(10).m_5852_(new ItemStack(Host.DIAMOND));
        menu.m_6877_(host.serverPlayer);
        assertEquals(List.of(2, 1), List.of(count(Host.COAL), count(Host.DIAMOND)));
        place(2, new ItemStack(Host.COAL));
        // Once the player is disconnected, closing drops the grid's coal instead.
        host.serverPlayer.disconnected = true;
        menu.m_6877_(host.serverPlayer);
        assertEquals(List.of(Host.COAL), host.serverPlayer.dropped.stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void shiftClicksFromTheGridReachTheLastHotBarSlotAndWhatDoesNotFitIsKeptOrDropped() {
        open(0);
        // Only inventory slot 8, the last hot bar slot, is left empty.
        for (int i = 1; i < 36; i++) {
            host.serverPlayer.m_150109_().m_6836_(i, i == 8 ? ItemStack.f_41583_ : new ItemStack(Host.DIRT, 64));
        }
        place(0, new ItemStack(Host.COAL));
        menu.m_150399_(64, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        assertSame(Host.COAL, host.serverPlayer.m_150109_().m_8020_(8).m_41720_());
        host.serverPlayer.m_150109_().m_6836_(8, new ItemStack(Host.DIAMOND, 63));
        place(1, new ItemStack(Host.COBBLESTONE));
        place(2, new ItemStack(Host.COBBLESTONE));
        // Slot 8 holds 63 diamonds, so one of the two crafted fits and the other is dropped.
        menu.m_150399_(63, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        assertEquals(List.of(64, 1), List.of(count(Host.DIAMOND), host.serverPlayer.dropped.get(0).m_41613_()));
        place(3, new ItemStack(Host.COAL));
        // With no room at all, the coal stays in cell 3 (slot 67).
        menu.m_150399_(67, 0, ClickType.QUICK_MOVE, host.serverPlayer);
        assertSame(Host.COAL, menu.craftSlots.m_8020_(3).m_41720_());
    }

    @Test
    void recipeTransferClearsTheGridThenFillsItFromTheInventoryAndLearnedItems() {
        open(100, Host.COBBLESTONE, Host.COAL);
        place(0, new ItemStack(Host.DIRT, 2));
        place(1, new ItemStack(Host.COAL, 2));
        host.serverPlayer.m_150109_().m_6836_(20, new ItemStack(Host.COBBLESTONE));
        // The grid's 2 dirt return to the inventory. COBBLESTONE comes from inventory slot 20, and
        // COAL is made from EMC.
        transfer(false, Host.COBBLESTONE, Host.COAL);
        assertEquals(List.of(Host.COBBLESTONE, Host.COAL), menu.craftSlots.m_280657_().stream().limit(2).map(ItemStack::m_41720_).toList());
        assertEquals(List.of(2, 0, 1, 1), List.of(count(Host.DIRT), count(Host.COBBLESTONE), menu.craftSlots.m_8020_(0).m_41613_(), menu.craftSlots.m_8020_(1).m_41613_()));
        // 100 + 64 - 32 matches the grid's two coal credited at 32 each and one coal charged at
        // 32.
        assertEquals(BigInteger.valueOf(100 + 64 - 32), host.serverKnowledge.getEmc());
    }

    @Test
    void theTabletGivesOnlyKnownAffordableItemsUndamagedAndTransferAllFillsTheStacks() {
        open(100, Host.PICKAXE, Host.COBBLESTONE);
        // PICKAXE is known but costs 768, more than 100, and DIAMOND is unknown, so both cells
        // stay empty and no EMC is spent.
        transfer(false, Host.PICKAXE, Host.DIAMOND);
        assertTrue(menu.craftSlots.m_8020_(0).m_41619_() && menu.craftSlots.m_8020_(1).m_41619_());
        assertEquals(BigInteger.valueOf(100), host.serverKnowledge.getEmc());
        host.serverKnowledge.setEmc(BigInteger.valueOf(1000));
        ItemStack damaged = new ItemStack(Host.PICKAXE);
        damaged.m_41721_(100);
        // A recipe asking for a pickaxe with 100 damage gets an undamaged one.
        menu.onRecipeTransfer(List.of(List.of(damaged), List.of(), List.of(), List.of(), List.of(), List.of(), List.of(), List.of(), List.of()), false);
        assertEquals(List.of(Host.PICKAXE, 0), List.of(menu.craftSlots.m_8020_(0).m_41720_(), menu.craftSlots.m_8020_(0).getDamageValue()));
        // transferAll fills the cell to a full stack of 64 rather than 1.
        transfer(true, Host.COBBLESTONE);
        assertEquals(64, menu.craftSlots.m_8020_(0).m_41613_());
    }

    private void transfer(boolean transferAll, Item... cells) {
        List<List<ItemStack>> recipe = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            // Cells past the given items get empty lists, so the recipe always has 9 cells.
            recipe.add(i < cells.length ? List.of(new ItemStack(cells[i])) : List.of());
        }
        menu.onRecipeTransfer(recipe, transferAll);
    }
}
