/*
 * A client packet that carries one item with its tag and a learned flag, so the local knowledge
 * list can change one entry at a time. The handler adds or removes that entry. Only when the
 * capability really changed does it tell the transmutation inventory of an open
 * ArcaneTabletContainer or TransmutationContainer that an item was learned or unlearned.
 */
package com.lanletec.projectx1.network.packets.to_client.knowledge;

import com.lanletec.projectx1.gameObjs.container.ArcaneTabletContainer;

import moze_intel.projecte.PECore;
import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.gameObjs.container.TransmutationContainer;
import moze_intel.projecte.network.packets.IPEPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client-bound packet that adds or removes a single known item and updates an open transmutation screen.
 */
public record PXKnowledgeSyncChangePKT(ItemInfo change, boolean learned) implements IPEPacket {

    /**
     * Reads the item registry id, then the tag, then the flag, which is the order encode writes
     * them; changing one side without the other misreads every field.
     */
    public static PXKnowledgeSyncChangePKT decode(FriendlyByteBuf buffer) {
        return new PXKnowledgeSyncChangePKT(ItemInfo.fromItem(buffer.readRegistryIdUnsafe(ForgeRegistries.ITEMS), buffer.m_130260_()), buffer.readBoolean());
    }

    @Override
    public void encode(FriendlyByteBuf buffer) {
        buffer.writeRegistryIdUnsafe(ForgeRegistries.ITEMS, change.getItem());
        buffer.m_130079_(change.getNBT());
        buffer.writeBoolean(learned);
    }

    @Override
    public void handle(NetworkEvent.Context context) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            player.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).ifPresent(cap -> {
                if (learned) {
                    // A learn for an item that is already known is skipped by hasKnowledge, and
                    // itemLearned runs only after addKnowledge reports success, so a repeated
                    // packet does not notify the menu again.
                    if (!cap.hasKnowledge(change) && cap.addKnowledge(change)) {
                        AbstractContainerMenu menu = player.f_36096_;
                        if (menu instanceof ArcaneTabletContainer container) {
                            container.transmutationInventory.itemLearned();
                        } else if (menu instanceof TransmutationContainer container) {
                            container.transmutationInventory.itemLearned();
                        }
                    }
                } else if (cap.hasKnowledge(change) && cap.removeKnowledge(change)) {
                    AbstractContainerMenu menu = player.f_36096_;
                    if (menu instanceof ArcaneTabletContainer container) {
                        container.transmutationInventory.itemUnlearned();
                    } else if (menu instanceof TransmutationContainer container) {
                        container.transmutationInventory.itemUnlearned();
                    }
                }
            });
        }
        // This line is logged even when there is no local player or capability.
        PECore.debugLog("** RECEIVED TRANSMUTATION KNOWLEDGE CHANGE DATA CLIENTSIDE ProjeX **");
    }


}
