package torririo.quantumflux_reforged.energy.network;

import java.util.UUID;

/**
 * A provider or consumer endpoint that participates in a player's wireless
 * {@link EnergyNetwork}.
 */
public interface IEnergyNetworkProvider {

    /** The player UUID that owns this network. */
    UUID getOwner();

    /** The network channel this endpoint participates on. */
    default int getChannel() {
        // Channel 0 is the shared default, the same value QuibitCellItem.getChannel falls back to
        // when a stack has no channel stored.
        return 0;
    }

    /**
     * @return true if this endpoint can be requested to push energy into the network.
     */
    boolean canSend();

    /**
     * @return true if this endpoint accepts energy pulled from the network.
     */
    boolean canReceive();

    /**
     * Pull energy out of this endpoint for the network.
     *
     * @param amount   the maximum energy to extract.
     * @param simulate true to avoid modifying the endpoint.
     * @return the actual energy extracted.
     */
    int requestEnergy(int amount, boolean simulate);

    /**
     * Push energy into this endpoint from the network.
     *
     * @param amount   the maximum energy to add.
     * @param simulate true to avoid modifying the endpoint.
     * @return the actual energy accepted.
     */
    int receiveEnergy(int amount, boolean simulate);
}
