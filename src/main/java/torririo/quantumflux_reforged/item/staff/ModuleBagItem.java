/*
 * A single-stack bag whose contents live in a container data component on the bag stack itself.
 * Using it on the server opens a menu tied to the hand it was used from, and the hand is also
 * written to the menu's extra data. The static helpers read that component in two forms: a compact
 * list of non-empty stacks, used for the tooltip, or a list exactly SLOTS long padded with empty
 * stacks. setContents writes a list back and removes the component when every entry is empty.
 */
package torririo.quantumflux_reforged.item.staff;

import java.util.ArrayList;
import java.util.List;

import torririo.quantumflux_reforged.item.QFComponents;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_9288;

/** The module bag — carries up to {@value #SLOTS} modules, opened on use. */
public class ModuleBagItem extends class_1792 {
    public static final int SLOTS = 8;
    private static final String ITEMS = "Items";

    public ModuleBagItem(class_1792.class_1793 properties) {
        // Stack size is forced to 1, so each bag stack carries its own contents component.
        super(properties.method_7889(1));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Only the server opens the menu; the client returns the side-dependent result without
        // opening anything itself.
        if (!level.field_9236 && player instanceof class_3222 serverPlayer) {
            // The hand is written to the menu's extra data so the client can find the bag
            Services.PLATFORM.openExtendedMenu(serverPlayer, new class_3908() {
                @Override
                public class_2561 method_5476() {
                    // The menu title is the bag's display name, so a renamed bag shows its custom
                    // name.
                    return stack.method_7964();
                }

                @Override
                public class_1703 createMenu(int windowId, class_1661 inventory, class_1657 menuPlayer) {
                    return new ModuleBagMenu(windowId, inventory, hand);
                }
            }, buf -> buf.method_10817(hand));
        }
        return class_1271.method_29237(stack, level.field_9236);
    }

    /** The bag's non-empty slots as a list. */
    public static List<class_1799> getContents(class_1799 bag) {
        List<class_1799> contents = new ArrayList<>();
        bag.method_57825(QFComponents.MODULE_BAG.get(), class_9288.field_49334)
                .method_59714().forEach(contents::add);
        return contents;
    }

    /** Store a list in the bag's slots; an all-empty list clears the component. */
    public static void setContents(class_1799 bag, List<class_1799> slots) {
        // An all-empty list, including an empty one, removes the component instead of storing
        // empty slots, so an emptied bag carries no contents data at all.
        if (slots.stream().allMatch(class_1799::method_7960)) {
            bag.method_57381(QFComponents.MODULE_BAG.get());
        } else {
            bag.method_57379(QFComponents.MODULE_BAG.get(), class_9288.method_57493(slots));
        }
    }

    /** Read the bag's contents as a fixed list of slots. */
    public static List<class_1799> getSlots(class_1799 bag) {
        // Starts as SLOTS empty stacks and the stored contents are copied over them, so a bag with
        // no component yields eight empty stacks.
        class_2371<class_1799> slots = class_2371.method_10213(SLOTS, class_1799.field_8037);
        bag.method_57825(QFComponents.MODULE_BAG.get(), class_9288.field_49334)
                .method_57492(slots);
        return slots;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43471("tooltip.quantumflux_reforged.module_bag.hint")
                .method_27692(class_124.field_1080));
        for (class_1799 inside : getContents(stack)) {
            // Each carried item gets its own line, its name indented by a leading space.
            tooltip.add(class_2561.method_43470(" ").method_10852(inside.method_7964()).method_27692(class_124.field_1063));
        }
    }
}
