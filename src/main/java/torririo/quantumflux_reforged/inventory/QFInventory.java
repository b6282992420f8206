package torririo.quantumflux_reforged.inventory;

import javax.annotation.Nonnull;

import net.minecraft.class_1262;
import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_7225;

/**
 * A SimpleInventory with an ItemStackHandler-like surface: a per-slot validity check, slot
 * access and a compound save/load. Listeners added with {@code method_5489} fire on every change.
 */
public class QFInventory extends class_1277 {

    public QFInventory(int size) {
        super(size);
    }

    /** Whether {@code stack} may go into {@code slot}. Everything is allowed by default. */
    public boolean isItemValid(int slot, @Nonnull class_1799 stack) {
        return true;
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        return isItemValid(slot, stack);
    }

    public class_1799 getStackInSlot(int slot) {
        return method_5438(slot);
    }

    /** The slots as a compound ({@code "Items"} list of the non-empty slots). */
    public class_2487 serializeNBT(class_7225.class_7874 registries) {
        return class_1262.method_5426(new class_2487(), method_54454(), registries);
    }

    /**
     * Replaces every slot with what the compound holds; slots missing from it become empty.
     * Listeners are not notified.
     */
    public void deserializeNBT(class_7225.class_7874 registries, class_2487 tag) {
        method_54454().clear();
        class_1262.method_5429(tag, method_54454(), registries);
    }
}
