// Stand-in for Minecraft's AttributeModifiersComponent (intermediary class_9285), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/** The attribute modifiers an item gives, each for some equipment slots. */
public record class_9285(List<class_9285.class_9287> comp_2393, boolean comp_2394) { // component/type/AttributeModifiersComponent
    public static final class_9285 field_49326 = new class_9285(List.of(), true); // DEFAULT

    public static class_9285.class_9286 method_57480() { // builder
        return new class_9286();
    }

    /** Hands each modifier that applies in the slot to the consumer. */
    public void method_57482(class_1304 slot, BiConsumer<class_6880<class_1320>, class_1322> consumer) { // applyModifiers
        for (class_9287 entry : comp_2393) {
            if (entry.comp_2397().method_57286(slot)) consumer.accept(entry.comp_2395(), entry.comp_2396());
        }
    }

    /** One modifier of one attribute, for some slots. */
    public record class_9287(class_6880<class_1320> comp_2395, class_1322 comp_2396, class_9274 comp_2397) { // component/type/AttributeModifiersComponent$Entry
    }

    /** Collects modifiers in order. */
    public static class class_9286 { // component/type/AttributeModifiersComponent$Builder
        private final List<class_9287> entries = new ArrayList<>();

        public class_9285.class_9286 method_57487(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) { // add
            entries.add(new class_9287(attribute, modifier, slot));
            return this;
        }

        public class_9285 method_57486() { // build
            return new class_9285(List.copyOf(entries), true);
        }
    }
}
