// Stand-in for Minecraft's EntityLike (intermediary class_5568), for running the mod here.
package net.minecraft;

/** What the world's entity storage needs of an entity. */
public interface class_5568 { // world/entity/EntityLike
    int method_5628(); // getId

    java.util.UUID method_5667(); // getUuid

    class_238 method_5829(); // getBoundingBox
}
