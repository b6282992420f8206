package torririo.quantumflux_reforged.platform;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_9129;

/**
 * Builds a menu on the client from its open packet's extra data. It reads back exactly what the
 * opener wrote (a block position, or the hand for the module bag).
 */
@FunctionalInterface
public interface ExtendedMenuFactory<T extends class_1703> {
    T create(int syncId, class_1661 inventory, class_9129 buf);
}
