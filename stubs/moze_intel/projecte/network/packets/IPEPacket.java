// Stand-in for ProjectE's IPEPacket.
package moze_intel.projecte.network.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public interface IPEPacket {
    void handle(NetworkEvent.Context context);

    void encode(FriendlyByteBuf buffer);
}
