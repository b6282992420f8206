// Stand-in for Minecraft's NbtList (intermediary class_2499), for running the mod here.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** An NBT list; getters give an empty/zero value when the index or the type does not fit. */
public class class_2499 extends AbstractList<class_2520> implements class_2520 { // nbt/NbtList
    private final List<class_2520> values = new ArrayList<>();

    public class_2499() {
    }

    @Override
    public class_2520 get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        return values.set(index, element);
    }

    @Override
    public void add(int index, class_2520 element) {
        values.add(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        return values.remove(index);
    }

    public class_2487 method_10602(int index) { // getCompound
        return index >= 0 && index < size() && get(index) instanceof class_2487 c ? c : new class_2487();
    }

    /** The type of the elements, or 0 when empty. */
    public byte method_10601() { // getHeldType
        return values.isEmpty() ? field_33250 : values.get(0).method_10711();
    }

    @Override
    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 e : values) copy.add(e.method_10707());
        return copy;
    }

    @Override
    public byte method_10711() {
        return field_33259;
    }

    @Override
    public String method_10714() {
        return values.toString();
    }
}
