package torririo.quantumflux_reforged.item.staff;

import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

/** The module bag's screen: its module slots in one row above the player inventory. */
public class ModuleBagScreen extends class_465<ModuleBagMenu> {

    public ModuleBagScreen(ModuleBagMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        this.field_2792 = 176;
        this.field_2779 = 133;
    }

    @Override
    protected void method_2389(class_332 g, float partialTick, int mouseX, int mouseY) {
        int x = this.field_2776, y = this.field_2800;
        g.method_25294(x, y, x + this.field_2792, y + this.field_2779, 0xFFC6C6C6);
        for (class_1735 slot : this.field_2797.field_7761) {
            g.method_25294(x + slot.field_7873 - 1, y + slot.field_7872 - 1,
                    x + slot.field_7873 + 17, y + slot.field_7872 + 17, 0xFF8B8B8B);
        }
    }
}
