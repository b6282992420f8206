// Stand-in for Minecraft's Vec3i (intermediary class_2382), for running the mod here.
package net.minecraft;

/** An integer 3-vector; equal by coordinates, ordered by y, then z, then x. */
public class class_2382 implements Comparable<class_2382> { // util/math/Vec3i
    private final int x;
    private final int y;
    private final int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() { return x; } // getX
    public int method_10264() { return y; } // getY
    public int method_10260() { return z; } // getZ

    public double method_10262(class_2382 other) { // getSquaredDistance
        return method_40081(other.x, other.y, other.z);
    }

    public double method_40081(double x, double y, double z) { // getSquaredDistance
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_19771(class_2382 other, double distance) { // isWithinDistance
        return method_10262(other) < distance * distance;
    }

    public int method_19455(class_2382 other) { // getManhattanDistance
        return Math.abs(x - other.x) + Math.abs(y - other.y) + Math.abs(z - other.z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public int compareTo(class_2382 o) {
        if (y != o.y) return Integer.compare(y, o.y);
        if (z != o.z) return Integer.compare(z, o.z);
        return Integer.compare(x, o.x);
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
