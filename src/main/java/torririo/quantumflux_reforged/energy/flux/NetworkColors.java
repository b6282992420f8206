package torririo.quantumflux_reforged.energy.flux;

/**
 * The sixteen network colours, in dye id order (white 0 .. black 15), with the RGB each one tints
 * gear and blocks with.
 */
public final class NetworkColors {

    public static final int COUNT = 16;

    private static final String[] NAMES = {
            "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
            "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"};

    private static final int[] RGB = {
            0xF0F0F0, 0xF08020, 0xC850C0, 0x40B0E0, 0xF0D040, 0x80C820, 0xF090B0, 0x505050,
            0xA0A0A0, 0x20A0A0, 0x8830B8, 0x3040B0, 0x805030, 0x507820, 0xB03030, 0x202020};

    private NetworkColors() {}

    /** Lower-case name of a colour id in 0..15. */
    public static String name(int colorId) {
        return NAMES[colorId];
    }

    /** RGB of a colour id; white for an unset or unknown id. */
    public static int rgb(int colorId) {
        return colorId < 0 || colorId >= COUNT ? 0xFFFFFF : RGB[colorId];
    }

    /**
     * The network colour multiplied channel by channel with the personal tint, so a white personal
     * tint gives the network colour itself. An unset colour (-1) is white and so leaves the
     * personal tint alone.
     */
    public static int tint(int colorId, int personal) {
        int network = rgb(colorId);
        int result = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int channel = ((network >> shift) & 0xFF) * ((personal >> shift) & 0xFF) / 255;
            result |= channel << shift;
        }
        return result;
    }
}
