// Stand-in for Fabric API's ExtendedScreenHandlerFactory, for running the mod here.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_3222;
import net.minecraft.class_3908;

/** A menu factory that also gives the data the client needs to build its side of the menu. */
public interface ExtendedScreenHandlerFactory<D> extends class_3908 {
    /** The opening data, written with the menu type's codec and read back on the client. */
    D getScreenOpeningData(class_3222 player);
}
