// Stand-in for ProjectE's Constants.
package moze_intel.projecte.utils;

import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.Locale;

public class Constants {
    public static final BigInteger MAX_EXACT_TRANSMUTATION_DISPLAY = BigInteger.TEN.pow(12);
    public static final NumberFormat EMC_FORMATTER = NumberFormat.getIntegerInstance(Locale.ROOT);
}
