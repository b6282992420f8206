// Stand-in for Minecraft's ClampedModelPredicateProvider (intermediary class_6395), for running the mod here.
package net.minecraft;

/** A model predicate whose value is clamped to 0..1. */
@FunctionalInterface
public interface class_6395 extends class_1800 { // client/item/ClampedModelPredicateProvider
    @Override
    default float call(class_1799 stack, class_638 world, class_1309 entity, int seed) {
        return Math.max(0f, Math.min(1f, unclampedCall(stack, world, entity, seed)));
    }

    float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
