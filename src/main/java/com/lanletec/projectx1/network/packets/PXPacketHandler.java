/*
 * Defines the mod's one SimpleChannel, projex:main, and registers six packet classes on it when
 * common setup calls register. Each class takes the next discriminator from index in the order
 * listed. Both ends must therefore register the same list in the same order, or the ids stop
 * matching. All packets share the IPEPacket encode call and one handler that defers handle to the
 * work queue.
 */
package com.lanletec.projectx1.network.packets;

import com.lanletec.projectx1.ProjeX;
import com.lanletec.projectx1.network.packets.to_client.knowledge.PXKnowledgeClearPKT;
import com.lanletec.projectx1.network.packets.to_client.knowledge.PXKnowledgeSyncChangePKT;
import com.lanletec.projectx1.network.packets.to_client.knowledge.PXKnowledgeSyncEmcPKT;
import com.lanletec.projectx1.network.packets.to_client.knowledge.PXKnowledgeSyncInputsAndLocksPKT;
import com.lanletec.projectx1.network.packets.to_client.knowledge.PXKnowledgeSyncPKT;
import com.lanletec.projectx1.network.packets.to_server.PXSearchUpdatePKT;

import java.util.function.Function;

import moze_intel.projecte.network.packets.IPEPacket;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel and its packets.
 */
public class PXPacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both sides accept a peer only if its version string equals "1"; changing the constant makes
     * peers that still send the old value incompatible.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(ProjeX.rl("main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * Starts at 0, so PXSearchUpdatePKT gets discriminator 0 and PXKnowledgeSyncPKT gets 5.
     */
    private static int index;

    public static void register() {
        registerMessage(PXSearchUpdatePKT.class, PXSearchUpdatePKT::decode);
        registerMessage(PXKnowledgeClearPKT.class, PXKnowledgeClearPKT::decode);
        registerMessage(PXKnowledgeSyncChangePKT.class, PXKnowledgeSyncChangePKT::decode);
        registerMessage(PXKnowledgeSyncEmcPKT.class, PXKnowledgeSyncEmcPKT::decode);
        registerMessage(PXKnowledgeSyncInputsAndLocksPKT.class, PXKnowledgeSyncInputsAndLocksPKT::decode);
        registerMessage(PXKnowledgeSyncPKT.class, PXKnowledgeSyncPKT::decode);
    }

    private static <MSG extends IPEPacket> void registerMessage(Class<MSG> type, Function<FriendlyByteBuf, MSG> decoder) {
        // The post-increment hands out the current index and advances it for the next class; only
        // the decoder differs between classes.
        CHANNEL.registerMessage(index++, type, IPEPacket::encode, decoder, (packet, context) -> {
            NetworkEvent.Context ctx = context.get();
            // The packet's handle runs later through enqueueWork, but the packet is marked handled
            // at once so the network layer does not treat it as unprocessed.
            ctx.enqueueWork(() -> packet.handle(ctx));
            ctx.setPacketHandled(true);
        });
    }

    public static void sendToServer(IPEPacket packet) {
        CHANNEL.sendToServer(packet);
    }
}
