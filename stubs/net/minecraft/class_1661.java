// Stand-in for Minecraft's PlayerInventory (intermediary class_1661), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's items: 36 main slots (the first 9 are the hotbar), 4 armor slots (feet first) and the
 * offhand. As one inventory the slots count main, then armor, then offhand (0..40).
 */
public class class_1661 implements class_1263, class_1275 { // entity/player/PlayerInventory
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037); // main
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037); // armor
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037); // offHand
    private final List<class_2371<class_1799>> combinedInventory = List.of(field_7547, field_7548, field_7544);
    public int field_7545; // selectedSlot
    public final class_1657 field_7546; // player

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_1799 method_7391() { // getMainHandStack
        return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037;
    }

    public float method_7370(class_2680 state) { return method_7391().method_7924(state); } // getBlockBreakingSpeed

    /** The list holding combined slot index {@code slot}, and the index inside it, or null. */
    private class_2371<class_1799> listFor(int[] slot) {
        for (class_2371<class_1799> list : combinedInventory) {
            if (slot[0] < list.size()) return list;
            slot[0] -= list.size();
        }
        return null;
    }

    @Override
    public int method_5439() { return field_7547.size() + field_7548.size() + field_7544.size(); } // size

    @Override
    public boolean method_5442() { // isEmpty
        for (class_2371<class_1799> list : combinedInventory) {
            for (class_1799 stack : list) if (!stack.method_7960()) return false;
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) { // getStack
        int[] index = {slot};
        class_2371<class_1799> list = slot >= 0 ? listFor(index) : null;
        return list == null ? class_1799.field_8037 : list.get(index[0]);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) { // setStack
        int[] index = {slot};
        class_2371<class_1799> list = slot >= 0 ? listFor(index) : null;
        if (list != null) list.set(index[0], stack);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) { // removeStack
        int[] index = {slot};
        class_2371<class_1799> list = slot >= 0 ? listFor(index) : null;
        if (list == null || list.get(index[0]).method_7960()) return class_1799.field_8037;
        class_1799 stack = list.get(index[0]);
        class_1799 taken = stack.method_7971(amount);
        if (stack.method_7960()) list.set(index[0], class_1799.field_8037);
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) { // removeStack
        int[] index = {slot};
        class_2371<class_1799> list = slot >= 0 ? listFor(index) : null;
        if (list == null) return class_1799.field_8037;
        class_1799 stack = list.get(index[0]);
        list.set(index[0], class_1799.field_8037);
        return stack;
    }

    /** Nothing watches a player's inventory for changes here. */
    @Override
    public void method_5431() { } // markDirty

    @Override
    public boolean method_5443(class_1657 player) { return !field_7546.method_31481(); } // canPlayerUse

    @Override
    public void method_5448() { // clear
        for (class_2371<class_1799> list : combinedInventory) {
            for (int i = 0; i < list.size(); i++) list.set(i, class_1799.field_8037);
        }
    }

    /**
     * Inserts the stack into piles of the same item first (selected slot, offhand, then the main
     * slots), then into empty main slots, shrinking it by what was taken. Creative players take it
     * all. True if anything was taken.
     */
    public boolean method_7394(class_1799 stack) { // insertStack
        if (stack.method_7960()) return false;
        int before = stack.method_7947();
        List<Integer> slots = new ArrayList<>(List.of(field_7545, 40));
        for (int i = 0; i < field_7547.size(); i++) slots.add(i);
        for (int slot : slots) {
            class_1799 pile = method_5438(slot);
            if (pile.method_7960() || !class_1799.method_31577(pile, stack) || !pile.method_7946()) continue;
            int moved = Math.min(stack.method_7947(), method_58350(pile) - pile.method_7947());
            if (moved > 0) {
                pile.method_7933(moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) field_7547.set(i, stack.method_7971(method_58350(stack)));
        }
        if (field_7546.method_31549().field_7477) {
            stack.method_7939(0);
            return true;
        }
        return stack.method_7947() < before;
    }

    public class_2561 method_5477() { return class_2561.method_43471("container.inventory"); } // getName
}
