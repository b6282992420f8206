/*
 * Tunes a portable link to a Flux Core's network and, while it is switched on, feeds that
 * network's energy into the player's items. Sneak-using the link on a core stores the core's
 * colour id on the stack as a data component. Each server-side inventory tick then runs
 * tickCharging, which resolves a link from the player and stack through FluxLinks. chargeAll walks
 * every inventory slot and hands each energy-holding item to chargeOne.
 */
package torririo.quantumflux_reforged.item;

import java.util.List;

import javax.annotation.Nonnull;

import torririo.quantumflux_reforged.block.FluxLayerBlock;
import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.energy.IQFEnergyStorage;
import torririo.quantumflux_reforged.energy.ItemEnergy;
import torririo.quantumflux_reforged.energy.flux.FluxCoreTiers;
import torririo.quantumflux_reforged.energy.flux.FluxLinks;
import torririo.quantumflux_reforged.energy.flux.NetworkKey;
import torririo.quantumflux_reforged.machine.fluxcore.FluxCoreBlock;
import torririo.quantumflux_reforged.machine.fluxcore.FluxCoreBlockEntity;
import torririo.quantumflux_reforged.machine.fluxcore.FluxCoreStructure;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

/** The synced, portable wireless link. */
public class FluxLinkItem extends class_1792 implements ToggleableItem {

    public FluxLinkItem(class_1792.class_1793 properties) {
        super(properties.method_7889(1));
    }

    @Override
    public String toggleKey() {
        return "flux_link";
    }

    @Override
    @Nonnull
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        return useToggle(level, player, hand);
    }

    /** Sneak-right-clicking a Flux Core (machine or formed structure) tunes this link to that network. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        // A missing or non-sneaking player returns the pass result, so the click goes on to normal
        // block handling.
        if (player == null || !player.method_5715()) return class_1269.field_5811;
        class_1937 level = context.method_8045();
        class_2680 clicked = level.method_8320(context.method_8037());
        // Only the core block itself, or a layer block whose FORMED property is true, counts; an
        // unformed layer is ignored.
        boolean corePart = clicked.method_26204() instanceof FluxCoreBlock
                || (clicked.method_26204() instanceof FluxLayerBlock
                && clicked.method_11654(FluxLayerBlock.FORMED));
        // The block entity at the clicked position is used first; otherwise the structure is
        // searched from the clicked layer, and that search may still yield null.
        FluxCoreBlockEntity core = !corePart ? null
                : level.method_8321(context.method_8037()) instanceof FluxCoreBlockEntity direct ? direct
                : FluxCoreStructure.findCore(level, context.method_8037());
        if (core == null) return class_1269.field_5811;
        // The colour is written and the message sent only on the server, while both sides return a
        // result picked from the side flag.
        if (!level.field_9236) {
            setColorId(context.method_8041(), core.getColorId());
            player.method_7353(class_2561.method_43469("message.quantumflux_reforged."
                    + "flux_link.tuned", NetworkKey.displayName(core.getColorId())), true);
        }
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slotId, boolean isSelected) {
        // Charging runs only on the server and only when the holder is a player.
        if (level.field_9236 || !(entity instanceof class_1657 player)) return;
        tickCharging(stack, player);
    }

    /** While the link is switched on, trickle Flux Energy out to every compatible item in the inventory. */
    public static void tickCharging(class_1799 stack, class_1657 player) {
        // This method is public and can be called from elsewhere, so it checks the side and the
        // toggle again.
        if (player.method_37908().field_9236 || !ToggleableItem.isActive(stack)) return;
        FluxLinks.Link link = FluxLinks.of(player, stack);
        // A null link means there is no usable network, so nothing is charged.
        if (link != null) chargeAll(player, link);
    }

    private static void chargeAll(class_1657 player, FluxLinks.Link link) {
        class_1263 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 target = inventory.method_5438(slot);
            if (target.method_7960()) continue;
            IQFEnergyStorage energy = ItemEnergy.find(inventory, slot);
            if (energy == null) continue;
            chargeOne(player, link, energy);
        }
    }

    private static void chargeOne(class_1657 player, FluxLinks.Link link, IQFEnergyStorage target) {
        // Output per item is gated by the linked core's tier.
        int coreTier = Math.max(1, FluxCoreTiers.tierOfRate(link.rate(player.method_37908())));
        long perItem = Math.min(link.rate(player.method_37908()),
                (long) QFConfig.FLUX_LINK_OUTPUT.get().intValue() * (long) Math.pow(10, coreTier - 1));
        // This is a simulated draw, clamped to int because receiveEnergy takes an int.
        int available = (int) Math.min(Integer.MAX_VALUE, FluxLinks.draw(player, link, perItem, true));
        int accepted = target.receiveEnergy(available, true);
        // For example, 1,000 accepted at 0.9 efficiency rounds to 900 delivered.
        int willSend = Math.round((float) (accepted * QFConfig.WIRELESS_RECEIVER_EFFICIENCY.get().doubleValue()));
        target.receiveEnergy(willSend, false);
        // The full accepted amount is drawn rather than willSend, so the efficiency loss comes out
        // of the network.
        FluxLinks.draw(player, link, accepted, false);
    }

    // --- Network colour (-1 = unset) ---

    public static int getColorId(class_1799 stack) {
        // A stack with no component reads as -1, meaning unset.
        return stack.method_57825(QFComponents.NETWORK_COLOR.get(), -1);
    }

    public static void setColorId(class_1799 stack, int colorId) {
        // A negative id removes the component, so a cleared link and a never-tuned link both read
        // -1.
        if (colorId < 0) stack.method_57381(QFComponents.NETWORK_COLOR.get());
        else stack.method_57379(QFComponents.NETWORK_COLOR.get(), colorId);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        appendToggleTooltip(stack, tooltip);
        // The network line is always added and shows the display name for the stored id, even when
        // it is -1.
        tooltip.add(class_2561.method_43469("tooltip.quantumflux_reforged.flux_link.network",
                NetworkKey.displayName(getColorId(stack))).method_27692(class_124.field_1063));
    }
}
