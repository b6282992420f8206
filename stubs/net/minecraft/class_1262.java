// Stand-in for Minecraft's Inventories (intermediary class_1262), for running the mod here.
package net.minecraft;

/** Saves and loads a list of stacks as an "Items" list of compounds, each with its "Slot" byte. */
public class class_1262 { // inventory/Inventories

    /** Only non-empty slots are written; the list is written even when empty. */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) { // writeNbt
        class_2499 list = new class_2499();
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 stack = stacks.get(i);
            if (stack.method_7960()) continue;
            class_2487 entry = new class_2487();
            entry.method_10567("Slot", (byte) i);
            list.add(stack.method_57376(registries, entry));
        }
        nbt.method_10566("Items", list);
        return nbt;
    }

    /** Sets each listed slot that is in range; other slots are left as they are. */
    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) { // readNbt
        class_2499 list = nbt.method_10554("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            int slot = entry.method_10571("Slot") & 255;
            if (slot < stacks.size()) stacks.set(slot, class_1799.method_57360(registries, entry).orElse(class_1799.field_8037));
        }
    }
}
