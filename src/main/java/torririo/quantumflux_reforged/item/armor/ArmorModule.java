package torririo.quantumflux_reforged.item.armor;

import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.class_1304;
import net.minecraft.class_2561;

/**
 * The battlesuit armor modules. Each fits one armor slot (EFFICIENCY fits every piece) and
 * has a base energy cost, drawn per tick while its effect runs (NEGATE_FALL per fall caught,
 * AUTO_FEED per meal). FLIGHT and ELYTRA conflict: a chestplate carries one or the other.
 */
public enum ArmorModule {
    EFFICIENCY(null, 0),
    NIGHT_VISION(class_1304.field_6169, 2),
    AIR_AFFINITY(class_1304.field_6169, 0),
    AUTO_FEED(class_1304.field_6169, 100),
    FLIGHT(class_1304.field_6174, 10),
    STRENGTH(class_1304.field_6174, 5),
    ELYTRA(class_1304.field_6174, 5),
    SPRINT_SPEED(class_1304.field_6172, 3),
    JUMP_HEIGHT(class_1304.field_6172, 2),
    SILENT(class_1304.field_6166, 1),
    BUOYANT(class_1304.field_6166, 2),
    NEGATE_FALL(class_1304.field_6166, 50);

    @Nullable
    private final class_1304 slot;
    private final int cost;
    private final String id;

    ArmorModule(@Nullable class_1304 slot, int cost) {
        this.slot = slot;
        this.cost = cost;
        // The id is the constant's name in lower case, e.g. "night_vision".
        this.id = name().toLowerCase(Locale.ROOT);
    }

    /** The key stored in the installed-modules component. */
    public String id() {
        return id;
    }

    /** The module with this id, or null for an unknown one. */
    @Nullable
    public static ArmorModule byId(String id) {
        for (ArmorModule module : values()) {
            if (module.id.equals(id)) return module;
        }
        return null;
    }

    /** The slot this module fits, or null when it fits every piece. */
    @Nullable
    public class_1304 slot() {
        return slot;
    }

    public boolean fits(class_1304 slot) {
        return this.slot == null || this.slot == slot;
    }

    /** Whether the two modules cannot share a piece; symmetric. */
    public boolean conflictsWith(ArmorModule other) {
        return (this == FLIGHT && other == ELYTRA) || (this == ELYTRA && other == FLIGHT);
    }

    /** Base energy cost, before the efficiency discount. */
    public int cost() {
        return cost;
    }

    public class_2561 displayName() {
        return class_2561.method_43471("armor_module.quantumflux_reforged." + id);
    }
}
