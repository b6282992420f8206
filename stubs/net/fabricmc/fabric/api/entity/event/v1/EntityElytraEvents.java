// Stand-in for Fabric API's EntityElytraEvents, for running the mod here.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1309;

/** Elytra events; CUSTOM answers whether an entity may glide without an elytra (true if any listener says so). */
public final class EntityElytraEvents {
    public static final Event<Custom> CUSTOM = Event.create(listeners -> (entity, tickElytra) -> {
        for (Custom listener : listeners) {
            if (listener.useCustomElytra(entity, tickElytra)) {
                return true;
            }
        }
        return false;
    });

    private EntityElytraEvents() {
    }

    @FunctionalInterface
    public interface Custom {
        boolean useCustomElytra(class_1309 entity, boolean tickElytra);
    }
}
