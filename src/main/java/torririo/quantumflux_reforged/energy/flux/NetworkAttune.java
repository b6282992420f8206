package torririo.quantumflux_reforged.energy.flux;

import net.minecraft.class_1657;

/** Tunes newly placed nodes to their placer's network. */
public final class NetworkAttune {

    private NetworkAttune() {}

    /**
     * Server only. A node placed by a player takes the colour of the player's flux link; a player
     * without a tuned link leaves it uncoloured.
     */
    public static void onPlaced(NetworkNode node, class_1657 player) {
        FluxLinks.Link link = FluxLinks.find(player);
        if (link != null) node.setColorId(link.key().colorId());
    }
}
