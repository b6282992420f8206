package torririo.quantumflux_reforged.item;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.energy.network.EnergyNetwork;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * Portable wireless endpoint. Toggled on, it pushes charge into items in the wielder's inventory by
 * pulling from the wielder's wireless network on the cell's channel.
 *
 * <p>Each item's charge is first simulated against the network with
 * {@link EnergyNetwork#requestEnergy}; the item then receives the accepted amount scaled by the
 * configured receiver efficiency, and the network is debited the full accepted amount.
 */
public class QuibitCellItem extends Item implements ToggleableItem {

    public QuibitCellItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public String toggleKey() {
        return "quibit_cell";
    }

    @Nonnull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return useToggle(level, player, hand);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Server-only: drawing from the wireless network and walking the wearer's inventory is
        // server work; clients skip it (items tick client-side too).
        if (level.f_46443_ || !(entity instanceof Player player)) {
            return;
        }
        tickCharging(stack, player);
    }

    /**
     * Server-only: pulls charge from the wearer's wireless network into items in their inventory.
     */
    public static void tickCharging(ItemStack stack, Player player) {
        if (player.m_9236_().f_46443_ || !ToggleableItem.isActive(stack)) {
            return;
        }
        // The network used is always the holder's own, keyed by their UUID, and never the UUID of
        // whoever set the channel.
        UUID owner = player.m_20148_();
        int channel = getChannel(stack);
        // Lists are charged in this order, and each item draws from the network separately, so
        // items earlier in the order get first share.
        chargeAll(player.m_150109_().f_35974_, owner, channel);
        chargeAll(player.m_150109_().f_35975_, owner, channel);
        chargeAll(player.m_150109_().f_35976_, owner, channel);
    }

    private static void chargeAll(List<ItemStack> stacks, UUID owner, int channel) {
        for (ItemStack target : stacks) {
            // Only empty slots are skipped. Other toggle items in the inventory are charged too if
            // they expose energy.
            if (target.m_41619_()) {
                continue;
            }
            target.getCapability(ForgeCapabilities.ENERGY).ifPresent(cap -> chargeOne(cap, owner, channel));
        }
    }

    private static void chargeOne(IEnergyStorage target, UUID owner, int channel) {
        // The cell's gross draw per pass, set in the config.
        int netPower = QFConfig.QUIBIT_CELL_OUTPUT.get();
        // The offer is simulated, so it only finds out how much the network could supply, up to
        // netPower.
        int available = EnergyNetwork.requestEnergy(netPower, true, owner, channel);
        int accepted = target.receiveEnergy(available, true);  // how much this item will take
        // The item receives the accepted amount scaled by the receiver efficiency, while the
        // network is debited the full accepted amount.
        int willSend = Math.round((float) (accepted * QFConfig.WIRELESS_RECEIVER_EFFICIENCY.get()));
        target.receiveEnergy(willSend, false);
        EnergyNetwork.requestEnergy(accepted, false, owner, channel);
    }

    /**
     * The stored channel, or 0 when none is set.
     */
    public static int getChannel(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // Returns 0 when the stack has no tag or no "Channel" key.
        return tag != null && tag.m_128441_("Channel") ? tag.m_128451_("Channel") : 0;
    }

    public static void changeChannel(ItemStack stack, int delta) {
        // The result is clamped at 0, so stepping down from channel 0 stays on 0. A sum that
        // overflows to a negative number also becomes 0.
        stack.m_41784_().m_128405_("Channel", Math.max(0, getChannel(stack) + delta));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        appendToggleTooltip(stack, tooltip);
        // The channel is always shown, including the default 0.
        tooltip.add(Component.m_237110_("tooltip.quantumflux_reforged.quibit_cell.channel", getChannel(stack))
                .m_130940_(ChatFormatting.DARK_GRAY));
    }
}
