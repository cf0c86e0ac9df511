// Stand-in for ProjectE's PECore.
package moze_intel.projecte;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

public class PECore {
    public static final Logger LOGGER = LogUtils.getLogger();

    public static void debugLog(String message, Object... args) {
        LOGGER.debug(message, args);
    }
}
