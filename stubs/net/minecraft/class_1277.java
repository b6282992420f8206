// Stand-in for Minecraft's SimpleInventory (intermediary class_1277), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** An inventory over a list of stacks that tells its listeners on every change. */
public class class_1277 implements class_1263 { // inventory/SimpleInventory
    public final class_2371<class_1799> field_5828; // heldStacks
    private List<class_1265> listeners;

    public class_1277(int size) {
        this.field_5828 = class_2371.method_10213(size, class_1799.field_8037);
    }

    public class_1277(class_1799... items) {
        this.field_5828 = class_2371.method_10212(class_1799.field_8037, items);
    }

    public void method_5489(class_1265 listener) { // addListener
        if (listeners == null) listeners = new ArrayList<>();
        listeners.add(listener);
    }

    public class_2371<class_1799> method_54454() { return field_5828; } // getHeldStacks

    @Override
    public int method_5439() { return field_5828.size(); } // size

    @Override
    public boolean method_5442() { // isEmpty
        for (class_1799 stack : field_5828) if (!stack.method_7960()) return false;
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) { // getStack
        return slot >= 0 && slot < field_5828.size() ? field_5828.get(slot) : class_1799.field_8037;
    }

    /** Splits up to amount off the slot; marks dirty if anything was taken. */
    @Override
    public class_1799 method_5434(int slot, int amount) { // removeStack
        class_1799 stack = method_5438(slot);
        if (stack.method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 taken = stack.method_7971(amount);
        if (stack.method_7960()) field_5828.set(slot, class_1799.field_8037);
        method_5431();
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) { // removeStack
        class_1799 stack = field_5828.get(slot);
        if (stack.method_7960()) return class_1799.field_8037;
        field_5828.set(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) { // setStack
        field_5828.set(slot, stack);
        if (!stack.method_7960() && stack.method_7947() > method_58350(stack)) stack.method_7939(method_58350(stack));
        method_5431();
    }

    /** Tells every listener. */
    @Override
    public void method_5431() { // markDirty
        if (listeners != null) for (class_1265 listener : listeners) listener.method_5453(this);
    }

    @Override
    public boolean method_5443(class_1657 player) { return true; } // canPlayerUse

    @Override
    public void method_5448() { // clear
        for (int i = 0; i < field_5828.size(); i++) field_5828.set(i, class_1799.field_8037);
        method_5431();
    }
}
