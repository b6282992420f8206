/*
 * Armor piece whose dyed-color component is recolored on the server to follow the wearer's flux
 * link: NetworkColors blends the link item's color id with the personal tint, or the personal tint
 * is used alone when unlinked. Installed ArmorModules drive method_7886 and the tooltip,
 * UpgradeableItem supplies the bar, and the elytra hooks defer to BattlesuitEvents.canGlide.
 */
package torririo.quantumflux_reforged.item;

import java.util.List;

import torririo.quantumflux_reforged.energy.flux.FluxLinks;
import torririo.quantumflux_reforged.energy.flux.GearTiers;
import torririo.quantumflux_reforged.energy.flux.NetworkColors;
import torririo.quantumflux_reforged.energy.flux.PersonalTints;
import torririo.quantumflux_reforged.energy.flux.upgrade.UpgradeableItem;
import torririo.quantumflux_reforged.item.armor.ArmorModule;
import torririo.quantumflux_reforged.item.armor.ArmorModules;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_6880;
import net.minecraft.class_9282;
import net.minecraft.class_9334;

/** Custom armor with per-instance leather dye and a tint derived from the bound network color. */
public class BattlesuitArmorItem extends class_1738 implements UpgradeableItem {
	public BattlesuitArmorItem(class_6880<class_1741> material, class_1738.class_8051 type, class_1792.class_1793 properties) {
		// Every new stack starts with the field_49644 component set to PersonalTints.DEFAULT, so
		// getColor has a value before the first inventory tick recolours it.
		super(material, type, properties.method_57349(class_9334.field_49644, new class_9282(PersonalTints.DEFAULT, false)));
	}

	public int getColor(class_1799 stack) {
		class_9282 dyed = stack.method_57824(class_9334.field_49644);
		// Only the low 24 bits are kept, e.g. 0xFF3366CC gives 0x3366CC. A stack without the
		// component reads as PersonalTints.DEFAULT.
		return dyed == null ? PersonalTints.DEFAULT : dyed.comp_2384() & 0xffffff;
	}

	@Override
	public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slot, boolean selected) {
		super.method_7888(stack, level, entity, slot, selected);
		// Runs only on the server, for players, when player.field_6012 is a multiple of 10, e.g.
		// 30 passes while 31 to 39 return early.
		if (level.field_9236 || !(entity instanceof class_1657 player) || player.field_6012 % 10 != 0) {
			return;
		}

		FluxLinks.Link link = FluxLinks.find(player);
		int personal = PersonalTints.of(this, false);
		int tint = link == null ? personal : NetworkColors.tint(FluxLinkItem.getColorId(link.stack()), personal);
		// Writing only when the tint changed leaves an unchanged stack as is.
		if (tint != getColor(stack)) {
			stack.method_57379(class_9334.field_49644,
				new class_9282(tint, false));
		}
	}

	@Override
	public boolean method_7886(class_1799 stack) {
		return !ArmorModules.list(stack).isEmpty();
	}

	@Override
	public boolean method_31567(class_1799 stack) {
		return UpgradeableItem.hasProgress(stack);
	}

	@Override
	public int method_31569(class_1799 stack) {
		return UpgradeableItem.barWidth(stack);
	}

	@Override
	public int method_31571(class_1799 stack) {
		return 4177919;
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
		// The percent matches BattlesuitEvents.absorbRatio, 0.15 plus 0.05 per tier: tier 2 gives
		// 0.25, shown as 25.
		tooltip.add(class_2561.method_43469("tooltip.quantumflux_reforged.battlesuit.tier",
				GearTiers.name(GearTiers.get(stack)), Math.round((0.15f + 0.05f * GearTiers.get(stack)) * 100f)
		).method_27692(class_124.field_1080));

		for (ArmorModule module : ArmorModules.list(stack)) {
			tooltip.add(class_2561.method_43470("+ ").method_10852(module.displayName()).method_27692(class_124.field_1075));
		}

		UpgradeableItem.appendTooltip(stack, tooltip);
	}

	/**
	 * Needs ELYTRA on this stack and canGlide, which checks the chest slot and power: on the
	 * server any link, on the client a linked network with stored energy above zero.
	 */
	public boolean canElytraFly(class_1799 stack, class_1309 entity) {
		return ArmorModules.has(stack, ArmorModule.ELYTRA) && BattlesuitEvents.canGlide(entity);
	}

	/**
	 * Returns true every tick; the elytra energy is drawn in BattlesuitEvents.tickChest.
	 */
	public boolean elytraFlightTick(class_1799 stack, class_1309 entity, int flightTicks) {
		return true;
	}
}
