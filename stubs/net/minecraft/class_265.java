// Stand-in for Minecraft's VoxelShape (intermediary class_265), for running the mod here.
package net.minecraft;

import java.util.List;

/** A shape made of boxes in block-local coordinates (no voxel geometry here). */
public class class_265 { // util/shape/VoxelShape
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean method_1110() { return boxes.isEmpty(); } // isEmpty
    public List<class_238> method_1090() { return boxes; } // getBoundingBoxes

    /** The box around all boxes; throws for an empty shape, as in Minecraft. */
    public class_238 method_1107() { // getBoundingBox
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        class_238 box = boxes.get(0);
        for (class_238 b : boxes) box = box.method_991(b);
        return box;
    }

    public class_265 method_1096(double x, double y, double z) { // offset
        return new class_265(boxes.stream().map(b -> b.method_989(x, y, z)).toList());
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
