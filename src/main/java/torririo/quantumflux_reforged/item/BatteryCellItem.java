/*
 * Defines an item that carries its own energy store and, when toggled on, drains that store into
 * other energy-capable items the holding player carries. Its capability is an ItemEnergyStorage
 * built on the stack's tag, with capacity and transfer rate taken from the config. The toggle and
 * toggle-tooltip behaviour come from ToggleableItem. Each server tick, tickDistributing walks
 * three inventory lists and moves charge one target at a time through chargeOne, so items reached
 * earlier get first claim on the charge.
 */
package torririo.quantumflux_reforged.item;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.energy.EnergyItemDisplay;
import torririo.quantumflux_reforged.energy.ItemEnergyStorage;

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
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * Portable energy reserve. Toggled on, it pushes charge into every energy-capable item in the
 * wielder's inventory. The entire-inventory <b>tick scan is server-side only</b> (items tick
 * client-side too; scanning there wastes CPU) — only the cheap toggle/capability paths run clientside.
 */
public class BatteryCellItem extends Item implements ToggleableItem {

    public BatteryCellItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public String toggleKey() {
        return "energy_cell";
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // The storage is built over the tag obtained from the stack itself, and the nbt argument
        // is not used; capacity and max transfer are read from the config each time a capability
        // is built.
        CompoundTag tag = stack.m_41784_();
        return new ItemEnergyStorage(tag, QFConfig.BATTERY_CELL_CAPACITY.get(), QFConfig.BATTERY_CELL_MAX_TRANSFER.get());
    }

    @Nonnull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Use is handed entirely to ToggleableItem.useToggle.
        return useToggle(level, player, hand);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Server-only: the charging scan iterates the player's whole inventory; items tick
        // client-side too, so scanning there would be wasted work.
        if (level.f_46443_ || !(entity instanceof Player player)) {
            return;
        }
        tickDistributing(stack, player);
    }

    /**
     * Server-only: pushes this cell's charge into every energy-capable item in the wielder's inventory.
     */
    public static void tickDistributing(ItemStack stack, Player player) {
        // Repeats the level check so any caller of this public method gets the same guard, and
        // does nothing while the cell is switched off.
        if (player.m_9236_().f_46443_ || !ToggleableItem.isActive(stack)) {
            return;
        }
        // If the stack exposes no energy capability, nothing happens; otherwise one source store
        // is shared across all three list passes, and once it is drained each later chargeOne
        // returns early.
        stack.getCapability(ForgeCapabilities.ENERGY).ifPresent(source -> {
            chargeAll(source, stack, player.m_150109_().f_35974_);
            chargeAll(source, stack, player.m_150109_().f_35975_);
            chargeAll(source, stack, player.m_150109_().f_35976_);
        });
    }

    private static void chargeAll(IEnergyStorage source, ItemStack self, List<ItemStack> stacks) {
        for (ItemStack target : stacks) {
            // Empty stacks are skipped, and so is the cell's own stack (compared by identity),
            // which keeps it from feeding its own storage.
            if (target.m_41619_() || target == self) {
                continue;
            }
            target.getCapability(ForgeCapabilities.ENERGY).ifPresent(cap -> chargeOne(source, cap));
        }
    }

    private static void chargeOne(IEnergyStorage source, IEnergyStorage target) {
        // Asking for Integer.MAX_VALUE in simulation yields whatever the source will give in one
        // go. For example, if the source offers 800 and the target accepts only 300, then
        // available is 800, accepted is 300, and exactly 300 is then extracted for real.
        int available = source.extractEnergy(Integer.MAX_VALUE, true);
        if (available <= 0) {
            return;
        }
        int accepted = target.receiveEnergy(available, true);
        if (accepted <= 0) {
            return;
        }
        // The real receive is given what was actually extracted rather than accepted, so the
        // target is never credited energy the source did not release.
        int sent = source.extractEnergy(accepted, false);
        target.receiveEnergy(sent, false);
    }

    // ---------------- charge bar ----------------

    @Override
    public boolean m_142522_(ItemStack stack) {
        return true;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // The bar is scaled against the same configured capacity the storage is built with.
        return EnergyItemDisplay.getBarWidth(stack, QFConfig.BATTERY_CELL_CAPACITY.get());
    }

    @Override
    public int m_142159_(ItemStack stack) {
        return 4177919;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The charge line is added before the toggle-state line.
        EnergyItemDisplay.appendChargeTooltip(stack, tooltip, QFConfig.BATTERY_CELL_CAPACITY.get());
        appendToggleTooltip(stack, tooltip);
    }
}
