// Stand-in for the Trinkets mod's own start-up, for running the mod here.
package dev.emi.trinkets;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketsApi;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3545;

/** Ticks each trinket a player wears, once per server tick, as Trinkets does from its wearer's tick. */
public final class TrinketsMod implements ModInitializer {
    @Override
    public void onInitialize() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                TrinketsApi.getTrinketComponent(player).ifPresent(component -> {
                    for (class_3545<SlotReference, class_1799> worn : component.getAllEquipped()) {
                        TrinketsApi.getTrinket(worn.method_15441().method_7909()).tick(worn.method_15441(), worn.method_15442(), player);
                    }
                });
            }
        });
    }
}
