/*
 * Builds the two armor materials used by the mod's armor items. Each one is made from a name, a
 * durability multiplier, an enchantability, four per-slot protection values and a
 * repair-ingredient supplier. The constructor collects the slot values into an EnumMap and picks
 * render layers from the name. It then wraps the resulting class_1741 in a class_6880, which
 * holder() returns unchanged. properties(type) is separate: each call builds fresh item properties
 * from the slot and the stored multiplier.
 */
package torririo.quantumflux_reforged.item;

import java.util.EnumMap;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_156;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1856;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_6880;

/**
 * Armor material definitions for the Quantum armor line. Each material wraps a
 * directly held armor material plus the durability multiplier used to build
 * the item properties for every armor slot.
 */
public final class QuantumArmorMaterial {

    /**
     * Multiplier 45, enchantability 30, protection boots 3, leggings 9, chest 7, helmet 3. The
     * constructor passes the repair lambda on without calling it, so TITANIUM_INGOT.get() does not
     * run while this constant is built.
     */
    public static final QuantumArmorMaterial TITANIUM = new QuantumArmorMaterial("titanium",
            45, 30, 3, 9, 7, 3,
            () -> class_1856.method_8091(QuantumItems.TITANIUM_INGOT.get()));

    /**
     * Multiplier 33, enchantability 50, protection boots 3, leggings 8, chest 6, helmet 3.
     */
    public static final QuantumArmorMaterial BATTLESUIT = new QuantumArmorMaterial("battlesuit",
            33, 50, 3, 8, 6, 3,
            () -> class_1856.method_8091(QuantumItems.BATTLESUIT_PLATE.get()));

    private final int durabilityMultiplier;
    /**
     * Built once in the constructor and shared by every armor item of this material through
     * holder().
     */
    private final class_6880<class_1741> holder;

    private QuantumArmorMaterial(String name, int durabilityMultiplier, int enchantability,
                                 int bootsP, int leggingsP, int chestP, int helmetP,
                                 Supplier<class_1856> repairIngredient) {
        this.durabilityMultiplier = durabilityMultiplier;
        EnumMap<class_1738.class_8051, Integer> protection = class_156.method_654(new EnumMap<>(class_1738.class_8051.class), map -> {
            map.put(class_1738.class_8051.field_41937, bootsP);
            map.put(class_1738.class_8051.field_41936, leggingsP);
            map.put(class_1738.class_8051.field_41935, chestP);
            map.put(class_1738.class_8051.field_41934, helmetP);
            // The fifth slot constant always gets 0 protection, whatever the arguments.
            map.put(class_1738.class_8051.field_48838, 0);
        });
        class_2960 assetId = class_2960.method_60655("quantumflux_reforged", name);
        // Only the exact name "battlesuit" gets the two-layer list. Any other name, including that
        // of a newly added material, gets a single layer built from assetId alone.
        List<class_1741.class_9196> layers = name.equals("battlesuit")
                // Dyeable base layer plus an undyed overlay layer.
                ? List.of(new class_1741.class_9196(assetId, "", true),
                          new class_1741.class_9196(assetId, "_overlay", false))
                : List.of(new class_1741.class_9196(assetId));
        this.holder = class_6880.method_40223(new class_1741(protection, enchantability,
                class_3417.field_14862, repairIngredient, layers, 0.0F, 0.0F));
    }

    public class_6880<class_1741> holder() {
        return holder;
    }

    public class_1792.class_1793 properties(class_1738.class_8051 type) {
        return new class_1792.class_1793().method_7895(type.method_56690(durabilityMultiplier));
    }
}
