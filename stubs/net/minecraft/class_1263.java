// Stand-in for Minecraft's Inventory (intermediary class_1263), for running the mod here.
package net.minecraft;

/** A fixed number of item stack slots. */
public interface class_1263 { // inventory/Inventory
    int method_5439(); // size
    boolean method_5442(); // isEmpty
    class_1799 method_5438(int slot); // getStack
    class_1799 method_5434(int slot, int amount); // removeStack
    class_1799 method_5441(int slot); // removeStack
    void method_5447(int slot, class_1799 stack); // setStack
    void method_5431(); // markDirty
    boolean method_5443(class_1657 player); // canPlayerUse
    void method_5448(); // clear

    default int method_5444() { return 99; } // getMaxCountPerStack

    default int method_58350(class_1799 stack) { return Math.min(method_5444(), stack.method_7914()); } // getMaxCount

    default boolean method_5437(int slot, class_1799 stack) { return true; } // isValid

    /**
     * True if the block entity is still the one at its position and the block's box is within the
     * player's reach (4.5 blocks) plus 4 blocks.
     */
    static boolean method_49105(class_2586 blockEntity, class_1657 player) { // canPlayerUse
        class_1937 world = blockEntity.method_10997();
        class_2338 pos = blockEntity.method_11016();
        if (world == null || world.method_8321(pos) != blockEntity) return false;
        double reach = 4.5 + 4.0;
        double dx = Math.max(Math.max(pos.method_10263() - player.method_23317(), 0), player.method_23317() - (pos.method_10263() + 1));
        double dy = Math.max(Math.max(pos.method_10264() - player.method_23320(), 0), player.method_23320() - (pos.method_10264() + 1));
        double dz = Math.max(Math.max(pos.method_10260() - player.method_23321(), 0), player.method_23321() - (pos.method_10260() + 1));
        return dx * dx + dy * dy + dz * dz < reach * reach;
    }

    default int method_18861(class_1792 item) { // count
        int count = 0;
        for (int i = 0; i < method_5439(); i++) {
            class_1799 stack = method_5438(i);
            if (stack.method_7909() == item) count += stack.method_7947();
        }
        return count;
    }
}
