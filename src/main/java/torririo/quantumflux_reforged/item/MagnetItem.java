package torririo.quantumflux_reforged.item;

import java.util.List;

import javax.annotation.Nonnull;

import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.energy.flux.FluxLinks;
import torririo.quantumflux_reforged.energy.flux.GearTiers;
import torririo.quantumflux_reforged.energy.flux.upgrade.UpgradeableItem;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * A Flux-powered magnet. When toggled on, items and experience orbs within range of the player are pulled in.
 * Anything picked up goes directly to the player's inventory.
 * <p>
 * Range is a configuration option that grows with the gear tier; a flat amount of energy is drawn every tick.
 */
public class MagnetItem extends class_1792 implements ToggleableItem, UpgradeableItem {

  public MagnetItem(class_1792.class_1793 properties) {
    super(properties.method_7889(1));
  }

  @Override
  public String toggleKey() {
    return "magnet";
  }

  @Override
  @Nonnull
  public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
    return useToggle(level, player, hand);
  }

  @Override
  public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slotId, boolean isSelected) {
    if (level.field_9236 || !(entity instanceof class_1657 player)) return;
    tickPulling(stack, player);
  }

  /** Pulls nearby items and orbs to the player while the magnet is switched on and powered. */
  public static void tickPulling(class_1799 stack, class_1657 player) {
    class_1937 level = player.method_37908();
    if (level.field_9236 || !ToggleableItem.isActive(stack)) return;

    // The full cost must come through each tick, even with nothing in range. Otherwise nothing is
    // pulled and nothing is drawn.
    if (!FluxLinks.drawInFull(player, FluxLinks.find(player), QFConfig.MAGNET_COST.get().intValue())) return;

    double range = range(stack);
    // Grows the player's box by range on every axis, so the area is a cuboid rather than a sphere.
    class_238 box = player.method_5829().method_1014(range);

    List<class_1542> items = level.method_18467(class_1542.class, box);
    for (class_1542 itemEntity : items) {
      class_1799 toGet = itemEntity.method_6983();
      if (toGet.method_7960()) continue;
      int originalCount = toGet.method_7947();
      // The insert shrinks toGet in place. What was taken is the count before minus the count
      // after.
      player.method_31548().method_7394(toGet);
      int taken = originalCount - toGet.method_7947();
      if (taken > 0) {
        player.method_6103(itemEntity, taken);
        // A fully taken stack removes the entity. A partial take writes the remainder back so the
        // ground item shows the new count.
        if (toGet.method_7960()) {
          itemEntity.method_31472();
        } else {
          itemEntity.method_6979(toGet);
        }
        level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_15197, class_3419.field_15248, 0.15f,
            (float) (1.0 + (level.field_9229.method_43058() - level.field_9229.method_43058()) * 0.35));
      }
    }

    List<class_1303> orbs = level.method_18467(class_1303.class, box);
    for (class_1303 orb : orbs) {
      // Skips orbs already removed earlier in the same tick.
      if (orb.method_31481()) continue;
      // A merged orb counts once per orb merged into it.
      int xp = orb.method_5919() * orb.field_27009;
      // The orb's experience goes straight to the player and the orb is discarded, with no pickup
      // delay.
      player.method_7255(xp);
      orb.method_31472();
      level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
          class_3417.field_14627, class_3419.field_15248, 0.1f,
          (float) (0.5 + (level.field_9229.method_43058() - level.field_9229.method_43058()) * 0.35));
    }
  }

  public static double range(class_1799 stack) {
    // Tier 1 gets the base range; each tier above adds 3 blocks. Base 5 at tier 3 gives 11.
    return QFConfig.MAGNET_RANGE.get().intValue() + 3.0 * (GearTiers.get(stack) - 1);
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
    return 0x3FBFFF;
  }

  @Override
  public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
    appendToggleTooltip(stack, tooltip);
    tooltip.add(class_2561.method_43469("tooltip.quantumflux_reforged.magnet.stats",
        GearTiers.name(GearTiers.get(stack)), (int) range(stack),
        QFConfig.MAGNET_COST.get()).method_27692(class_124.field_1080));
    UpgradeableItem.appendTooltip(stack, tooltip);
  }
}
