// Stand-in for the Trinkets API's TrinketsApi, for running the mod here.
package dev.emi.trinkets.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;

/** Entry to the trinkets an entity wears (players have a trinket component, other entities none) and what items do worn. */
public final class TrinketsApi {
    private static final Map<class_1309, TrinketComponent> COMPONENTS = new WeakHashMap<>();
    private static final Map<class_1792, Trinket> TRINKETS = new HashMap<>();
    private static final Trinket PLAIN = new Trinket() { };

    private TrinketsApi() {
    }

    public static Optional<TrinketComponent> getTrinketComponent(class_1309 entity) {
        if (!(entity instanceof class_1657)) {
            return Optional.empty();
        }
        return Optional.of(COMPONENTS.computeIfAbsent(entity, e -> new TrinketComponent()));
    }

    public static void registerTrinket(class_1792 item, Trinket trinket) {
        TRINKETS.put(item, trinket);
    }

    /** What the item does worn; an item nobody registered does nothing. */
    public static Trinket getTrinket(class_1792 item) {
        return TRINKETS.getOrDefault(item, PLAIN);
    }
}
