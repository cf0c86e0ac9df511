/*
 * Client screen for the arcane tablet container. It draws the panel, a search box, two page
 * buttons and a movable crafting grid, and shows the available EMC plus learn and unlearn
 * messages. Typing in the box changes the inventory's filter and restarts paging. A press on the
 * grid with nothing held starts a drag that moves the widget and shifts the container's crafting
 * slots by the same steps. On close, the layout goes into PXUtils statics, and the next m_7856_
 * restores it only if the GUI scale is unchanged.
 */
package com.lanletec.projectx1.gameObjs.gui;

import com.lanletec.projectx1.PXUtils;
import com.lanletec.projectx1.ProjeX;
import com.lanletec.projectx1.Vector2;
import com.lanletec.projectx1.gameObjs.container.ArcaneTabletContainer;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.logging.LogUtils;

import java.math.BigInteger;
import java.util.Locale;
import java.util.Objects;

import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;
import moze_intel.projecte.gameObjs.gui.PEContainerScreen;
import moze_intel.projecte.utils.Constants;
import moze_intel.projecte.utils.TransmutationEMCFormatter;
import moze_intel.projecte.utils.text.PELang;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;

public class PXGUITransmutation extends PEContainerScreen<ArcaneTabletContainer> {
    private static final ResourceLocation transTexture = ProjeX.rl("textures/gui/transmute.png");
    private final TransmutationInventory inv;
    /**
     * Pointer position at the last press, truncated to int.
     */
    private int mouseStartX = 0;
    private int mouseStartY = 0;
    /**
     * Pointer position at the previous drag step; each step's slot shift is measured from here.
     */
    private int lastMouseX;
    private int lastMouseY;
    /**
     * Offset from the grid's top-left corner to the press point. It keeps the grid from jumping so
     * that its corner lands under the pointer.
     */
    private int craftOffsetX;
    private int craftOffsetY;
    /**
     * True only between a press that started on the grid and the next release of any button.
     */
    private boolean dragCraftMatrix;
    private PXTextBox textBoxFilter;
    private PXCraftingWidget craftMatrix;
    private PXButton leftButton;
    private PXButton rightButton;
    private Button.CreateNarration narration;
    Logger LOGGER = LogUtils.getLogger();


    /**
     * inv is the container's own transmutation inventory, so filter and page changes made here act
     * on that same object. The 188 and 210 set here are also the size of the panel blit in
     * m_7286_.
     */
    public PXGUITransmutation(ArcaneTabletContainer container, Inventory invPlayer, Component title) {
        super(container, invPlayer, title);
        this.inv = container.transmutationInventory;
        this.f_97726_ = 188;
        this.f_97727_ = 210;
        this.f_97728_ = 6;
        this.f_97729_ = 8;
    }

    /**
     * Builds every widget relative to f_97735_ and f_97736_. The box starts with the inventory's
     * current filter, so a search survives reopening.
     */
    @Override
    public void m_7856_() {
        super.m_7856_();

        this.textBoxFilter = this.m_7787_(new PXTextBox(this.f_96547_, f_97735_ + 8, f_97736_ + 5, 165, 8, Component.m_237119_()));
        this.textBoxFilter.m_94144_(this.inv.filter);
        // Each edit goes through updateFilter, which refreshes targets only when the lower-cased
        // text actually changes.
        this.textBoxFilter.m_94151_(this::updateFilter);
        this.textBoxFilter.m_94182_(false);

        LOGGER.debug(String.valueOf(this.textBoxFilter == null));
        // The grid is placed directly left of the panel, with its right edge at f_97735_. Its null
        // message is never drawn by this widget.
        this.craftMatrix = this.m_7787_(new PXCraftingWidget(this.f_97735_ -138, this.f_97736_, 138, 66, null));

        // The page does not go below 0. Both buttons re-read the box and lower-case its text
        // before refreshing, so the targets always match what is typed.
        this.leftButton = this.m_7787_(new PXButton(ProjeX.rl("textures/gui/button_left.png"), f_97735_+10, f_97736_+26, 21, 21, null, button -> {
            if(inv.searchpage != 0) {
                inv.searchpage--;
            }
            inv.filter = this.textBoxFilter.m_94155_().toLowerCase(Locale.ROOT);
            this.inv.updateClientTargets();
        }));
        // Advances only when getKnowledgeSize() is above 12; with 12 or fewer known items the page
        // stays where it is.
        this.rightButton = this.m_7787_(new PXButton(ProjeX.rl("textures/gui/button_right.png"), f_97735_+156, f_97736_+26, 21, 21, null, button -> {
            if(this.inv.getKnowledgeSize() > 12) {
                inv.searchpage++;
            }
            inv.filter = this.textBoxFilter.m_94155_().toLowerCase(Locale.ROOT);
            this.inv.updateClientTargets();
        }));

        // restore the saved crafting layout only if the GUI scale is unchanged since the screen was closed
        if(PXUtils.hasClosed && Objects.equals(PXUtils.oldGUIScale, Objects.requireNonNull(this.f_96541_).f_91066_.m_231928_().m_231551_())) {
            // Restores the grid widget, each crafting slot and the result slot. Clearing hasClosed
            // makes this saved layout apply once per close.
            this.craftMatrix.m_264152_(PXUtils.craftMatrixSavedPos.x, PXUtils.craftMatrixSavedPos.y);
            this.f_97732_.setCraftingSlotsPos(PXUtils.craftSlotSavedPos);
            this.f_97732_.craftResultSlot.f_40220_ = PXUtils.resultSlotSavedPos.x;
            this.f_97732_.craftResultSlot.f_40221_ = PXUtils.resultSlotSavedPos.y;
            PXUtils.hasClosed = false;
        } else {
            // Otherwise the slots go back to their default places, and the scale is recorded for
            // the next comparison. For example, a close at scale 2 and a reopen at scale 3 lands
            // here, and the grid keeps the fresh position set above.
            this.f_97732_.resetCraftingSlots();
            PXUtils.oldGUIScale = f_96541_.f_91066_.m_231928_().m_231551_();
        }
    }

    /**
     * Draws the panel texture first, with the shader colour set to white, and then each widget in
     * a fixed order: box, grid, left button, right button.
     */
    @Override
    protected void m_7286_(@NotNull GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.setShaderTexture(0, transTexture);
        graphics.m_280218_(transTexture, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
        this.textBoxFilter.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.craftMatrix.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.leftButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.rightButton.m_88315_(graphics, mouseX, mouseY, partialTicks);

        }

    /**
     * Coordinates here are relative to the panel. The EMC line's y is f_97727_ - 219, which is 210
     * - 219 = -9, so it sits above the panel's top edge.
     */
    @Override
    protected void m_280003_(@NotNull GuiGraphics graphics, int x, int y) {
        BigInteger emcAmount = this.inv.getAvailableEmc();
        Component emc = TransmutationEMCFormatter.formatEMC(emcAmount);
        graphics.m_280653_(f_96547_, emc, 92, f_97727_ - 219, 14934497);
        // The first coordinate steps by 7 from -11 to 38 while the second stays at 97.
        if (this.inv.learnFlag > 0) {
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_LEARNED_1.translate(), -11, 97, 14934497);
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_LEARNED_2.translate(), -4, 97, 14934497);
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_LEARNED_3.translate(), 3, 97, 14934497);
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_LEARNED_4.translate(), 10, 97, 14934497);
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_LEARNED_5.translate(), 17, 97, 14934497);
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_LEARNED_6.translate(), 24, 97, 14934497);
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_LEARNED_7.translate(), 31, 97, 14934497);
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_LEARNED_8.translate(), 38, 97, 14934497);
            // One decrement per label pass, so the learned lines show for as many passes as
            // learnFlag's starting value; m_7861_ zeroes it on close.
            this.inv.learnFlag--;
        }
        if (this.inv.unlearnFlag > 0) {
            // The first coordinate runs from 147 to 200 while the second stays at 97.
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_UNLEARNED_1.translate(), 147, 97, 14934497);
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_UNLEARNED_2.translate(), 154, 97, 14934497);
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_UNLEARNED_3.translate(), 161, 97, 14934497);
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_UNLEARNED_4.translate(), 165, 97, 14934497);
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_UNLEARNED_5.translate(), 172, 97, 14934497);
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_UNLEARNED_6.translate(), 179, 97, 14934497);
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_UNLEARNED_7.translate(), 186, 97, 14934497);
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_UNLEARNED_8.translate(), 193, 97, 14934497);
            graphics.m_280430_(this.f_96547_, PELang.TRANSMUTATION_UNLEARNED_9.translate(), 200, 97, 14934497);
            this.inv.unlearnFlag--;
        }
    }

    /**
     * Passes each tick on to the text box after the superclass has run.
     */
    @Override
    protected void m_181908_() {
        super.m_181908_();
        this.textBoxFilter.m_94120_();
    }

    /**
     * While the box has focus, Escape only removes its focus and is consumed, so the screen stays
     * open. Every other key goes only to the box, and its result is returned without calling the
     * superclass.
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (this.textBoxFilter.m_93696_()) {
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
                this.textBoxFilter.m_93692_(false);
                return true;
            } else {
                return this.textBoxFilter.m_7933_(keyCode, scanCode, modifiers);
            }
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * Locale.ROOT makes the lower-casing independent of the user's locale. Typing "Stone" when the
     * filter is already "stone" changes nothing. A new filter restarts at page 0 before targets
     * are refreshed.
     */
    private void updateFilter(String text) {
        String search = text.toLowerCase(Locale.ROOT);
        if (!this.inv.filter.equals(search)) {
            this.inv.filter = search;
            this.inv.searchpage = 0;
            this.inv.updateClientTargets();
        }
    }

    /**
     * A right press on the box clears it, which through the responder also resets the filter and
     * the page. A press off the box drops its focus when f_97734_ is null, or when
     * f_97734_.m_6657_() is false and m_142621_() is empty.
     */
    @Override
    public boolean m_6375_(double x, double y, int mouseButton) {
        if(this.textBoxFilter.m_5953_(x, y)) {
            if(mouseButton == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
                this.textBoxFilter.m_94144_("");
            }
        } else if(this.textBoxFilter.m_93696_() && (this.f_97734_ == null || !this.f_97734_.m_6657_() && this.f_97732_.m_142621_().m_41619_())) {
            this.textBoxFilter.m_93692_(false);
        }
        this.mouseStartX = (int) x;
        this.mouseStartY = (int) y;

        // A drag starts only when the press lands on the grid, f_97734_ is null and m_142621_() is
        // empty. The press is still passed to the superclass either way.
        if(this.craftMatrix.m_5953_(x, y) && this.f_97734_ == null && this.f_97732_.m_142621_().m_41619_()) {
            this.craftOffsetX = this.mouseStartX - this.craftMatrix.m_252754_();
            this.craftOffsetY = this.mouseStartY - this.craftMatrix.m_252907_();
            this.dragCraftMatrix = true;
            this.lastMouseX = (int) x;
            this.lastMouseY = (int) y;
        } else {
            this.dragCraftMatrix = false;
        }
        return super.m_6375_(x, y, mouseButton);
    }

    /**
     * Any button's release ends a drag.
     */
    @Override
    public boolean m_6348_(double x, double y, int mouseButton) {
        this.dragCraftMatrix = false;
        return super.m_6348_(x, y, mouseButton);
    }

    @Override
    public boolean m_7979_(double x, double y, int button, double dragX, double dragY) {
        if(this.dragCraftMatrix) {
            // The widget follows the pointer minus the grab offset, while the slots get last minus
            // current. A move from x 100 to x 110 passes -10.
            this.craftMatrix.m_252865_((int) (x) - this.craftOffsetX);
            this.craftMatrix.m_253211_((int) (y) - this.craftOffsetY);
            this.f_97732_.updateCraftingSlots(this.lastMouseX - (int) x, this.lastMouseY - (int) y);
            // Saved so that the next step's shift covers only the new movement.
            this.lastMouseX = (int) x;
            this.lastMouseY = (int) y;
    }
        return super.m_7979_(x, y, button, dragX, dragY);
    }

    /**
     * Clears both message counters so old messages do not reappear. It then saves the grid, slot
     * and result positions and sets hasClosed, which tells the next m_7856_ that the saved values
     * can be used.
     */
    @Override
    public void m_7861_() {
        super.m_7861_();
        this.inv.learnFlag = 0;
        this.inv.unlearnFlag = 0;
        // saved crafting position matrix (x,y)

        PXUtils.craftMatrixSavedPos = new Vector2(craftMatrix.m_252754_(), craftMatrix.m_252907_());
        this.f_97732_.getCraftingSlots(PXUtils.craftSlotSavedPos);
        PXUtils.resultSlotSavedPos = new Vector2(this.f_97732_.craftResultSlot.f_40220_, this.f_97732_.craftResultSlot.f_40221_);
        LOGGER.debug(String.valueOf(PXUtils.craftMatrixSavedPos.x));
        PXUtils.hasClosed = true;
    }

    @Override
    protected void m_280072_(@NotNull GuiGraphics gui, int mouseX, int mouseY) {
        BigInteger emcAmount = this.inv.getAvailableEmc();
        // Below the exact-display limit the normal tooltip is enough; the full EMC tooltip is
        // needed from the limit on.
        if (emcAmount.compareTo(Constants.MAX_EXACT_TRANSMUTATION_DISPLAY) < 0) {
            super.m_280072_(gui, mouseX, mouseY);
            return;
        }
        // The hover box is 82 by 15, with its top 95 below the panel top and its left at the
        // panel's left edge. All edges are excluded, so with f_97735_ at 100 only x 101 to 181
        // shows the exact EMC.
        int emcLeft = this.f_97735_;
        int emcRight = emcLeft + 82;
        int emcTop = 95 + this.f_97736_;
        int emcBottom = emcTop + 15;
        if (mouseX > emcLeft && mouseX < emcRight && mouseY > emcTop && mouseY < emcBottom) {
            this.m_257404_(PELang.EMC_TOOLTIP.translate(Constants.EMC_FORMATTER.format(emcAmount)));
        } else {
            super.m_280072_(gui, mouseX, mouseY);
        }
    }

}
