// Stand-in for Minecraft's PlayerScreenHandler (intermediary class_1723), for running the mod here.
package net.minecraft;

/**
 * The menu a player always has open: slots over the armor (head first), the main inventory, the
 * hotbar and the offhand. The 2x2 crafting grid is left out.
 */
public class class_1723 extends class_1703 { // screen/PlayerScreenHandler
    public class_1723(class_1661 inventory, boolean onServer, class_1657 owner) {
        super(null, 0);
        for (int i = 0; i < 4; i++) method_7621(new class_1735(inventory, 39 - i, 8, 8 + i * 18));
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) method_7621(new class_1735(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
        }
        for (int col = 0; col < 9; col++) method_7621(new class_1735(inventory, col, 8 + col * 18, 142));
        method_7621(new class_1735(inventory, 40, 77, 62));
    }

    @Override
    public boolean method_7597(class_1657 player) { return true; } // canUse

    /** Shift-click between the hotbar and the rest of the main inventory. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) { // quickMove
        class_1735 slot = method_7611(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        boolean moved = index >= 4 && index < 31 ? method_7616(stack, 31, 40, false)
                : index >= 31 && index < 40 ? method_7616(stack, 4, 31, false)
                : method_7616(stack, 4, 40, false);
        if (!moved) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_53512(class_1799.field_8037);
        else slot.method_7668();
        return original;
    }
}
