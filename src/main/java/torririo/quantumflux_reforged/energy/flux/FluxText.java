package torririo.quantumflux_reforged.energy.flux;

import java.util.Locale;

/** Short number formats for flux amounts. */
public final class FluxText {

    private static final String[] SUFFIXES = {"k", "M", "G", "T", "P", "E"};

    private FluxText() {}

    /**
     * Below 1000 the number is shown whole. Above, it gets one decimal and a suffix, and a
     * trailing ".0" is dropped: 1234 gives "1.2k", 9,000,000,000 gives "9G".
     */
    public static String compact(long value) {
        if (Math.abs(value) < 1000) return Long.toString(value);
        double scaled = value;
        int unit = -1;
        while (Math.abs(scaled) >= 1000 && unit < SUFFIXES.length - 1) {
            scaled /= 1000.0;
            unit++;
        }
        String number = String.format(Locale.ROOT, "%.1f", scaled);
        if (number.endsWith(".0")) number = number.substring(0, number.length() - 2);
        return number + SUFFIXES[unit];
    }
}
