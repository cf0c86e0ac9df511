/*
 * A client packet that hands the local knowledge capability a map of stacks keyed by integer, plus
 * a TargetUpdateType that sets how much of an open transmutation screen to refresh. Encode and
 * decode share one layout: the entry count, each key followed by its stack, then the enum. Once
 * the player and capability are found, the map always goes to receiveInputsAndLocks. After that,
 * NONE skips the refresh, ALL calls updateClientTargets and any other value calls checkForUpdates.
 */
package com.lanletec.projectx1.network.packets.to_client.knowledge;

import com.lanletec.projectx1.gameObjs.container.ArcaneTabletContainer;

import java.util.HashMap;
import java.util.Map;

import moze_intel.projecte.PECore;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider.TargetUpdateType;
import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.gameObjs.container.TransmutationContainer;
import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;
import moze_intel.projecte.network.packets.IPEPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-bound packet that syncs the input and lock stacks and, depending on updateTargets, refreshes an open transmutation screen.
 */
public record PXKnowledgeSyncInputsAndLocksPKT(Map<Integer, ItemStack> stacksToSync, TargetUpdateType updateTargets) implements IPEPacket {

    public static PXKnowledgeSyncInputsAndLocksPKT decode(FriendlyByteBuf buffer) {
        // The count presizes the HashMap; a key that repeats in the stream overwrites the earlier
        // stack, so the map can end up smaller than the count.
        int size = buffer.m_130242_();
        Map<Integer, ItemStack> syncedStacks = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            // Each pair is read key first, matching encode; for example entries {0: A, 3: B} with
            // NONE travel as 2, 0, A, 3, B, NONE.
            syncedStacks.put(buffer.m_130242_(), buffer.m_130267_());
        }
        return new PXKnowledgeSyncInputsAndLocksPKT(syncedStacks, buffer.m_130066_(TargetUpdateType.class));
    }

    @Override
    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130130_(stacksToSync.size());
        // Entries go out in the map's iteration order, which is harmless because each stack
        // travels with its own key.
        for (Map.Entry<Integer, ItemStack> entry : stacksToSync.entrySet()) {
            buffer.m_130130_(entry.getKey());
            buffer.m_130055_(entry.getValue());
        }
        buffer.m_130068_(updateTargets);
    }

    @Override
    public void handle(NetworkEvent.Context context) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            player.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).ifPresent(cap -> {
                cap.receiveInputsAndLocks(stacksToSync);
                //Indicate we want to refresh the output items as well
                if (updateTargets != TargetUpdateType.NONE) {
                    // ArcaneTabletContainer is checked first; both branches do the same work on
                    // their own transmutationInventory, and any other open menu gets no refresh.
                    AbstractContainerMenu menu = player.f_36096_;
                    if (menu instanceof ArcaneTabletContainer container) {
                        TransmutationInventory transmutationInventory = container.transmutationInventory;
                        if (updateTargets == TargetUpdateType.ALL) {
                            transmutationInventory.updateClientTargets();
                        } else {
                            //If we don't have all, then that means we want to only recalculate various output targets
                            transmutationInventory.checkForUpdates();
                        }
                    } else if (menu instanceof TransmutationContainer container) {
                        TransmutationInventory transmutationInventory = container.transmutationInventory;
                        if (updateTargets == TargetUpdateType.ALL) {
                            transmutationInventory.updateClientTargets();
                        } else {
                            //If we don't have all, then that means we want to only recalculate various output targets
                            transmutationInventory.checkForUpdates();
                        }
                    }

                }
            });
        }
        PECore.debugLog("** RECEIVED TRANSMUTATION INPUT AND LOCK DATA CLIENTSIDE **");
    }
}
