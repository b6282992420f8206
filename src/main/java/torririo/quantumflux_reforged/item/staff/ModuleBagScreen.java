package torririo.quantumflux_reforged.item.staff;

import torririo.quantumflux_reforged.client.QFScreen;

import net.minecraft.class_1661;
import net.minecraft.class_2561;

/** The module bag's screen: its module slots in one row above the player inventory. */
public class ModuleBagScreen extends QFScreen<ModuleBagMenu> {

    public ModuleBagScreen(ModuleBagMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title, 176, 133);
    }
}
