// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (intermediary class_2622), for running the mod here.
package net.minecraft;

/** Sends a block entity's data to clients: its position, type and initial-chunk NBT. */
public class class_2622 implements class_2596<class_2602> { // network/packet/s2c/play/BlockEntityUpdateS2CPacket
    private final class_2487 nbt;

    /** Only the NBT is kept: there is no client here to apply it at the position. */
    public class_2622(class_2338 pos, class_2591<?> blockEntityType, class_2487 nbt) {
        this.nbt = nbt;
    }

    public static class_2622 method_38585(class_2586 blockEntity) { // create
        return new class_2622(blockEntity.method_11016(), blockEntity.method_11017(),
                blockEntity.method_16887(blockEntity.method_10997().method_30349()));
    }

    public class_2487 method_11290() { // getNbt
        return nbt;
    }
}
