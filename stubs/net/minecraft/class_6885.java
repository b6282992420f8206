// Stand-in for Minecraft's RegistryEntryList (intermediary class_6885), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A list of registry entries; a named one is the content of a tag. */
public interface class_6885<T> extends Iterable<class_6880<T>> { // registry/entry/RegistryEntryList

    boolean method_40241(class_6880<T> entry); // contains

    /** The entries of a tag; empty until bound with {@link #method_40250}. */
    final class class_6888<T> implements class_6885<T> { // registry/entry/RegistryEntryList$Named
        private List<class_6880<T>> entries = new ArrayList<>();

        class_6888(class_6862<T> tag) {
        }

        /** Sets the tag's content. */
        public void method_40250(List<class_6880<T>> entries) { // copyOf
            this.entries = List.copyOf(entries);
        }

        @Override
        public boolean method_40241(class_6880<T> entry) {
            return entries.contains(entry) || entries.stream().anyMatch(e -> e.comp_349() == entry.comp_349());
        }

        @Override
        public Iterator<class_6880<T>> iterator() {
            return entries.iterator();
        }
    }
}
