// Stand-in for the Trinkets API's TrinketComponent, for running the mod here.
package dev.emi.trinkets.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_3545;

/** The trinkets one entity wears, kept as a plain list of stacks (one per slot). */
public class TrinketComponent {
    private final List<class_1799> stacks = new ArrayList<>();

    /** The worn stacks, one per slot; mutable, so the host (or a test) equips by adding or setting. */
    public List<class_1799> getStacks() {
        return stacks;
    }

    /** Every non-empty worn stack with its slot. */
    public List<class_3545<SlotReference, class_1799>> getAllEquipped() {
        List<class_3545<SlotReference, class_1799>> equipped = new ArrayList<>();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).method_7960()) {
                equipped.add(new class_3545<>(new SlotReference(i), stacks.get(i)));
            }
        }
        return equipped;
    }
}
