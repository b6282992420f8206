package torririo.quantumflux_reforged.client;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.energy.flux.NetworkColors;
import torririo.quantumflux_reforged.energy.flux.NetworkNode;
import torririo.quantumflux_reforged.item.BattlesuitArmorItem;
import torririo.quantumflux_reforged.item.FluxLinkItem;
import torririo.quantumflux_reforged.item.ToggleableItem;
import torririo.quantumflux_reforged.item.staff.ModuleBagScreen;
import torririo.quantumflux_reforged.machine.MachineBlockItem;
import torririo.quantumflux_reforged.machine.cluster.QuibitClusterScreen;
import torririo.quantumflux_reforged.machine.fluxcore.FluxCoreScreen;
import torririo.quantumflux_reforged.machine.storehouse.StorehouseScreen;
import torririo.quantumflux_reforged.machine.transmitter.WirelessTransmitterScreen;
import torririo.quantumflux_reforged.menu.QuantumMenus;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3929;
import net.minecraft.class_5253;
import net.minecraft.class_5272;
import net.minecraft.class_7923;

/**
 * Client registrations shared by the loaders: menu screens, item properties and colour tints.
 * Runs after the common registrations are flushed, since it reads registered menus and items.
 */
public final class ClientRegistration {

    private ClientRegistration() {}

    /** Binds every menu type to the screen it opens with. */
    public static void registerScreens() {
        class_3929.method_17542(QuantumMenus.QUIBIT_CLUSTER.get(), QuibitClusterScreen::new);
        class_3929.method_17542(QuantumMenus.WIRELESS_TRANSMITTER.get(), WirelessTransmitterScreen::new);
        class_3929.method_17542(QuantumMenus.STOREHOUSE.get(), StorehouseScreen::new);
        class_3929.method_17542(QuantumMenus.MODULE_BAG.get(), ModuleBagScreen::new);
        class_3929.method_17542(QuantumMenus.FLUX_CORE.get(), FluxCoreScreen::new);
    }

    /**
     * "active" (1 when on) for every toggleable item, and "tier" for every machine item. Item
     * properties are clamped to 0..1, so the tier level is given in tenths (basic 0.1 .. creative 0.6).
     */
    public static void registerItemProperties() {
        for (class_1792 item : class_7923.field_41178) {
            if (item instanceof ToggleableItem) {
                class_5272.method_27879(item, ToggleableItem.ACTIVE_PROPERTY,
                        (stack, world, entity, seed) -> ToggleableItem.isActive(stack) ? 1f : 0f);
            }
            if (item instanceof MachineBlockItem) {
                class_5272.method_27879(item, MachineBlockItem.TIER_PROPERTY,
                        (stack, world, entity, seed) -> MachineBlockItem.getTier(stack).level() / 10f);
            }
        }
    }

    /** Network blocks are tinted with their network colour; white while unset or out of a world. */
    public static int blockTint(class_2680 state, @Nullable class_1920 world, @Nullable class_2338 pos, int tintIndex) {
        if (world == null || pos == null) return -1;
        return world.method_8321(pos) instanceof NetworkNode node ? NetworkColors.rgb(node.getColorId()) : -1;
    }

    /** The blocks whose block entities are network nodes. */
    public static class_2248[] tintedBlocks() {
        return new class_2248[] {QuantumBlocks.WIRELESS_TRANSMITTER.getBlock(), QuantumBlocks.FLUX_CORE.getBlock()};
    }

    /**
     * Layer 0 of battlesuit pieces takes the piece's colour, layer 0 of a flux link its network
     * colour; other layers (the undyed overlay) stay white. Item tints are ARGB, so alpha is made full.
     */
    public static int itemTint(class_1799 stack, int tintIndex) {
        if (tintIndex != 0) return -1;
        if (stack.method_7909() instanceof BattlesuitArmorItem armor) {
            return class_5253.class_5254.method_57174(armor.getColor(stack));
        }
        if (stack.method_7909() instanceof FluxLinkItem) {
            return class_5253.class_5254.method_57174(NetworkColors.rgb(FluxLinkItem.getColorId(stack)));
        }
        return -1;
    }

    /** Every battlesuit piece and flux link. */
    public static class_1792[] tintedItems() {
        List<class_1792> items = new ArrayList<>();
        for (class_1792 item : class_7923.field_41178) {
            if (item instanceof BattlesuitArmorItem || item instanceof FluxLinkItem) items.add(item);
        }
        return items.toArray(new class_1792[0]);
    }
}
