package torririo.quantumflux_reforged.energy.flux;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.class_2586;
import net.minecraft.class_2680;

/** A block entity that belongs to one flux network: its owner's network of its colour. */
public interface NetworkNode {

    /** Who placed it; null until assigned. */
    @Nullable
    UUID getOwnerUuid();

    /** Colour channel; {@code -1} is uncoloured. */
    int getColorId();

    void setColorId(int colorId);

    /** The network this node serves; null while it has no owner or no colour. */
    @Nullable
    default NetworkKey getNetworkKey() {
        UUID owner = getOwnerUuid();
        return owner == null || getColorId() < 0 ? null : new NetworkKey(owner, getColorId());
    }

    /**
     * Called after a node's colour really changed, on load and on client sync. Networks are looked
     * up from the nodes' current keys on every use, so nothing is cached to drop. On the client the
     * block is redrawn (flag 8) so its tint follows the new colour.
     */
    static void colorChanged(NetworkNode node) {
        if (node instanceof class_2586 blockEntity && blockEntity.method_10997() != null
                && blockEntity.method_10997().field_9236) {
            class_2680 state = blockEntity.method_11010();
            blockEntity.method_10997().method_8413(blockEntity.method_11016(), state, state, 8);
        }
    }
}
