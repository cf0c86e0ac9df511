// Stand-in for ProjectE's TransmutationEMCFormatter.
package moze_intel.projecte.utils;

import java.math.BigInteger;

import net.minecraft.network.chat.Component;

public class TransmutationEMCFormatter {
    public static Component formatEMC(BigInteger emc) {
        // Always exact digits; ProjectE abbreviates large values.
        return Component.literal(Constants.EMC_FORMATTER.format(emc));
    }
}
