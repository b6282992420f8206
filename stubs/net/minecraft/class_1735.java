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

    public class_1799 method_7677() { return field_7871.method_5438(field_7875); } // getStack
    public boolean method_7681() { return !method_7677().method_7960(); } // hasStack
    public boolean method_7680(class_1799 stack) { return true; } // canInsert
    public boolean method_7682() { return true; } // isEnabled

    public void method_53512(class_1799 stack) { method_7673(stack); } // setStack

    public void method_7673(class_1799 stack) { // setStackNoCallbacks
        field_7871.method_5447(field_7875, stack);
        method_7668();
    }

    public void method_7668() { field_7871.method_5431(); } // markDirty

    public int method_7675() { return field_7871.method_5444(); } // getMaxItemCount
    public int method_7676(class_1799 stack) { return Math.min(method_7675(), stack.method_7914()); } // getMaxItemCount
}
