package com.lanletec.projectx1.network.packets.to_server;

import com.lanletec.projectx1.gameObjs.container.ArcaneTabletContainer;

import moze_intel.projecte.network.packets.IPEPacket;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server-bound packet with the stack the client shows in an output slot of an open Arcane Tablet.
 */
public record PXSearchUpdatePKT(int slot, ItemStack itemStack) implements IPEPacket {

    /**
     * Reads in the order encode writes: var-int slot, then the item stack.
     */
    public static PXSearchUpdatePKT decode(FriendlyByteBuf buffer) {
        return new PXSearchUpdatePKT(buffer.m_130242_(), buffer.m_130267_());
    }

    @Override
    public void encode(FriendlyByteBuf buffer) {
        // Must write in the order decode reads: the var-int slot first, then the stack.
        buffer.m_130130_(slot);
        buffer.m_130055_(itemStack);
    }

    @Override
    public void handle(NetworkEvent.Context context) {
        ServerPlayer player = context.getSender();
        // The packet is ignored if there is no sender or the open menu is not an Arcane Tablet,
        // such as after the tablet closed.
        if (player != null && player.f_36096_ instanceof ArcaneTabletContainer container) {
            container.transmutationInventory.writeIntoOutputSlot(slot, itemStack);
        }
    }
}
