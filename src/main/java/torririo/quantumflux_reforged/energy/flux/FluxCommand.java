package torririo.quantumflux_reforged.energy.flux;

import com.mojang.brigadier.CommandDispatcher;

import torririo.quantumflux_reforged.network.FluxHudPacket;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * The flux command tree: {@code /flux} reports the caller's linked network, with the same figures
 * the HUD packet carries (colour, stored, capacity, in and out per tick).
 */
public final class FluxCommand {

    private FluxCommand() {}

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("flux").executes(context -> report(context.getSource())));
    }

    /** 1 when a network was reported; 0 for a caller that is no player or has no tuned link. */
    private static int report(class_2168 source) {
        class_3222 player = source.method_44023();
        if (player == null) {
            source.method_9213(class_2561.method_43471("command.quantumflux_reforged.flux.players_only"));
            return 0;
        }
        FluxLinks.Link link = FluxLinks.find(player);
        if (link == null) {
            source.method_9213(class_2561.method_43471("command.quantumflux_reforged.flux.unlinked"));
            return 0;
        }
        FluxHudPacket status = FluxLinks.status(player, link);
        source.method_9226(() -> class_2561.method_43469("command.quantumflux_reforged.flux.status",
                NetworkKey.displayName(link.key().colorId()), FluxText.compact(status.stored()),
                FluxText.compact(status.capacity()), FluxText.compact(status.in()),
                FluxText.compact(status.out())), false);
        return 1;
    }
}
