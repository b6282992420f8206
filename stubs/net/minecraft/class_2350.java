// Stand-in for Minecraft's Direction (intermediary class_2350), for running the mod here.
package net.minecraft;

/** The six block faces, with their id, opposite and unit offset as in Minecraft. */
public enum class_2350 implements class_3542 { // util/math/Direction
    field_11033(0, 1, 0, -1, 0),   // DOWN
    field_11036(1, 0, 0, 1, 0),    // UP
    field_11043(2, 3, 0, 0, -1),   // NORTH
    field_11035(3, 2, 0, 0, 1),    // SOUTH
    field_11039(4, 5, -1, 0, 0),   // WEST
    field_11034(5, 4, 1, 0, 0);    // EAST

    private static final String[] NAMES = {"down", "up", "north", "south", "west", "east"};
    private static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};

    private final int id;
    private final int oppositeId;
    private final class_2382 vector;

    class_2350(int id, int oppositeId, int dx, int dy, int dz) {
        this.id = id;
        this.oppositeId = oppositeId;
        this.vector = new class_2382(dx, dy, dz);
    }

    @Override
    public String method_15434() { return NAMES[id]; } // asString

    public class_2350 method_10153() { return values()[oppositeId]; } // getOpposite

    public int method_10148() { return vector.method_10263(); } // getOffsetX
    public int method_10164() { return vector.method_10264(); } // getOffsetY
    public int method_10165() { return vector.method_10260(); } // getOffsetZ

    public class_2351 method_10166() { // getAxis
        return vector.method_10263() != 0 ? class_2351.field_11048 : vector.method_10264() != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    public class_2350 method_10170() { // rotateYClockwise
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public class_2350 method_10160() { // rotateYCounterclockwise
        return switch (this) {
            case field_11043 -> field_11039;
            case field_11039 -> field_11035;
            case field_11035 -> field_11034;
            case field_11034 -> field_11043;
            default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
        };
    }

    public static class_2350 method_10139(int index) { return HORIZONTAL[Math.floorMod(index, 4)]; } // fromHorizontal

    /** The horizontal direction a yaw (degrees) faces. */
    public static class_2350 method_10150(double yaw) { // fromRotation
        return method_10139(class_3532.method_15357(yaw / 90.0 + 0.5) & 3);
    }

    /** The direction closest to the vector (largest dot product); north for a zero vector. */
    public static class_2350 method_10142(double x, double y, double z) { // getFacing
        return method_10147((float) x, (float) y, (float) z);
    }

    public static class_2350 method_10147(float x, float y, float z) { // getFacing
        class_2350 best = field_11043;
        float bestDot = Float.MIN_VALUE;
        for (class_2350 d : values()) {
            float dot = x * d.method_10148() + y * d.method_10164() + z * d.method_10165();
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    /** Minecraft's Direction.Axis. */
    public enum class_2351 { // util/math/Direction$Axis
        field_11048, // X
        field_11052, // Y
        field_11051; // Z

    }
}
