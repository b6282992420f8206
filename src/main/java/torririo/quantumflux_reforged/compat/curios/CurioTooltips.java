package torririo.quantumflux_reforged.compat.curios;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.ModList;

/**
 * Extra tooltip decoration for Curios-equippable items (labels the "Accessory" slot).
 * Adds nothing when the Curios mod is not loaded.
 */
public final class CurioTooltips {
    /**
     * Read once when the class loads, so the result stays fixed for the rest of the session.
     */
    private static final boolean CURIOS_LOADED = ModList.get().isLoaded("curios");
    private CurioTooltips() {}

    public static void appendAccessorySlot(List<Component> tooltip) {
        if (!CURIOS_LOADED) return;
        // Adds exactly one line. Callers need no Curios check of their own, because the guard
        // above handles it.
        tooltip.add(Component.m_237115_("curios.tooltip.slot").m_130946_(" ").m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237115_("curios.identifier.accessory").m_130940_(ChatFormatting.YELLOW)));
    }
}
