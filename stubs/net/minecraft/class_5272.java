// Stand-in for Minecraft's ModelPredicateProviderRegistry (intermediary class_5272), for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** The model predicates (item properties) of each item, by id. */
public class class_5272 { // client/item/ModelPredicateProviderRegistry
    private static final Map<class_1792, Map<class_2960, class_1800>> ITEM_SPECIFIC = new HashMap<>();

    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) { // register
        ITEM_SPECIFIC.computeIfAbsent(item, i -> new HashMap<>()).put(id, provider);
    }

    /** The predicate registered for the stack's item under the id, or null. */
    public static class_1800 method_27878(class_1799 stack, class_2960 id) { // get
        Map<class_2960, class_1800> providers = ITEM_SPECIFIC.get(stack.method_7909());
        return providers == null ? null : providers.get(id);
    }
}
