/*
 * A packet with no fields that empties the local player's transmutation knowledge. Its handler
 * fetches the local player and clears its knowledge capability. It then asks the transmutation
 * inventory of an open ArcaneTabletContainer or TransmutationContainer to rebuild its client
 * targets.
 */
package com.lanletec.projectx1.network.packets.to_client.knowledge;

import com.lanletec.projectx1.gameObjs.container.ArcaneTabletContainer;

import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.gameObjs.container.TransmutationContainer;
import moze_intel.projecte.network.packets.IPEPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-bound packet that clears the local player's transmutation knowledge and refreshes an open transmutation screen.
 */
public class PXKnowledgeClearPKT implements IPEPacket {

    /**
     * Writes nothing, because receiving the packet is the whole message; decode reads nothing and
     * only builds a new instance.
     */
    @Override
    public void encode(FriendlyByteBuf buffer) {
    }

    public static PXKnowledgeClearPKT decode(FriendlyByteBuf buffer) {
        return new PXKnowledgeClearPKT();
    }

    @Override
    public void handle(NetworkEvent.Context context) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // With no local player, or a player without the knowledge capability, the packet has no
        // effect.
        if (player != null) {
            player.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).ifPresent(cap -> {
                cap.clearKnowledge();
                AbstractContainerMenu menu = player.f_36096_;
                // After clearing, an open Arcane Tablet or plain transmutation screen is refreshed.
                if (menu instanceof ArcaneTabletContainer container) {
                    container.transmutationInventory.updateClientTargets();
                } else if (menu instanceof TransmutationContainer container) {
                    container.transmutationInventory.updateClientTargets();
                }
            });
        }
    }
}
