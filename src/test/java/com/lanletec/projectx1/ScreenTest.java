package com.lanletec.projectx1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.lanletec.projectx1.gameObjs.container.ArcaneTabletContainer;

import host.Host;

import java.math.BigInteger;
import java.util.List;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.proxy.IEMCProxy;
import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;
import moze_intel.projecte.utils.Constants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

// The screen is 427 x 240, so the panel's corner is at (119, 15) and the grid backdrop at (-19, 15).
class ScreenTest {
    private final Host host = new Host();
    private final Minecraft minecraft = Minecraft.m_91087_();
    private Screen screen;
    private ArcaneTabletContainer menu;

    private void open(long emc, Item... known) {
        host.clientKnowledge.setEmc(BigInteger.valueOf(emc));
        for (Item item : known) {
            host.clientKnowledge.addKnowledge(ItemInfo.fromItem(item));
        }
        host.useTablet(host.serverPlayer);
        screen = minecraft.screen;
        menu = (ArcaneTabletContainer) host.localPlayer.f_36096_;
    }

    private void click(int x, int y, int button) {
        screen.m_88315_(new GuiGraphics(), x, y, 0);
        screen.m_6375_(x, y, button);
    }

    private List<Item> outputs() {
        return menu.slots.subList(11, 27).stream().map(Slot::m_7993_).filter(stack -> !stack.m_41619_()).map(ItemStack::m_41720_).toList();
    }

    private List<Integer> position(Slot slot) {
        return List.of(slot.f_40220_, slot.f_40221_);
    }

    @Test
    void searchFiltersTheAffordableLearnedItemsAndTheButtonsPageThem() {
        Item[] gems = new Item[13];
        for (int i = 0; i < gems.length; i++) {
            gems[i] = new Item(new Item.Properties());
            ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "gem_" + i), gems[i]);
            IEMCProxy.VALUES.put(gems[i], 2L);
            host.clientKnowledge.addKnowledge(ItemInfo.fromItem(gems[i]));
        }
        open(1000, Host.COAL, Host.DIAMOND);
        assertEquals(14, outputs().size());
        assertSame(Host.COAL, outputs().get(0));
        click(130, 22, 0);
        screen.m_5534_('C', 0);
        screen.m_5534_('O', 0);
        TransmutationInventory inv = menu.transmutationInventory;
        assertEquals(List.of("co", List.of(Host.COAL)), List.of(inv.filter, outputs()));
        click(280, 45, 0);
        assertEquals(0, inv.searchpage);
        click(130, 22, 1);
        click(280, 45, 0);
        assertEquals(List.of(1, 2), List.of(inv.searchpage, outputs().size()));
        click(135, 45, 0);
        click(135, 45, 0);
        assertEquals(List.of(0, 14), List.of(inv.searchpage, outputs().size()));
        click(130, 22, 0);
        screen.m_7933_(256, 0, 0);
        assertSame(screen, minecraft.screen);
        screen.m_7933_(256, 0, 0);
        assertNull(minecraft.screen);
    }

    @Test
    void draggingTheBackdropMovesTheGridWhichReopensThereAtTheSameGuiScale() {
        PXUtils.hasClosed = false;
        open(0);
        click(0, 17, 0);
        screen.m_7979_(10, 27, 0, 10, 10);
        screen.m_6348_(10, 27, 0);
        assertEquals(List.of(-90, 17, -13, 35), List.of(menu.craftMatrixSlots.get(0).f_40220_, menu.craftMatrixSlots.get(0).f_40221_, menu.craftResultSlot.f_40220_, menu.craftResultSlot.f_40221_));
        screen.m_7933_(256, 0, 0);
        open(0);
        assertEquals(List.of(List.of(-90, 17), List.of(-13, 35)), List.of(position(menu.craftMatrixSlots.get(0)), position(menu.craftResultSlot)));
        screen.m_7933_(256, 0, 0);
        minecraft.f_91066_.m_231928_().set(3);
        open(0);
        minecraft.f_91066_.m_231928_().set(0);
        assertEquals(List.of(List.of(-100, 7), List.of(-23, 25)), List.of(position(menu.craftMatrixSlots.get(0)), position(menu.craftResultSlot)));
    }

    @Test
    void aDragStartedOverASlotOrWithACarriedItemLeavesTheGrid() {
        PXUtils.hasClosed = false;
        open(0);
        click(20, 23, 0);
        screen.m_7979_(30, 33, 0, 10, 10);
        menu.setCarried(new ItemStack(Host.DIRT));
        click(0, 17, 0);
        screen.m_7979_(10, 27, 0, 10, 10);
        assertEquals(List.of(-100, 7), position(menu.craftMatrixSlots.get(0)));
    }

    @Test
    void labelsCountDownAndTheExactEmcTooltipShowsFromTheDisplayLimit() {
        open(0);
        menu.transmutationInventory.learnFlag = 2;
        menu.transmutationInventory.unlearnFlag = 1;
        screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        assertEquals(List.of(0, 0), List.of(menu.transmutationInventory.learnFlag, menu.transmutationInventory.unlearnFlag));
        host.clientKnowledge.setEmc(Constants.MAX_EXACT_TRANSMUTATION_DISPLAY);
        screen.m_88315_(new GuiGraphics(), 150, 115, 0);
        assertEquals(Constants.EMC_FORMATTER.format(Constants.MAX_EXACT_TRANSMUTATION_DISPLAY), screen.tooltip.getArgs()[0]);
        screen.m_88315_(new GuiGraphics(), 119, 115, 0);
        assertNull(screen.tooltip);
        host.clientKnowledge.setEmc(Constants.MAX_EXACT_TRANSMUTATION_DISPLAY.subtract(BigInteger.ONE));
        screen.m_88315_(new GuiGraphics(), 150, 115, 0);
        assertNull(screen.tooltip);
    }
}
