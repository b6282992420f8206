package torririo.quantumflux_reforged.machine.pedestal;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.block.entity.QuantumBlockEntity;
import torririo.quantumflux_reforged.inventory.QFInventory;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * The pedestal's block entity: it holds one item on display. The item is saved and also sent to
 * clients (for the renderer), and it drops when the pedestal is broken.
 */
public class PedestalBlockEntity extends QuantumBlockEntity {

    private final QFInventory inventory = new QFInventory(1);

    public PedestalBlockEntity(class_2338 pos, class_2680 state) {
        super(QuantumBlocks.PEDESTAL.getBlockEntityType(), pos, state);
        // Any change is saved and sent to clients.
        inventory.method_5489(container -> sendUpdate());
    }

    /** The displayed item, or the empty stack. */
    public class_1799 getItem() {
        return inventory.getStackInSlot(0);
    }

    public void setItem(class_1799 stack) {
        inventory.method_5447(0, stack);
    }

    @Nullable
    @Override
    public class_1263 getItemContainer(@Nullable class_2350 side) {
        return inventory;
    }

    @Override
    protected void writeData(class_2487 tag, class_7225.class_7874 registries, boolean forClientUpdate) {
        // Written for client updates too, so the renderer sees the item.
        tag.method_10566("Inventory", inventory.serializeNBT(registries));
    }

    @Override
    protected void readData(class_2487 tag, class_7225.class_7874 registries, boolean forClientUpdate) {
        if (tag.method_10545("Inventory")) {
            inventory.deserializeNBT(registries, tag.method_10562("Inventory"));
        }
    }
}
