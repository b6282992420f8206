// Stand-in for Minecraft's EntityView (intermediary class_1924), for running the mod here.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

/** Entity queries by box and class. */
public interface class_1924 { // world/EntityView
    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate); // getEntitiesByClass

    default <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) { return method_8390(type, box, e -> !e.method_7325()); } // getNonSpectatingEntities
}
