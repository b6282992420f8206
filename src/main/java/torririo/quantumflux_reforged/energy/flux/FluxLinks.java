package torririo.quantumflux_reforged.energy.flux;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.item.FluxLinkItem;
import torririo.quantumflux_reforged.item.FluxRegulatorItem;
import torririo.quantumflux_reforged.network.FluxHudPacket;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * A player's way into their flux network: a tuned {@link FluxLinkItem} anywhere in the inventory or
 * among the accessories. Everything the player's gear spends is drawn through here, discounted by
 * the player's best {@link FluxRegulatorItem}.
 */
public final class FluxLinks {

    private FluxLinks() {}

    /** A tuned link stack and the network it reaches (its holder's network of its colour). */
    public record Link(class_1799 stack, NetworkKey key) {
        /** Energy per tick the linked network moves. */
        public long rate(class_1937 level) {
            return FluxNetworks.rate(level, key);
        }
    }

    /**
     * The first tuned link in the player's inventory (main, armour, offhand), then accessories;
     * null when there is none. A link is found whether or not it is switched on.
     */
    @Nullable
    public static Link find(class_1657 player) {
        class_1263 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            Link link = of(player, inventory.method_5438(slot));
            if (link != null) return link;
        }
        for (class_1799 stack : Services.PLATFORM.accessories().equipped(player)) {
            Link link = of(player, stack);
            if (link != null) return link;
        }
        return null;
    }

    /** The link this stack gives the player; null unless it is a flux link tuned to a colour. */
    @Nullable
    public static Link of(class_1657 player, class_1799 linkStack) {
        if (!(linkStack.method_7909() instanceof FluxLinkItem)) return null;
        int colorId = FluxLinkItem.getColorId(linkStack);
        return colorId < 0 ? null : new Link(linkStack, new NetworkKey(player.method_5667(), colorId));
    }

    /**
     * Draws {@code amount} for the player through the link and returns how much of it was covered.
     * The network pays the amount less the regulator discount, rounded up; a network that cannot
     * pay it all covers the share it paid for.
     */
    public static long draw(class_1657 player, @Nullable Link link, long amount, boolean simulate) {
        if (link == null || amount <= 0) return 0;
        // The discount is whole percent (as the tooltip shows); rounding drops the float's error,
        // which would otherwise make 5% off 1000 cost 951.
        double share = 1.0 - Math.round(FluxRegulatorItem.reduction(player) * 100.0F) / 100.0;
        long cost = (long) Math.ceil(amount * share);
        long paid = FluxNetworks.extract(player.method_37908(), link.key(), cost, simulate);
        return paid >= cost ? amount : (long) Math.floor(paid / share);
    }

    /** Draws through the player's link, as {@link #find} gives it. */
    public static long draw(class_1657 player, long amount, boolean simulate) {
        return draw(player, find(player), amount, simulate);
    }

    /** Draws {@code amount} only when the network covers all of it; whether it was paid. */
    public static boolean drawInFull(class_1657 player, @Nullable Link link, long amount) {
        return draw(player, link, amount, true) >= amount && draw(player, link, amount, false) >= amount;
    }

    /** Whether the player's network could cover {@code amount} right now. */
    public static boolean canDraw(class_1657 player, long amount) {
        return draw(player, amount, true) >= amount;
    }

    /** The figures of the network the link reaches, as the HUD and the flux command show them. */
    public static FluxHudPacket status(class_1657 player, @Nullable Link link) {
        if (link == null) return FluxHudPacket.NONE;
        class_1937 level = player.method_37908();
        return new FluxHudPacket(true, FluxNetworks.stored(level, link.key()),
                FluxNetworks.capacity(level, link.key()), FluxNetworks.lastIn(level, link.key()),
                FluxNetworks.lastOut(level, link.key()));
    }
}
