// Stand-in for Minecraft's VoxelShape (intermediary class_265), for running the mod here.
package net.minecraft;

import java.util.List;

/** A shape made of boxes in block-local coordinates (no voxel geometry here). */
public class class_265 { // util/shape/VoxelShape
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<class_238> method_1090() { return boxes; } // getBoundingBoxes

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
