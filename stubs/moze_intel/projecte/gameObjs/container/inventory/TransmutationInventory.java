// Stand-in for ProjectE's TransmutationInventory.
package moze_intel.projecte.gameObjs.container.inventory;

import java.math.BigInteger;
import java.util.Comparator;
import java.util.List;

import moze_intel.projecte.api.ItemInfo;
import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.utils.EMCHelper;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class TransmutationInventory implements Container {
    public final Player player;
    public final IKnowledgeProvider provider;
    public final ItemStackHandler inputLocks;
    public final ItemStackHandler consumeAndUnlearn = new ItemStackHandler(2);
    public final ItemStackHandler outputs = new ItemStackHandler(16);
    public String filter = "";
    public int searchpage = 0;
    public int learnFlag = 0;
    public int unlearnFlag = 0;
    private int knowledgeSize;

    public TransmutationInventory(Player player) {
        this.player = player;
        this.provider = player.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).orElseThrow(NullPointerException::new);
        this.inputLocks = provider.getInputAndLocks();
    }

    public boolean isServer() {
        return !player.m_9236_().f_46443_;
    }

    public ItemStackHandler getHandlerForSlot(int slot) {
        if (slot < 0 || slot >= 27) {
            return null;
        }
        return slot < 9 ? inputLocks : slot < 11 ? consumeAndUnlearn : outputs;
    }

    public int getIndexFromSlot(int slot) {
        return slot < 9 ? slot : slot < 11 ? slot - 9 : slot - 11;
    }

    @Override
    public int m_6643_() {
        return 27;
    }

    @Override
    public ItemStack m_8020_(int index) {
        return getHandlerForSlot(index).getStackInSlot(getIndexFromSlot(index));
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        getHandlerForSlot(index).setStackInSlot(getIndexFromSlot(index), stack);
    }

    public void handleKnowledge(ItemStack stack) {
        ItemStack single = stack.m_41777_();
        single.m_41764_(1);
        if (EMCHelper.getEmcValue(single) > 0 && !provider.hasKnowledge(single)) {
            provider.addKnowledge(ItemInfo.fromStack(single));
        }
    }

    public BigInteger getAvailableEmc() {
        return provider.getEmc();
    }

    public void addEmc(BigInteger value) {
        provider.setEmc(provider.getEmc().add(value));
    }

    public void removeEmc(BigInteger value) {
        provider.setEmc(provider.getEmc().subtract(value).max(BigInteger.ZERO));
    }

    public void writeIntoOutputSlot(int slot, ItemStack stack) {
        long value = EMCHelper.getEmcValue(stack);
        boolean affordable = value > 0 && getAvailableEmc().compareTo(BigInteger.valueOf(value)) >= 0;
        if (isServer()) {
            outputs.setStackInSlot(slot, affordable && provider.hasKnowledge(stack) ? stack : ItemStack.f_41583_);
        }
    }

    public void updateClientTargets() {
        if (isServer()) {
            return;
        }
        BigInteger emc = getAvailableEmc();
        ItemStack lock = inputLocks.getStackInSlot(8);
        long cap = lock.m_41619_() ? Long.MAX_VALUE : EMCHelper.getEmcValue(lock);
        // The filter is matched case-sensitively against the translation key; ProjectE matches the
        // shown name.
        List<ItemStack> targets = provider.getKnowledge().stream().map(ItemInfo::createStack).filter(stack -> {
            long value = EMCHelper.getEmcValue(stack);
            return value > 0 && value <= cap && emc.compareTo(BigInteger.valueOf(value)) >= 0 && stack.m_41720_().getDescriptionId().contains(filter);
        }).sorted(Comparator.comparingLong(EMCHelper::getEmcValue).reversed()).skip(searchpage * 12L).toList();
        knowledgeSize = targets.size();
        for (int i = 0; i < outputs.getSlots(); i++) {
            outputs.setStackInSlot(i, i < targets.size() ? targets.get(i) : ItemStack.f_41583_);
        }
    }

    public int getKnowledgeSize() {
        return knowledgeSize;
    }

    public void checkForUpdates() {
        for (int i = 0; i < outputs.getSlots(); i++) {
            if (getAvailableEmc().compareTo(BigInteger.valueOf(EMCHelper.getEmcValue(outputs.getStackInSlot(i)))) < 0) {
                updateClientTargets();
                return;
            }
        }
    }

    public void itemLearned() {
        learnFlag = 300;
        unlearnFlag = 0;
        updateClientTargets();
    }

    public void itemUnlearned() {
        unlearnFlag = 300;
        learnFlag = 0;
        updateClientTargets();
    }
}
