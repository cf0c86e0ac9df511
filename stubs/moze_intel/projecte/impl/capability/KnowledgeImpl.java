// Stand-in for ProjectE's KnowledgeImpl: what a player's KNOWLEDGE_CAPABILITY holds.
package moze_intel.projecte.impl.capability;

import java.math.BigInteger;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

public class KnowledgeImpl implements IKnowledgeProvider {
    private final Set<ItemInfo> knowledge = new LinkedHashSet<>();
    private final ItemStackHandler inputLocks = new ItemStackHandler(9);
    private BigInteger emc = BigInteger.ZERO;

    @Override
    public boolean hasKnowledge(ItemInfo info) {
        return knowledge.contains(info);
    }

    @Override
    public boolean addKnowledge(ItemInfo info) {
        return knowledge.add(info);
    }

    @Override
    public boolean removeKnowledge(ItemInfo info) {
        return knowledge.remove(info);
    }

    @Override
    public void clearKnowledge() {
        knowledge.clear();
    }

    @Override
    public Set<ItemInfo> getKnowledge() {
        return knowledge;
    }

    @Override
    public BigInteger getEmc() {
        return emc;
    }

    @Override
    public void setEmc(BigInteger emc) {
        this.emc = emc;
    }

    @Override
    public ItemStackHandler getInputAndLocks() {
        return inputLocks;
    }

    @Override
    public void receiveInputsAndLocks(Map<Integer, ItemStack> stacks) {
        stacks.forEach(inputLocks::setStackInSlot);
    }

    // The EMC as a decimal string, and in "knowledge" each known item under its number: its id and its tag.
    @Override
    public CompoundTag serializeNBT() {
        // Input and lock slots are not written here, unlike ProjectE's, which saves them along
        // with knowledge and EMC.
        CompoundTag tag = new CompoundTag();
        tag.putString("emc", emc.toString());
        CompoundTag known = new CompoundTag();
        for (ItemInfo info : knowledge) {
            CompoundTag item = new CompoundTag();
            item.putString("id", ForgeRegistries.ITEMS.getKey(info.getItem()).toString());
            if (info.getNBT() != null) {
                item.put("tag", info.getNBT());
            }
            known.put(String.valueOf(known.getAllKeys().size()), item);
        }
        tag.put("knowledge", known);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        emc = new BigInteger(tag.getString("emc"));
        knowledge.clear();
        CompoundTag known = tag.getCompound("knowledge");
        for (String key : known.getAllKeys()) {
            CompoundTag item = known.getCompound(key);
            String[] id = item.getString("id").split(":", 2);
            knowledge.add(ItemInfo.fromItem(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id[0], id[1])), item.contains("tag") ? item.getCompound("tag") : null));
        }
    }
}
