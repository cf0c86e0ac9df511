// Stand-in for ProjectE's PECapabilities.
package moze_intel.projecte.api.capabilities;

import moze_intel.projecte.api.capabilities.item.IItemEmcHolder;

import net.minecraftforge.common.capabilities.Capability;

public class PECapabilities {
    public static final Capability<IKnowledgeProvider> KNOWLEDGE_CAPABILITY = new Capability<>();
    public static final Capability<IItemEmcHolder> EMC_HOLDER_ITEM_CAPABILITY = new Capability<>();
}
