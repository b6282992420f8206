package torririo.quantumflux_reforged.machine.transmitter;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.machine.QFMenu;
import torririo.quantumflux_reforged.menu.QuantumMenus;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3919;
import net.minecraft.class_9129;

/**
 * The wireless transmitter's menu. It has no slots; it shows what reached the transmitter's
 * network over the previous tick, its network's transfer rate and its colour channel (the
 * transmitter is a node with no cell of its own).
 */
public class WirelessTransmitterMenu extends QFMenu {
    private static final int VALUES = 3;

    @Nullable
    private final WirelessTransmitterBlockEntity blockEntity;

    /** Client side: the values arrive by sync. */
    public WirelessTransmitterMenu(int windowId, class_1661 playerInventory, class_9129 buf) {
        this(windowId, new class_3919(VALUES * 2), null);
    }

    /** Server side: the values are read live from the block entity. */
    public WirelessTransmitterMenu(int windowId, class_1661 playerInventory, WirelessTransmitterBlockEntity be) {
        this(windowId, splitValues(be::getReportedIn, be::getTransferRate, be::getColorId), be);
    }

    private WirelessTransmitterMenu(int windowId, class_3913 data,
                                    @Nullable WirelessTransmitterBlockEntity blockEntity) {
        super(QuantumMenus.WIRELESS_TRANSMITTER.get(), windowId);
        this.blockEntity = blockEntity;
        addValues(data);
    }

    public int getReportedIn() {
        return value(0);
    }

    public int getTransferRate() {
        return value(1);
    }

    /** The colour channel; -1 is uncoloured. */
    public int getColorId() {
        return value(2);
    }

    /** No slots, so nothing moves. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037;
    }

    /** The server checks that the transmitter still stands and the player is in reach. */
    @Override
    public boolean method_7597(class_1657 player) {
        return blockEntity == null || class_1263.method_49105(blockEntity, player);
    }
}
