// Stand-in for Minecraft's ModelTransformationMode (intermediary class_811), for running the mod here.
package net.minecraft;

public enum class_811 { // client/render/model/json/ModelTransformationMode
    field_4319  // FIXED
}
