/*
 * A client packet that overwrites the local player's EMC with a BigInteger and then rebuilds the
 * client targets of an open ArcaneTabletContainer or TransmutationContainer.
 */
package com.lanletec.projectx1.network.packets.to_client.knowledge;

import com.lanletec.projectx1.gameObjs.container.ArcaneTabletContainer;

import java.math.BigInteger;

import moze_intel.projecte.PECore;
import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.gameObjs.container.TransmutationContainer;
import moze_intel.projecte.network.packets.IPEPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-bound packet that syncs the local player's EMC and refreshes an open transmutation screen.
 */
public record PXKnowledgeSyncEmcPKT(BigInteger emc) implements IPEPacket {

    /**
     * EMC travels as the string from BigInteger.toString, so values of any size survive; for
     * example 1500 is written as "1500" and read back as 1500. An empty string is mapped to zero
     * because new BigInteger throws NumberFormatException on it.
     */
    public static PXKnowledgeSyncEmcPKT decode(FriendlyByteBuf buffer) {
        String emc = buffer.m_130277_();
        return new PXKnowledgeSyncEmcPKT(emc.isEmpty() ? BigInteger.ZERO : new BigInteger(emc));
    }

    @Override
    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130070_(emc.toString());
    }

    @Override
    public void handle(NetworkEvent.Context context) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            player.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).ifPresent(cap -> {
                cap.setEmc(emc);
                AbstractContainerMenu menu = player.f_36096_;
                if (menu instanceof ArcaneTabletContainer container) {
                    container.transmutationInventory.updateClientTargets();
                } else if (menu instanceof TransmutationContainer container) {
                    container.transmutationInventory.updateClientTargets();
                }
            });
        }
        // Logged whether or not a player and capability were found.
        PECore.debugLog("** RECEIVED TRANSMUTATION EMC DATA CLIENTSIDE projeX **");
    }

}
