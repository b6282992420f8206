// Stand-in for Minecraft's ContainerComponent (intermediary class_9288), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/** Up to 256 stacks held by an item; trailing empty stacks are dropped. */
public final class class_9288 { // component/type/ContainerComponent
    public static final class_9288 field_49334 = new class_9288(List.of()); // DEFAULT

    private static final Codec<Slot> SLOT_CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.intRange(0, 255).fieldOf("slot").forGetter(Slot::index),
            class_1799.field_51397.fieldOf("item").forGetter(Slot::stack)
    ).apply(i, Slot::new));

    /** A list of {"slot": n, "item": stack} for the non-empty slots. */
    public static final Codec<class_9288> field_49335 = SLOT_CODEC.listOf().xmap(class_9288::fromSlots, class_9288::slots); // CODEC

    public static final class_9139<class_9129, class_9288> field_49336 = class_1799.field_48349 // PACKET_CODEC
            .method_56433(class_9135.method_56363()).method_56432(class_9288::new, c -> c.stacks);

    private final List<class_1799> stacks;

    /**
     * Lists longer than 256 are accepted here, whereas Minecraft's constructor throws for more
     * than 256 stacks.
     */
    private class_9288(List<class_1799> stacks) {
        int last = stacks.size() - 1;
        while (last >= 0 && stacks.get(last).method_7960()) last--;
        List<class_1799> copy = new ArrayList<>();
        for (int i = 0; i <= last; i++) copy.add(stacks.get(i).method_7972());
        this.stacks = List.copyOf(copy);
    }

    public static class_9288 method_57493(List<class_1799> stacks) { // fromStacks
        return new class_9288(stacks);
    }

    /** Copies the stacks into the list, from index 0; the rest of the list is emptied. */
    public void method_57492(class_2371<class_1799> target) { // copyTo
        for (int i = 0; i < target.size(); i++) {
            target.set(i, i < stacks.size() ? stacks.get(i).method_7972() : class_1799.field_8037);
        }
    }

    public Iterable<class_1799> method_59714() { // iterateNonEmpty
        return stacks.stream().filter(s -> !s.method_7960()).toList();
    }

    private record Slot(int index, class_1799 stack) {
    }

    private static class_9288 fromSlots(List<Slot> slots) {
        int size = slots.stream().mapToInt(Slot::index).max().orElse(-1) + 1;
        List<class_1799> stacks = new ArrayList<>();
        for (int i = 0; i < size; i++) stacks.add(class_1799.field_8037);
        for (Slot slot : slots) stacks.set(slot.index(), slot.stack());
        return new class_9288(stacks);
    }

    private List<Slot> slots() {
        List<Slot> slots = new ArrayList<>();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).method_7960()) slots.add(new Slot(i, stacks.get(i)));
        }
        return slots;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof class_9288 other) || other.stacks.size() != stacks.size()) return false;
        for (int i = 0; i < stacks.size(); i++) {
            if (!class_1799.method_7973(stacks.get(i), other.stacks.get(i))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is only the stored length, so it agrees with equals but is the same for every
        // container of one length; Minecraft hashes the stacks.
        return stacks.size();
    }
}
