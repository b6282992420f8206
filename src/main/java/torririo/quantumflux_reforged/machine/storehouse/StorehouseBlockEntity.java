package torririo.quantumflux_reforged.machine.storehouse;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.block.entity.QuantumBlockEntity;
import torririo.quantumflux_reforged.inventory.QFInventory;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

/**
 * The storehouse's block entity: a plain item store of {@link #SIZE} slots, browsed through a
 * scrolling {@link StorehouseMenu}. Its contents are saved under "Inventory" (not sent to clients;
 * the menu syncs what is shown) and spill when the block is broken.
 */
public class StorehouseBlockEntity extends QuantumBlockEntity implements class_3908 {
    /** Rows of nine slots. */
    public static final int ROWS = 12;
    public static final int SIZE = ROWS * 9;

    private final QFInventory inventory = new QFInventory(SIZE);

    public StorehouseBlockEntity(class_2338 pos, class_2680 state) {
        super(QuantumBlocks.STOREHOUSE.getBlockEntityType(), pos, state);
        // Any change to the contents marks the entity changed so they are saved.
        inventory.method_5489(container -> method_5431());
    }

    public QFInventory getInventory() {
        return inventory;
    }

    @Nullable
    @Override
    public class_1263 getItemContainer(@Nullable class_2350 side) {
        return inventory;
    }

    @Override
    public class_2561 method_5476() {
        return method_11010().method_26204().method_9518();
    }

    @Nullable
    @Override
    public class_1703 createMenu(int windowId, class_1661 playerInventory, class_1657 player) {
        return new StorehouseMenu(windowId, playerInventory, this);
    }

    @Override
    protected void writeData(class_2487 tag, class_7225.class_7874 registries, boolean forClientUpdate) {
        if (!forClientUpdate) {
            tag.method_10566("Inventory", inventory.serializeNBT(registries));
        }
    }

    @Override
    protected void readData(class_2487 tag, class_7225.class_7874 registries, boolean forClientUpdate) {
        if (tag.method_10545("Inventory")) {
            inventory.deserializeNBT(registries, tag.method_10562("Inventory"));
        }
    }
}
