// Stand-in for Minecraft's ItemGroup (intermediary class_1761), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/** A creative tab: the stacks its entry collector adds (its name, icon and place are not kept). */
public class class_1761 { // item/ItemGroup
    private final class_1761.class_7914 entryCollector;
    private List<class_1799> displayStacks = List.of();

    class_1761(class_1761.class_7914 entryCollector) {
        this.entryCollector = entryCollector;
    }

    /** Runs the entry collector and keeps what it added. */
    public void method_47306(class_1761.class_8128 context) { // updateEntries
        List<class_1799> stacks = new ArrayList<>();
        entryCollector.accept(context, new class_7704() {
            @Override
            public void method_45417(class_1799 stack, class_1761.class_7705 visibility) {
                if (stack.method_7947() != 1) throw new IllegalArgumentException("Stack size must be exactly 1");
                stacks.add(stack);
            }
        });
        displayStacks = Collections.unmodifiableList(stacks);
    }

    public Collection<class_1799> method_47313() { // getDisplayStacks
        return displayStacks;
    }

    /** Where the tab is placed. */
    public enum class_7915 { // item/ItemGroup$Row
    }

    /** Where an added stack shows. */
    public enum class_7705 { // item/ItemGroup$StackVisibility
        field_40191 // PARENT_AND_SEARCH_TABS
    }

    /** What the tab is filled in: the registries. */
    public record class_8128(class_7225.class_7874 comp_1253) { // item/ItemGroup$DisplayContext
    }

    /** Fills a tab. */
    @FunctionalInterface
    public interface class_7914 { // item/ItemGroup$EntryCollector
        void accept(class_1761.class_8128 context, class_1761.class_7704 entries);
    }

    /** Where the collector adds stacks. */
    public interface class_7704 { // item/ItemGroup$Entries
        void method_45417(class_1799 stack, class_1761.class_7705 visibility); // add

        default void method_45420(class_1799 stack) { // add
            method_45417(stack, class_7705.field_40191);
        }

        default void method_45421(class_1935 item) { // add
            method_45420(new class_1799(item));
        }
    }

    /** Builds a tab. */
    public static class class_7913 { // item/ItemGroup$Builder
        private class_1761.class_7914 entryCollector = (context, entries) -> { };

        public class_7913(class_1761.class_7915 row, int column) {
        }

        /** Nothing reads a tab's name here, so it is not kept. */
        public class_1761.class_7913 method_47321(class_2561 displayName) { // displayName
            return this;
        }

        /** Nothing draws a tab's icon here, so it is not kept. */
        public class_1761.class_7913 method_47320(Supplier<class_1799> iconSupplier) { // icon
            return this;
        }

        public class_1761.class_7913 method_47317(class_1761.class_7914 entryCollector) { // entries
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() { // build
            return new class_1761(entryCollector);
        }
    }
}
