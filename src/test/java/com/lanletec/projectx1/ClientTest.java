/*
 * Drives the Arcane Tablet screen the way the client loop does, rendering at the pointer before
 * each click, and feeds it client-bound knowledge packets by encoding them into a buffer and
 * decoding them back. Each test gets a new Host, so both knowledge stores start empty. Item
 * registrations, EMC values, the Minecraft singleton and PXUtils.hasClosed are static, though, and
 * carry over between tests. open sets only the client's knowledge before using the tablet on the
 * server player. The assertions then read the client menu and the screen that the use opened.
 */
package com.lanletec.projectx1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanletec.projectx1.gameObjs.container.ArcaneTabletContainer;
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
import moze_intel.projecte.api.proxy.IEMCProxy;
import moze_intel.projecte.gameObjs.container.TransmutationContainer;
import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;
import moze_intel.projecte.network.packets.IPEPacket;
import moze_intel.projecte.utils.Constants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

// The client's side: the screen, driven as the game drives it, and the packets from the server.
// The screen is 427 x 240, so the panel's corner is at (119, 15) and the grid backdrop at (-19, 15).
class ClientTest {
    /**
     * JUnit builds a new instance per test, so each test gets a fresh Host, whose constructor also
     * resets the shared Minecraft players and screen.
     */
    private final Host host = new Host();
    private final Minecraft minecraft = Minecraft.m_91087_();
    private Screen screen;
    private ArcaneTabletContainer menu;

    /**
     * Only clientKnowledge is set here; the server side keeps its empty knowledge. After the use,
     * the client menu and screen are taken from the local player and the singleton.
     */
    private void open(long emc, Item... known) {
        host.clientKnowledge.setEmc(BigInteger.valueOf(emc));
        for (Item item : known) {
            host.clientKnowledge.addKnowledge(ItemInfo.fromItem(item));
        }
        host.useTablet(host.serverPlayer);
        screen = minecraft.screen;
        menu = (ArcaneTabletContainer) host.localPlayer.f_36096_;
    }

    /**
     * Renders one frame at the pointer before pressing, as the game would, then sends the press.
     * Button 0 is the left button and 1 the right.
     */
    private void click(int x, int y, int button) {
        screen.m_88315_(new GuiGraphics(), x, y, 0);
        screen.m_6375_(x, y, button);
    }

    /**
     * Round-trips through a real buffer, so encode and decode must agree. handle then runs
     * directly with a context that has no sender, skipping the channel's work queue.
     */
    private void send(Consumer<FriendlyByteBuf> encoder, Function<FriendlyByteBuf, ? extends IPEPacket> decoder) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        encoder.accept(buffer);
        decoder.apply(buffer).handle(new NetworkEvent.Context(null));
    }

    /**
     * Slots 11 to 26 are the 16 output slots. Empty ones are dropped, so the list keeps slot
     * order, with the first shown item at index 0.
     */
    private List<Item> outputs() {
        return menu.slots.subList(11, 27).stream().map(Slot::m_7993_).filter(stack -> !stack.m_41619_()).map(ItemStack::m_41720_).toList();
    }

    /**
     * Pairs the slot's f_40220_ and f_40221_ values so a whole position compares in one
     * assertEquals.
     */
    private List<Integer> position(Slot slot) {
        return List.of(slot.f_40220_, slot.f_40221_);
    }

    @Test
    void searchFiltersTheAffordableLearnedItemsAndTheButtonsPageThem() {
        // Thirteen extra items at EMC 2 each, learned on the client before open; their
        // registrations stay for later tests.
        Item[] gems = new Item[13];
        for (int i = 0; i < gems.length; i++) {
            gems[i] = new Item(new Item.Properties());
            ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "gem_" + i), gems[i]);
            IEMCProxy.VALUES.put(gems[i], 2L);
            host.clientKnowledge.addKnowledge(ItemInfo.fromItem(gems[i]));
        }
        // At 1000 EMC, DIAMOND (8192) is unaffordable, so the 13 gems plus COAL give 14 outputs,
        // with COAL first.
        open(1000, Host.COAL, Host.DIAMOND);
        assertEquals(14, outputs().size());
        assertSame(Host.COAL, outputs().get(0));
        click(130, 22, 0);
        // The typed capitals end up as the lowercase filter "co", which leaves only COAL.
        screen.m_5534_('C', 0);
        screen.m_5534_('O', 0);
        TransmutationInventory inv = menu.transmutationInventory;
        assertEquals(List.of("co", List.of(Host.COAL)), List.of(inv.filter, outputs()));
        // With one match there is no further page, so next page stays at 0.
        click(280, 45, 0);
        assertEquals(0, inv.searchpage);
        // The right click on the search field clears the filter; next page then reaches page 1,
        // which shows 2 outputs.
        click(130, 22, 1);
        click(280, 45, 0);
        assertEquals(List.of(1, 2), List.of(inv.searchpage, outputs().size()));
        // Two previous-page clicks from page 1 stop at 0 rather than going below it, and all 14
        // outputs are back.
        click(135, 45, 0);
        click(135, 45, 0);
        assertEquals(List.of(0, 14), List.of(inv.searchpage, outputs().size()));
        // Escape (key 256) while the search field is focused leaves the screen open.
        click(130, 22, 0);
        screen.m_7933_(256, 0, 0);
        assertSame(screen, minecraft.screen);
        // Clicking away from the field first lets the same Escape close the screen.
        click(130, 22, 0);
        click(10, 200, 0);
        screen.m_7933_(256, 0, 0);
        assertNull(minecraft.screen);
    }

    @Test
    void draggingTheBackdropMovesTheGridWhichReopensThereAtTheSameGuiScale() {
        // Reset so a position kept by an earlier test does not leak in; the grid then starts at
        // its default place.
        PXUtils.hasClosed = false;
        open(0);
        click(0, 17, 0);
        // The drag moves by (10, 10), so slot 0 goes from (-100, 7) to (-90, 17) and the result
        // slot from (-23, 25) to (-13, 35).
        screen.m_7979_(10, 27, 0, 10, 10);
        screen.m_6348_(10, 27, 0);
        List<List<Integer>> moved = List.of(List.of(-90, 17), List.of(-13, 35));
        assertEquals(moved, List.of(position(menu.craftMatrixSlots.get(0)), position(menu.craftResultSlot)));
        screen.m_7933_(256, 0, 0);
        open(0);
        assertEquals(moved, List.of(position(menu.craftMatrixSlots.get(0)), position(menu.craftResultSlot)));
        screen.m_7933_(256, 0, 0);
        // At GUI scale 3 the grid opens back at the default (-100, 7). The scale is put back to 0
        // right after opening so that later tests are unaffected.
        minecraft.f_91066_.m_231928_().set(3);
        open(0);
        minecraft.f_91066_.m_231928_().set(0);
        assertEquals(List.of(List.of(-100, 7), List.of(-23, 25)), List.of(position(menu.craftMatrixSlots.get(0)), position(menu.craftResultSlot)));
    }

    @Test
    void aDragStartedOverASlotOrWithACarriedItemLeavesTheGrid() {
        PXUtils.hasClosed = false;
        open(0);
        // With the panel corner at (119, 15), slot 0 at (-100, 7) sits at screen (19, 22), so (20,
        // 23) starts the drag over a slot.
        click(20, 23, 0);
        screen.m_7979_(30, 33, 0, 10, 10);
        // A carried stack also blocks the drag from the backdrop point (0, 17), which moved the
        // grid in the previous test.
        menu.setCarried(new ItemStack(Host.DIRT));
        click(0, 17, 0);
        screen.m_7979_(10, 27, 0, 10, 10);
        assertEquals(List.of(-100, 7), position(menu.craftMatrixSlots.get(0)));
    }

    @Test
    void labelsCountDownAndTheExactEmcTooltipShowsFromTheDisplayLimitOn() {
        open(0);
        // Each render lowers a positive flag by one and stops at 0: learn goes 2, 1, 0 and unlearn
        // goes 1, 0, 0.
        menu.transmutationInventory.learnFlag = 2;
        menu.transmutationInventory.unlearnFlag = 1;
        screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        assertEquals(List.of(0, 0), List.of(menu.transmutationInventory.learnFlag, menu.transmutationInventory.unlearnFlag));
        BigInteger limit = Constants.MAX_EXACT_TRANSMUTATION_DISPLAY;
        host.clientKnowledge.setEmc(limit);
        // At exactly the display limit, hovering (150, 115) shows the exact EMC tooltip; hovering
        // (119, 115) shows none.
        screen.m_88315_(new GuiGraphics(), 150, 115, 0);
        assertEquals(Constants.EMC_FORMATTER.format(limit), screen.tooltip.getArgs()[0]);
        screen.m_88315_(new GuiGraphics(), 119, 115, 0);
        assertNull(screen.tooltip);
        // One below the limit, the same hover shows no tooltip.
        host.clientKnowledge.setEmc(limit.subtract(BigInteger.ONE));
        screen.m_88315_(new GuiGraphics(), 150, 115, 0);
        assertNull(screen.tooltip);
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
        // The tagged stack is learned as its own entry; plain COAL stays unknown, yet COAL still
        // appears as an output. learnFlag is set to 300.
        send(new PXKnowledgeSyncChangePKT(lucky, true)::encode, PXKnowledgeSyncChangePKT::decode);
        assertTrue(host.clientKnowledge.hasKnowledge(lucky) && !host.clientKnowledge.hasKnowledge(ItemInfo.fromItem(Host.COAL)));
        assertEquals(List.of(300, List.of(Host.COAL)), List.of(menu.transmutationInventory.learnFlag, outputs()));
        // Unlearning zeroes learnFlag, sets unlearnFlag to 300 and leaves no outputs.
        send(new PXKnowledgeSyncChangePKT(lucky, false)::encode, PXKnowledgeSyncChangePKT::decode);
        assertEquals(List.of(0, 300, List.of()), List.of(menu.transmutationInventory.learnFlag, menu.transmutationInventory.unlearnFlag, outputs()));
    }

    @Test
    void emcTravelsAsDecimalTextBeyondALongAndEmptyTextIsZero() {
        open(0, Host.DIAMOND);
        // 2^70 does not fit in a long. The packet carries it as decimal text, and with that much
        // EMC the known DIAMOND is shown.
        BigInteger emc = BigInteger.TWO.pow(70);
        send(new PXKnowledgeSyncEmcPKT(emc)::encode, PXKnowledgeSyncEmcPKT::decode);
        assertEquals(List.of(emc, List.of(Host.DIAMOND)), List.of(host.clientKnowledge.getEmc(), outputs()));
        // A hand-written empty string decodes as zero EMC, which empties the outputs.
        send(buffer -> buffer.m_130070_(""), PXKnowledgeSyncEmcPKT::decode);
        assertEquals(List.of(BigInteger.ZERO, List.of()), List.of(host.clientKnowledge.getEmc(), outputs()));
    }

    @Test
    void inputsAndLocksAreStoredAndRefreshTheTargetsByTheirUpdateType() {
        open(1000, Host.COAL, Host.COBBLESTONE);
        Map<Integer, ItemStack> lock = Map.of(8, new ItemStack(Host.COBBLESTONE));
        // NONE stores the lock in slot 8 without refreshing the outputs.
        send(new PXKnowledgeSyncInputsAndLocksPKT(lock, TargetUpdateType.NONE)::encode, PXKnowledgeSyncInputsAndLocksPKT::decode);
        assertTrue(host.clientKnowledge.getInputAndLocks().getStackInSlot(8).m_41720_() == Host.COBBLESTONE);
        // IF_NEEDED leaves both COAL and COBBLESTONE listed, while ALL narrows the outputs to the
        // locked COBBLESTONE.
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
        // The server's serialized knowledge replaces the client's: COBBLESTONE is forgotten, and
        // with 5000 EMC COAL shows while DIAMOND at 8192 does not.
        send(new PXKnowledgeSyncPKT(host.serverKnowledge.serializeNBT())::encode, PXKnowledgeSyncPKT::decode);
        assertEquals(List.of(host.serverKnowledge.getKnowledge(), BigInteger.valueOf(5000)), List.of(host.clientKnowledge.getKnowledge(), host.clientKnowledge.getEmc()));
        assertEquals(List.of(Host.COAL), outputs());
    }

    @Test
    void aPlainTransmutationMenuIsRefreshedAndNoLocalPlayerIsNoFault() {
        host.clientKnowledge.addKnowledge(ItemInfo.fromItem(Host.COAL));
        // A TransmutationContainer that is not the tablet's menu, set as the local player's menu,
        // gets refreshed by the same packets.
        TransmutationContainer plain = new TransmutationContainer(1, host.localPlayer.m_150109_());
        host.localPlayer.f_36096_ = plain;
        send(new PXKnowledgeSyncEmcPKT(BigInteger.TEN.pow(3))::encode, PXKnowledgeSyncEmcPKT::decode);
        assertSame(Host.COAL, plain.transmutationInventory.outputs.getStackInSlot(0).m_41720_());
        send(new PXKnowledgeClearPKT()::encode, PXKnowledgeClearPKT::decode);
        assertTrue(plain.transmutationInventory.outputs.getStackInSlot(0).m_41619_());
        host.clientKnowledge.addKnowledge(ItemInfo.fromItem(Host.COAL));
        // With no local player, the clear packet leaves the knowledge untouched and throws
        // nothing.
        Minecraft.m_91087_().f_91074_ = null;
        send(new PXKnowledgeClearPKT()::encode, PXKnowledgeClearPKT::decode);
        assertTrue(host.clientKnowledge.hasKnowledge(ItemInfo.fromItem(Host.COAL)));
    }
}
