// Stand-in for Minecraft's EntityView (intermediary class_1924), for running the mod here.
package net.minecraft;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/** Entity queries by box, class and id. */
public interface class_1924 { // world/EntityView
    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate); // getEntitiesByClass

    List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate); // getOtherEntities

    List<? extends class_1657> method_18456(); // getPlayers


    default <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) { return method_8390(type, box, e -> !e.method_7325()); } // getNonSpectatingEntities

}
