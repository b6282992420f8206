package torririo.quantumflux_reforged.item;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.energy.flux.FluxLinks;
import torririo.quantumflux_reforged.energy.flux.GearTiers;
import torririo.quantumflux_reforged.energy.flux.upgrade.UpgradeableItem;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * An anklet that blinks the wearer forward along their look, powered from a synced Flux link. The distance
 * covered grows with the anklet's gear tier.
 */
public class PhaseAnkletItem extends class_1792 implements UpgradeableItem {

  /**
   * Measured in level game time, so 10 ticks between blinks.
   */
  private static final int COOLDOWN_TICKS = 10;
  /**
   * Weak keys mean a stored player never stays alive just because of this map.
   */
  private static final Map<class_1657, Long> LAST_BLINK = new WeakHashMap<>();

  public PhaseAnkletItem(class_1792.class_1793 properties) {
    super(properties.method_7889(1));
  }

  /** Distance, in blocks. Grows with the anklet's tier. */
  public static double distance(class_1799 stack) {
    // Tier 1 reaches 6 blocks, each further tier 2 more. Tier 5 gives 14.
    return 4.0 + 2.0 * GearTiers.get(stack);
  }

  /**
   * The best anklet a player wears, holds in the offhand or has equipped as an accessory. Empty when there
   * isn't one.
   */
  public static class_1799 find(class_1657 player) {
    class_1799 best = class_1799.field_8037;
    for (class_1799 stack : player.method_31548().field_7548) best = better(best, stack);
    for (class_1799 stack : player.method_31548().field_7544) best = better(best, stack);
    for (class_1799 stack : Services.PLATFORM.accessories().equipped(player)) best = better(best, stack);
    return best;
  }

  private static class_1799 better(class_1799 best, class_1799 candidate) {
    if (!(candidate.method_7909() instanceof PhaseAnkletItem)) return best;
    if (best.method_7960() || GearTiers.get(candidate) > GearTiers.get(best)) return candidate;
    return best;
  }

  /** Blink the player, with the distance gated by tier. */
  public static void blink(class_3222 player) {
    // An anklet in the main inventory does not count.
    class_1799 anklet = find(player);
    // With no anklet, or in either player state checked here, nothing happens and no cooldown
    // starts.
    if (anklet.method_7960() || player.method_7325() || player.method_5765()) return;

    // No synced link, nothing to power it with.
    if (FluxLinks.find(player) == null) return;

    long now = player.method_37908().method_8510();
    Long last = LAST_BLINK.get(player);
    // A blink within 10 ticks of the last one is ignored.
    if (last != null && now - last < COOLDOWN_TICKS) return;

    long cost = QFConfig.ANKLET_COST.get();
    // The check and the later draw are skipped under the same player condition, so in that case
    // the blink costs nothing.
    if (!player.method_7337() && !FluxLinks.canDraw(player, cost)) return;

    class_243 target = destination(player, distance(anklet));
    if (target == null) return; // no open spot: no blink, no energy spent

    // Energy is paid and the cooldown started only after an open destination is found.
    if (!player.method_7337()) FluxLinks.draw(player, cost, false);
    LAST_BLINK.put(player, now);

    class_3218 level = player.method_51469();
    // Particles at the start point, then the move, then particles and sound at the target.
    level.method_14199(class_2398.field_11214, player.method_23317(), player.method_23318() + 1, player.method_23321(),
        30, 0.3, 0.6, 0.3, 0.2);
    player.method_5859(target.field_1352, target.field_1351, target.field_1350);
    // Fall distance is cleared, so a blink during a fall does not keep the height already fallen.
    player.field_6017 = 0;
    level.method_14199(class_2398.field_11214, target.field_1352, target.field_1351 + 1, target.field_1350, 30, 0.3, 0.6, 0.3, 0.2);
    level.method_43128(null, target.field_1352, target.field_1351, target.field_1350, class_3417.field_14879, class_3419.field_15248, 0.6f, 1.4f);
  }

  /** Furthest open spot along the look, or along the flat heading when that reaches further. */
  @Nullable
  private static class_243 destination(class_3222 player, double max) {
    class_243 look = player.method_5720();
    class_243 best = along(player, look, 0.0, max);

    // On the ground and not looking far upward, also try the flat horizontal heading and keep
    // whichever spot lands further away.
    if (player.method_24828() && look.field_1351 < 0.3) {
      class_243 flat = new class_243(look.field_1352, 0, look.field_1350);
      // Looking straight up or down leaves a near-zero flat heading, which cannot be normalised.
      if (flat.method_1027() > 1.0E-6) {
        flat = flat.method_1029();
        // Flat first, then lifted by 0.6 to get over low obstacles.
        for (double lift : new double[] {0.0, 0.6}) {
          class_243 candidate = along(player, flat, lift, max);
          // Candidates are compared by squared distance from the player. The first non-null result
          // wins over null.
          if (candidate != null && (best == null || candidate.method_1025(player.method_19538()) > best.method_1025(player.method_19538()))) {
            best = candidate;
          }
        }
      }
    }
    return best;
  }

  /** Furthest open spot along a direction, sampled a half block at a time; null if none is open. */
  @Nullable
  private static class_243 along(class_3222 player, class_243 direction, double lift, double max) {
    class_1937 level = player.method_37908();
    // Both the landing point and the tested box are raised by lift, so a lifted candidate lands
    // 0.6 higher.
    class_243 origin = player.method_19538().method_1031(0, lift, 0);
    class_238 box = player.method_5829().method_989(0, lift, 0);

    class_243 best = null;
    // Samples every half block up to max inclusive. The epsilon keeps max itself: max 6 gives 12
    // samples.
    for (double d = 0.5; d <= max + 1.0E-6; d += 0.5) {
      class_243 offset = direction.method_1021(d);
      class_238 moved = box.method_997(offset);
      // A sample counts only if the moved box is inside the world border and collides with
      // nothing.
      if (level.method_8621().method_11966(moved) && level.method_8587(player, moved)) {
        best = origin.method_1019(offset);
      } else if (d > 1.5) {
        break;
      }
    }
    return best;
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
    tooltip.add(class_2561.method_43471("tooltip.quantumflux_reforged.phase_anklet.hint")
        .method_27692(class_124.field_1080));
    tooltip.add(class_2561.method_43469("tooltip.quantumflux_reforged.phase_anklet.stats",
        GearTiers.name(GearTiers.get(stack)), (int) distance(stack),
        QFConfig.ANKLET_COST.get()).method_27692(class_124.field_1063));
    UpgradeableItem.appendTooltip(stack, tooltip);
  }
}
