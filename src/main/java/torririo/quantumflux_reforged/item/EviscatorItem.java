/*
 * Defines an energy tool and weapon that mines every block at one fixed speed and counts as the
 * correct tool for every block. When held in the main hand, it adds a flat attack-damage bonus and
 * a negative attack-speed modifier. Its ItemEnergyStorage is built on the stack's tag, with size
 * and charge rate from the config. Each server-side block break and each hit goes through
 * consumeEnergyOrHurtWielder, which takes a flat energy cost or, when the stored charge is short,
 * damages the user. The charge bar and tooltip use the same configured maximum energy.
 */
package torririo.quantumflux_reforged.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.energy.EnergyItemDisplay;
import torririo.quantumflux_reforged.energy.ItemEnergyStorage;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * The Eviscator — a high-power energy tool/weapon.
 *
 * <p>Every block break and every attack drains the same flat {@link #ENERGY_USED_PER_HIT} from the
 * tool's {@link ItemEnergyStorage}. If there isn't enough left, the wielder takes damage instead.
 */
public class EviscatorItem extends Item {

    /** Flat energy cost of one block break or one hit. */
    private static final int ENERGY_USED_PER_HIT = 100;
    /** Mining speed on every block. */
    private static final float DESTROY_SPEED = 32.0F;
    /** Weapon damage added on top of the base hand damage. */
    private static final float ATTACK_DAMAGE_BONUS = 24.0F;
    /** Negative → slow swing. */
    private static final float ATTACK_SPEED_BONUS = -2.6F;
    /**
     * Fixed identifiers make the modifiers built on each call to the attribute method identical.
     */
    private static final UUID ATTACK_DAMAGE_MODIFIER_ID = UUID.fromString("f5b7a4d6-3b3e-4a8a-9b4c-1f2e3d4c5b6a");
    private static final UUID ATTACK_SPEED_MODIFIER_ID = UUID.fromString("a1b2c3d4-e5f6-4a5b-8c9d-0e1f2a3b4c5d");

    public EviscatorItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // As with the storage size, the charge rate is read from the config each time the
        // capability is built, over the stack's own tag.
        CompoundTag tag = stack.m_41784_();
        return new ItemEnergyStorage(tag, QFConfig.EVISCERATOR_MAX_ENERGY.get(), QFConfig.EVISCERATOR_CHARGE_RATE
                .get());
    }

    /**
     * Drains the flat per-use cost, or — if the stored energy can't cover it — damages the wielder
     * instead.
     */
    private void consumeEnergyOrHurtWielder(ItemStack stack, LivingEntity wielder) {
        CompoundTag tag = stack.m_41783_();
        // The check reads the integer under the tag key Energy directly instead of asking the
        // capability, and a missing tag counts as zero. With 150 stored, a use takes 100 and
        // leaves 50; the next use finds 50 below 100 and hurts the wielder, leaving the 50
        // untouched.
        int stored = tag != null ? tag.m_128451_("Energy") : 0;
        if (stored >= ENERGY_USED_PER_HIT) {
            // The real extraction goes through the capability, so the stored value changes only
            // through ItemEnergyStorage.
            stack.getCapability(ForgeCapabilities.ENERGY).ifPresent(e -> e.extractEnergy(ENERGY_USED_PER_HIT, false));
            return;
        }
        // Tool can't power the use — hurt the wielder instead.
        wielder.m_6469_(wielder.m_269291_().m_269264_(), 2.0F);
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entityLiving) {
        // Breaking costs energy only behind this level check; the method returns true either way.
        if (!level.f_46443_) {
            consumeEnergyOrHurtWielder(stack, entityLiving);
        }
        return true;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Each hit costs the same flat amount as a block break, and it is the attacker who is hurt
        // when charge runs short.
        consumeEnergyOrHurtWielder(stack, attacker);
        return true;
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        // Every block state counts as correctly mined, so drops are never withheld because of tool
        // type.
        return true;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // The same speed is returned for every block state; the state argument is ignored.
        return DESTROY_SPEED;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return true;
    }

    @Override
    public int m_6473_() {
        return 10;
    }

    /**
     * Only these two enchantments can be applied at the enchanting table.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment == Enchantments.f_44987_ || enchantment == Enchantments.f_44985_;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Other slots fall back to the base Item modifiers. In the main hand, both values use
        // ADDITION on the attribute's base, so a base damage of 1.0 becomes 1.0 + 24.0 = 25.0.
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(ATTACK_DAMAGE_MODIFIER_ID, "Weapon modifier",
                    ATTACK_DAMAGE_BONUS, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(ATTACK_SPEED_MODIFIER_ID, "Weapon modifier",
                    ATTACK_SPEED_BONUS, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.m_7167_(slot);
    }

    // ---------------- charge bar ----------------

    @Override
    public boolean m_142522_(ItemStack stack) {
        return true;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // The bar is scaled against the configured maximum energy, the same value the storage is
        // built with.
        return EnergyItemDisplay.getBarWidth(stack, QFConfig.EVISCERATOR_MAX_ENERGY.get());
    }

    @Override
    public int m_142159_(ItemStack stack) {
        return 4177919;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Only the charge line is added; unlike the toggleable cells, this item has no toggle
        // line.
        EnergyItemDisplay.appendChargeTooltip(stack, tooltip, QFConfig.EVISCERATOR_MAX_ENERGY.get());
    }
}
