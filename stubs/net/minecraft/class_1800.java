// Stand-in for Minecraft's ModelPredicateProvider (intermediary class_1800), for running the mod here.
package net.minecraft;

/** A number read off a stack that item models choose overrides by. */
@FunctionalInterface
public interface class_1800 { // client/item/ModelPredicateProvider
    float call(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
