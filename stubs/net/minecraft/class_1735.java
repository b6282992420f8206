// Stand-in for Minecraft's Slot (intermediary class_1735), for running the mod here.
package net.minecraft;

/** One slot of a menu: a view of one index of an inventory, drawn at x/y. */
public class class_1735 { // screen/slot/Slot
    private final int field_7875; // index
    public final class_1263 field_7871; // inventory
    public int field_7874; // id
    public final int field_7873; // x
    public final int field_7872; // y

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.field_7875 = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public int method_34266() { return field_7875; } // getIndex
    public class_1799 method_7677() { return field_7871.method_5438(field_7875); } // getStack
    public boolean method_7681() { return !method_7677().method_7960(); } // hasStack
    public boolean method_7680(class_1799 stack) { return true; } // canInsert
    public boolean method_7674(class_1657 player) { return true; } // canTakeItems
    public boolean method_7682() { return true; } // isEnabled

    public void method_53512(class_1799 stack) { method_7673(stack); } // setStack

    public void method_7673(class_1799 stack) { // setStackNoCallbacks
        field_7871.method_5447(field_7875, stack);
        method_7668();
    }

    public void method_7668() { field_7871.method_5431(); } // markDirty

    public int method_7675() { return field_7871.method_5444(); } // getMaxItemCount
    public int method_7676(class_1799 stack) { return Math.min(method_7675(), stack.method_7914()); } // getMaxItemCount

    public class_1799 method_7671(int amount) { return field_7871.method_5434(field_7875, amount); } // takeStack

    public void method_7667(class_1657 player, class_1799 stack) { method_7668(); } // onTakeItem

    public class_1799 method_32756(class_1799 stack) { return method_32755(stack, stack.method_7947()); } // insertStack

    /** Moves up to count of the stack into the slot if allowed; returns what is left of the stack. */
    public class_1799 method_32755(class_1799 stack, int count) { // insertStack
        if (stack.method_7960() || !method_7680(stack)) return stack;
        class_1799 existing = method_7677();
        int moved = Math.min(Math.min(count, stack.method_7947()), method_7676(stack) - existing.method_7947());
        if (moved <= 0) return stack;
        if (existing.method_7960()) {
            method_53512(stack.method_7971(moved));
        } else if (class_1799.method_31577(existing, stack)) {
            stack.method_7934(moved);
            existing.method_7933(moved);
            method_53512(existing);
        }
        return stack;
    }
}
