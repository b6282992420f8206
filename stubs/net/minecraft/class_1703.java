// Stand-in for Minecraft's ScreenHandler (intermediary class_1703), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * The server or client side of an open menu: its slots, the stack on the cursor and synced int
 * properties. Nothing is sent anywhere in the stand-in.
 */
public abstract class class_1703 { // screen/ScreenHandler
    public final class_2371<class_1735> field_7761 = class_2371.method_10211(); // slots
    private final List<class_3913> properties = new ArrayList<>();
    private final class_3917<?> field_17493; // type
    public final int field_7763; // syncId
    private final class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.field_17493 = type;
        this.field_7763 = syncId;
    }

    /** The menu's type; menus without one (the player's own) cannot say. */
    public class_3917<?> method_17358() { // getType
        if (field_17493 == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return field_17493;
    }

    /** Shift-click: moves the stack in the slot elsewhere, returns what was moved or EMPTY. */
    public abstract class_1799 method_7601(class_1657 player, int slot); // quickMove

    public abstract boolean method_7597(class_1657 player); // canUse

    protected class_1735 method_7621(class_1735 slot) { // addSlot
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); } // getSlot

    public class_1799 method_34255() { return cursorStack; } // getCursorStack

    protected void method_17360(class_3913 delegate) { properties.add(delegate); } // addProperties

    /** Sets a synced property by its index over all added delegates, in order. */
    public void method_7606(int id, int value) { // setProperty
        for (class_3913 delegate : properties) {
            if (id < delegate.method_17389()) {
                delegate.method_17391(id, value);
                return;
            }
            id -= delegate.method_17389();
        }
    }

    /** Slots are not clicked in the stand-in, so nothing is left on the cursor to give back. */
    public void method_7595(class_1657 player) { // onClosed
    }

    /**
     * Moves the stack into slots startIndex (inclusive) to endIndex (exclusive), scanning backwards
     * if fromLast: first onto matching stacks, then into the first empty slot that accepts it.
     * Shrinks the stack by what moved; true if anything moved.
     */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) { // insertItem
        boolean moved = false;
        if (stack.method_7946()) {
            for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
                class_1799 existing = slot.method_7677();
                if (existing.method_7960() || !class_1799.method_31577(stack, existing)) continue;
                int max = slot.method_7676(existing);
                int room = max - existing.method_7947();
                if (room <= 0) continue;
                int amount = Math.min(room, stack.method_7947());
                stack.method_7934(amount);
                existing.method_7933(amount);
                slot.method_7668();
                moved = true;
            }
        }
        for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
            class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
            if (slot.method_7681() || !slot.method_7680(stack)) continue;
            int amount = Math.min(stack.method_7947(), slot.method_7676(stack));
            slot.method_53512(stack.method_7971(amount));
            moved = true;
            break;
        }
        return moved;
    }
}
