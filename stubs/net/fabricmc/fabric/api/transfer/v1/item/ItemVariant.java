// Stand-in for Fabric API's ItemVariant (transfer API), for running the mod here.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/** An item with its components, without a count. */
public final class ItemVariant {
    private static final ItemVariant BLANK = new ItemVariant(class_1799.field_8037);

    /** A one-item copy, or the empty stack for the blank variant. */
    private final class_1799 stack;

    private ItemVariant(class_1799 stack) {
        this.stack = stack;
    }

    public static ItemVariant of(class_1799 stack) {
        return stack.method_7960() ? BLANK : new ItemVariant(stack.method_46651(1));
    }

    public boolean isBlank() {
        return this == BLANK;
    }

    public class_1792 getItem() {
        return stack.method_7909();
    }

    /** True if the stack has this item and components. */
    public boolean matches(class_1799 other) {
        return isBlank() ? other.method_7960() : class_1799.method_31577(stack, other);
    }

    public class_1799 toStack(int count) {
        return isBlank() ? class_1799.field_8037 : stack.method_46651(count);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemVariant other && (this == other || !isBlank() && !other.isBlank()
                && class_1799.method_31577(stack, other.stack));
    }

    @Override
    public int hashCode() {
        return isBlank() ? 0 : stack.method_7909().hashCode();
    }
}
