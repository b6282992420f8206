package torririo.quantumflux_reforged.item.staff;

import net.minecraft.class_1792;

/** A staff module item, bound to one {@link StaffModule}. Held in the inventory or a module bag,
 *  it makes that module available to the holder's staff. */
public class StaffModuleItem extends class_1792 {
    private final StaffModule module;

    public StaffModuleItem(class_1792.class_1793 properties, StaffModule module) {
        super(properties);
        this.module = module;
    }

    public StaffModule module() {
        return module;
    }
}
