// Stand-in for Minecraft's VehicleInventory (intermediary class_7265), for running the mod here.
package net.minecraft;

/** An inventory carried by a vehicle entity. */
public interface class_7265 extends class_1263 { // entity/vehicle/VehicleInventory
    class_238 method_5829(); // getBoundingBox
}
