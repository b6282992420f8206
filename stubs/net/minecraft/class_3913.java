// Stand-in for Minecraft's PropertyDelegate (intermediary class_3913), for running the mod here.
package net.minecraft;

/** A fixed number of int values a menu keeps in step between server and client. */
public interface class_3913 { // screen/PropertyDelegate
    int method_17390(int index); // get

    void method_17391(int index, int value); // set

    int method_17389(); // size
}
