// Stand-in for Minecraft's NamedScreenHandlerFactory (intermediary class_3908), for running the mod here.
package net.minecraft;

/** A menu factory with a title. */
public interface class_3908 extends class_1270 { // screen/NamedScreenHandlerFactory
    class_2561 method_5476(); // getDisplayName
}
