// Stand-in for Minecraft's CustomPayload (intermediary class_8710), for running the mod here.
package net.minecraft;

/** A mod packet, known by its id. */
public interface class_8710 { // network/packet/CustomPayload
    class_8710.class_9154<? extends class_8710> method_56479(); // getId

    /** The id of a payload type. */
    record class_9154<T extends class_8710>(class_2960 comp_2242) { // network/packet/CustomPayload$Id
    }
}
