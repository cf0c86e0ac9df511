/*
 * A client packet that sends the player's whole knowledge data as one CompoundTag and replaces the
 * local copy with it. Afterwards an open ArcaneTabletContainer or TransmutationContainer rebuilds
 * its client targets.
 */
package com.lanletec.projectx1.network.packets.to_client.knowledge;

import com.lanletec.projectx1.gameObjs.container.ArcaneTabletContainer;

import moze_intel.projecte.PECore;
import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.gameObjs.container.TransmutationContainer;
import moze_intel.projecte.network.packets.IPEPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-bound packet that replaces the local player's knowledge data and refreshes an open transmutation screen.
 */
public record PXKnowledgeSyncPKT(CompoundTag nbt) implements IPEPacket {

    /**
     * Reads one compound tag, the only field that encode writes.
     */
    public static PXKnowledgeSyncPKT decode(FriendlyByteBuf buffer) {
        return new PXKnowledgeSyncPKT(buffer.m_130260_());
    }

    @Override
    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130079_(nbt);
    }

    @Override
    public void handle(NetworkEvent.Context context) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            player.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).ifPresent(cap -> {
                // deserializeNBT loads the whole tag into the capability, so the refresh below
                // must come after it to show the new data.
                cap.deserializeNBT(nbt);
                AbstractContainerMenu menu = player.f_36096_;
                if (menu instanceof ArcaneTabletContainer container) {
                    container.transmutationInventory.updateClientTargets();
                } else if (menu instanceof TransmutationContainer container) {
                    container.transmutationInventory.updateClientTargets();
                }
            });
        }
        // Logged even when there is no local player or capability.
        PECore.debugLog("** RECEIVED TRANSMUTATION DATA CLIENTSIDE projex **");
    }

}
