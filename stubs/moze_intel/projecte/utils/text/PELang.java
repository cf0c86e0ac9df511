// Stand-in for ProjectE's PELang.
package moze_intel.projecte.utils.text;

import java.util.Locale;

import net.minecraft.network.chat.Component;

public enum PELang {
    PROJECTE,
    TRANSMUTATION_TRANSMUTE,
    EMC_TOOLTIP,
    TRANSMUTATION_LEARNED_1,
    TRANSMUTATION_LEARNED_2,
    TRANSMUTATION_LEARNED_3,
    TRANSMUTATION_LEARNED_4,
    TRANSMUTATION_LEARNED_5,
    TRANSMUTATION_LEARNED_6,
    TRANSMUTATION_LEARNED_7,
    TRANSMUTATION_LEARNED_8,
    TRANSMUTATION_UNLEARNED_1,
    TRANSMUTATION_UNLEARNED_2,
    TRANSMUTATION_UNLEARNED_3,
    TRANSMUTATION_UNLEARNED_4,
    TRANSMUTATION_UNLEARNED_5,
    TRANSMUTATION_UNLEARNED_6,
    TRANSMUTATION_UNLEARNED_7,
    TRANSMUTATION_UNLEARNED_8,
    TRANSMUTATION_UNLEARNED_9;

    public String getTranslationKey() {
        return "projecte." + name().toLowerCase(Locale.ROOT);
    }

    public Component translate(Object... args) {
        return Component.translatable(getTranslationKey(), args);
    }
}
