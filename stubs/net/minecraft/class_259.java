// Stand-in for Minecraft's VoxelShapes (intermediary class_259), for running the mod here.
package net.minecraft;

import java.util.List;

/** Makes shapes: empty, the full cube, cuboids and unions of them. */
public final class class_259 { // util/shape/VoxelShapes
    private static final class_265 field_1384 = new class_265(List.of()); // EMPTY
    private static final class_265 field_1385 = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1))); // FULL_CUBE

    private class_259() {
    }

    public static class_265 method_1073() { return field_1384; } // empty
    public static class_265 method_1077() { return field_1385; } // fullCube

    public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { // cuboid
        if (minX > maxX || minY > maxY || minZ > maxZ) throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        return method_1078(new class_238(minX, minY, minZ, maxX, maxY, maxZ));
    }

    public static class_265 method_1078(class_238 box) { // cuboid
        return new class_265(List.of(box));
    }
}
