// Stand-in for Minecraft's BlockPos (intermediary class_2338), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** An immutable block position. */
public class class_2338 extends class_2382 { // util/math/BlockPos
    public static final class_2338 field_10980 = new class_2338(0, 0, 0); // ORIGIN

    // Packing as in Minecraft: 26 bits x, 26 bits z, 12 bits y.
    private static final int SIZE_XZ = 26;
    private static final int SIZE_Y = 12;
    private static final long MASK_XZ = (1L << SIZE_XZ) - 1;
    private static final long MASK_Y = (1L << SIZE_Y) - 1;
    private static final int SHIFT_Z = SIZE_Y;
    private static final int SHIFT_X = SIZE_Y + SIZE_XZ;

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }


    public static class_2338 method_49637(double x, double y, double z) { // ofFloored
        return new class_2338(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
    }

    public static long method_10064(int x, int y, int z) { // asLong
        return ((x & MASK_XZ) << SHIFT_X) | ((z & MASK_XZ) << SHIFT_Z) | (y & MASK_Y);
    }

    public long method_10063() { return method_10064(method_10263(), method_10264(), method_10260()); } // asLong

    public class_2338 method_10069(int dx, int dy, int dz) { // add
        return dx == 0 && dy == 0 && dz == 0 ? this
                : new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10093(class_2350 dir) { return method_10079(dir, 1); } // offset

    public class_2338 method_10079(class_2350 dir, int n) { // offset
        return method_10069(dir.method_10148() * n, dir.method_10164() * n, dir.method_10165() * n);
    }

    public class_2338 method_10084() { return method_10079(class_2350.field_11036, 1); } // up

    public class_2338 method_10062() { return this; } // toImmutable

    /**
     * Unlike Minecraft, whose iterate hands back one mutable position that it changes at each
     * step, this stub builds every position up front as a separate immutable object, so callers
     * may keep them.
     */
    public static Iterable<class_2338> method_10094(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) { // iterate
        List<class_2338> all = new ArrayList<>();
        for (int z = minZ; z <= maxZ; z++)
            for (int y = minY; y <= maxY; y++)
                for (int x = minX; x <= maxX; x++)
                    all.add(new class_2338(x, y, z));
        return all;
    }
}
