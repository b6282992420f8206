// Stand-in for Minecraft's NbtElement (intermediary class_2520), for running the mod here.
package net.minecraft;

/** A value in an NBT tree. */
public interface class_2520 { // nbt/NbtElement
    byte field_33250 = 0; // END_TYPE
    byte field_33251 = 1; // BYTE_TYPE
    byte field_33253 = 3; // INT_TYPE
    byte field_33254 = 4; // LONG_TYPE
    byte field_33255 = 5; // FLOAT_TYPE
    byte field_33256 = 6; // DOUBLE_TYPE
    byte field_33258 = 8; // STRING_TYPE
    byte field_33259 = 9; // LIST_TYPE
    byte field_33260 = 10; // COMPOUND_TYPE
    byte field_33261 = 11; // INT_ARRAY_TYPE

    class_2520 method_10707(); // copy

    byte method_10711(); // getType

    String method_10714(); // asString
}
