// Stand-in for ProjectE's IKnowledgeProvider.
package moze_intel.projecte.api.capabilities;

import java.math.BigInteger;
import java.util.Map;
import java.util.Set;

import moze_intel.projecte.api.ItemInfo;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public interface IKnowledgeProvider {
    boolean hasKnowledge(ItemInfo info);

    default boolean hasKnowledge(ItemStack stack) {
        return !stack.m_41619_() && hasKnowledge(ItemInfo.fromStack(stack));
    }

    boolean addKnowledge(ItemInfo info);

    boolean removeKnowledge(ItemInfo info);

    void clearKnowledge();

    Set<ItemInfo> getKnowledge();

    BigInteger getEmc();

    void setEmc(BigInteger emc);

    ItemStackHandler getInputAndLocks();

    void receiveInputsAndLocks(Map<Integer, ItemStack> stacks);

    CompoundTag serializeNBT();

    void deserializeNBT(CompoundTag tag);

    enum TargetUpdateType {
        NONE,
        IF_NEEDED,
        ALL
    }
}
