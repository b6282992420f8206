package torririo.quantumflux_reforged.item.staff;

import torririo.quantumflux_reforged.machine.QFMenu;
import torririo.quantumflux_reforged.menu.QuantumMenus;

import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_9129;

/**
 * The module bag's menu: {@value ModuleBagItem#SLOTS} module slots above the player inventory.
 * The slots take staff modules only, one per slot, and every change is written straight back
 * into the bag held in {@link #hand}. The menu stays usable while that bag is still in the hand.
 */
public class ModuleBagMenu extends QFMenu {
    private final class_1268 hand;
    private final class_1799 bag;
    private final class_1277 contents;

    /** Client side: the opening data holds the hand the bag is in. */
    public ModuleBagMenu(int syncId, class_1661 inventory, class_9129 buf) {
        this(syncId, inventory, buf.method_10818(class_1268.class));
    }

    public ModuleBagMenu(int syncId, class_1661 inventory, class_1268 hand) {
        super(QuantumMenus.MODULE_BAG.get(), syncId);
        this.hand = hand;
        this.bag = inventory.field_7546.method_5998(hand);
        this.contents = new class_1277(ModuleBagItem.getSlots(bag).toArray(new class_1799[0])) {
            @Override
            public void method_5431() {
                super.method_5431();
                // Every change is saved into the bag at once.
                ModuleBagItem.setContents(bag, this.field_5828);
            }
        };

        // Bag slots in one row, player inventory and hotbar below, hopper-style layout.
        for (int i = 0; i < ModuleBagItem.SLOTS; i++) {
            method_7621(new class_1735(contents, i, 17 + i * 18, 20) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return stack.method_7909() instanceof StaffModuleItem;
                }

                @Override
                public int method_7675() {
                    return 1;
                }
            });
        }
        addPlayerInventory(inventory, 51);
    }

    /** Shift-click moves modules between the bag and the player inventory. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return quickMove(index, ModuleBagItem.SLOTS);
    }

    /** Only while the opened bag is still in the hand it was opened from. */
    @Override
    public boolean method_7597(class_1657 player) {
        return player.method_5998(hand) == bag;
    }
}
