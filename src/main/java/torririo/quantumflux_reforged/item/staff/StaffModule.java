package torririo.quantumflux_reforged.item.staff;

import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.class_2561;

/** The modules a Quantum Staff can run. INFUSER, LASER, EXCAVATE, BORE and TIME work while the
 *  use is held; WRENCH acts on a click. */
public enum StaffModule {
    EXCAVATE,
    BORE,
    LASER,
    WRENCH,
    INFUSER,
    TIME;

    private final String id = name().toLowerCase(Locale.ROOT);

    /** The key stored in the staff's selected-module component, e.g. "excavate". */
    public String id() {
        return id;
    }

    /** The module with this id, or null for null or an unknown id. */
    @Nullable
    public static StaffModule byId(@Nullable String id) {
        for (StaffModule module : values()) {
            if (module.id.equals(id)) return module;
        }
        return null;
    }

    public class_2561 displayName() {
        return class_2561.method_43471("staff_module.quantumflux_reforged." + id);
    }
}
