package torririo.quantumflux_reforged.fabric.compat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.Trinket;
import dev.emi.trinkets.api.TrinketsApi;

import torririo.quantumflux_reforged.fabric.FabricPlatform;
import torririo.quantumflux_reforged.item.FluxLinkItem;
import torririo.quantumflux_reforged.item.MagnetItem;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.platform.AccessoryBridge;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3545;

/**
 * Trinkets accessory bridge: reports the stacks worn in the player's trinket slots and ticks worn
 * items. Only touched when Trinkets is loaded, so the Trinkets API is never loaded without it.
 */
public final class TrinketsCompat implements AccessoryBridge {
    private TrinketsCompat() {}

    /** Installs the bridge on the platform in place of the no-op one, and the worn magnet's and flux link's ticks. */
    public static void register(FabricPlatform platform) {
        platform.setAccessories(new TrinketsCompat());
        TrinketsApi.registerTrinket(QuantumItems.FLUX_LINK.get(), ticking(FluxLinkItem::tickCharging));
        TrinketsApi.registerTrinket(QuantumItems.MAGNET.get(), ticking(MagnetItem::tickPulling));
    }

    /** A trinket that runs the tick while a player wears it; other wearers are skipped, since the tick needs a player. */
    private static Trinket ticking(BiConsumer<class_1799, class_1657> tick) {
        return new Trinket() {
            @Override
            public void tick(class_1799 stack, SlotReference slot, class_1309 entity) {
                if (entity instanceof class_1657 player) tick.accept(stack, player);
            }
        };
    }

    @Override
    public List<class_1799> equipped(class_1657 player) {
        // A new list is built on each call. It holds only non-empty stacks and stays empty when
        // the player has no trinket component.
        List<class_1799> out = new ArrayList<>();
        TrinketsApi.getTrinketComponent(player).ifPresent(component -> {
            for (class_3545<SlotReference, class_1799> worn : component.getAllEquipped()) {
                if (!worn.method_15441().method_7960()) out.add(worn.method_15441());
            }
        });
        return out;
    }
}
