/*
 * An item that opens the Arcane Tablet transmutation menu when it is used. The use handler acts
 * only where f_46443_ is false: it asks NetworkHooks to open a screen, writing the hand and a byte
 * from the player's inventory as extra data. The nested ContainerProvider then builds the
 * ArcaneTabletContainer from the player's knowledge capability and gives the menu its translated
 * title.
 */
package com.lanletec.projectx1.gameObjs.items;

import com.lanletec.projectx1.gameObjs.container.ArcaneTabletContainer;

import javax.annotation.Nonnull;

import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.gameObjs.items.ItemPE;
import moze_intel.projecte.utils.text.PELang;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class ArcaneTabletItem extends ItemPE {

    public ArcaneTabletItem(Item.Properties props) {
        super(props);
    }

    @Nonnull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level world, @Nonnull Player player, @Nonnull InteractionHand hand) {
        // The screen is opened only when f_46443_ is false, yet both sides return the held stack
        // below.
        if (!world.f_46443_) {
            NetworkHooks.openScreen((ServerPlayer) player, new ContainerProvider(hand), buf -> {
                // Extra data is written in this order: a boolean true, the hand, then
                // player.m_150109_().f_35977_ as one byte, so only its low 8 bits arrive; the
                // reader must take the fields back in the same order.
                buf.writeBoolean(true);
                buf.m_130068_(hand);
                buf.writeByte(player.m_150109_().f_35977_);
            });
        }
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }

    private record ContainerProvider(InteractionHand hand) implements MenuProvider {
        @Override
        public AbstractContainerMenu m_7208_(int windowId, @Nonnull Inventory playerInventory, @Nonnull Player player) {
            // A player without the knowledge capability makes orElseThrow raise
            // NullPointerException, so no menu is built.
            IKnowledgeProvider capa = player.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).orElseThrow(NullPointerException::new);
            return new ArcaneTabletContainer(windowId, playerInventory, capa, hand, playerInventory.f_35977_, ContainerLevelAccess.f_39287_);
        }

        @Nonnull
        @Override
        public Component m_5446_() {
            return PELang.TRANSMUTATION_TRANSMUTE.translate();
        }


    }

}
