/*
 * Implements a modular staff: the stack stores the id of a selected module, and active() honours
 * that selection only while StaffModules.has says the holder still owns the module. Right-click
 * either starts a held use for the continuous modules, whose per-tick work is sent to StaffActions
 * from method_7852 on the server, or, with the wrench, runs wrenchAction on the block within
 * reach. Sneak-use on a block goes through the same wrenchAction with pickup set. Wrench work
 * draws a configured flux cost through FluxLinks except in creative, and the tooltip shows tier,
 * selected module, reach and upgrade progress.
 */
package torririo.quantumflux_reforged.item.staff;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumEntityBlock;
import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.energy.flux.FluxLinks;
import torririo.quantumflux_reforged.energy.flux.GearTiers;
import torririo.quantumflux_reforged.energy.flux.upgrade.UpgradeableItem;
import torririo.quantumflux_reforged.item.QFComponents;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

/** The Quantum Staff — one tool, many modules. The selected module rides along as a data
 *  component and decides what both the use action and the held use do. No module selected,
 *  or a selected module the holder no longer has, leaves the staff without a module action. */
public class QuantumStaffItem extends class_1792 implements UpgradeableItem {

    public QuantumStaffItem(class_1792.class_1793 properties) {
        // Stack size 1. The attribute modifiers are added to the player's base values in the main
        // hand; with vanilla bases of 1 damage and 4 attack speed, that gives 4 damage and 1.6
        // attacks per second.
        super(properties.method_7889(1)
                // Mines and drops the blocks of four mineable tags at base speed, without wear.
                .method_57349(class_9334.field_50077, new class_9424(List.of(
                        new class_9424.class_9425(class_7923.field_41175.method_40260(class_3481.field_33715),
                                Optional.of(1.0F), Optional.of(true)),
                        new class_9424.class_9425(class_7923.field_41175.method_40260(class_3481.field_33713),
                                Optional.of(1.0F), Optional.of(true)),
                        new class_9424.class_9425(class_7923.field_41175.method_40260(class_3481.field_33716),
                                Optional.of(1.0F), Optional.of(true)),
                        new class_9424.class_9425(class_7923.field_41175.method_40260(class_3481.field_33714),
                                Optional.of(1.0F), Optional.of(true))), 1.0F, 0))
                .method_57348(class_9285.method_57480()
                        .method_57487(class_5134.field_23721,
                                new class_1322(field_8006, 3.0D, class_1322.class_1323.field_6328),
                                class_9274.field_49217)
                        .method_57487(class_5134.field_23723,
                                new class_1322(field_8001, -2.4D, class_1322.class_1323.field_6328),
                                class_9274.field_49217)
                        .method_57486()));
    }

    /** The module this staff has selected, or null. */
    @Nullable
    public static StaffModule selected(class_1799 stack) {
        // The stored value is the module's id string, and the lookup turns it back into a module.
        return StaffModule.byId(stack.method_57824(QFComponents.STAFF_MODULE.get()));
    }

    /** Select (or clear) the active module. */
    public static void select(class_1799 stack, @Nullable StaffModule module) {
        // Null removes the component rather than storing an id, so selected() afterwards finds no
        // id.
        if (module == null) {
            stack.method_57381(QFComponents.STAFF_MODULE.get());
        } else {
            stack.method_57379(QFComponents.STAFF_MODULE.get(), module.id());
        }
    }

    /** The module the staff will actually use for this holder: selected and still available to them. */
    @Nullable
    public static StaffModule active(class_1657 player, class_1799 stack) {
        StaffModule module = selected(stack);
        // A selected module the player no longer has yields null, the same as nothing selected.
        // The stored selection is left in place, so it works again once the module is back.
        return module != null && StaffModules.has(player, module) ? module : null;
    }

    /** Scale factor: 1.0 at the first gear tier, plus 0.25 for each tier above it. */
    public static float tierScale(class_1799 stack) {
        // Tier 1 gives 1.0, tier 2 gives 1.25, tier 3 gives 1.5.
        return 1.0F + 0.25F * (GearTiers.get(stack) - 1);
    }

    @Override
    public boolean method_7870(class_1799 stack) {
        return true;
    }

    @Override
    public int method_7837() {
        return 10;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        StaffModule module = active(player, stack);
        // Held-use modules start using the item; their work runs each tick in method_7852
        if (module == StaffModule.INFUSER || module == StaffModule.LASER
                || module == StaffModule.EXCAVATE || module == StaffModule.BORE
                || module == StaffModule.TIME) {
            // Starting the use keeps method_7852 running each tick until release or until
            // method_7881's limit runs out.
            player.method_6019(hand);
            return class_1271.method_22428(stack);
        }
        if (!level.field_9236 && module == null) {
            // No usable module: say why instead of silently dropping the click
            String key = selected(stack) == null ? "message.quantumflux_reforged.staff.no_module"
                                                 : "message.quantumflux_reforged.staff.module_missing";
            // The true flag shows the message above the hotbar instead of in chat.
            player.method_7353(class_2561.method_43471(key).method_27692(class_124.field_1054), true);
        }
        // The wrench also acts on a block looked at within the staff's range
        if (module == StaffModule.WRENCH && !level.field_9236) {
            // Ray-traces up to the staff's range, ignoring fluids. Only an actual block hit
            // reaches wrenchAction, with the sneak state passed as pickup.
            class_239 hit = player.method_5745(StaffActions.range(stack), 1.0F, false);
            if (hit instanceof class_3965 blockHit && hit.method_17783() == class_239.class_240.field_1332
                    && wrenchAction(player, stack, blockHit.method_17777(), blockHit, player.method_5715())
                            != class_1269.field_5811) {
                // The block handled the click, so the use succeeds; a pass from wrenchAction falls
                // through to the plain pass below.
                return class_1271.method_22427(stack);
            }
        }
        return class_1271.method_22430(stack);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        // A missing player or a click without sneaking returns PASS, leaving the click to the
        // item's normal right-click handling in method_7836.
        if (player == null || !player.method_5715()) return class_1269.field_5811;
        // Rebuilds the block hit from the click location, face, position and inside flag so the
        // block handler gets the same data as a ray-traced hit.
        class_3965 hit = new class_3965(
                context.method_17698(), context.method_8038(), context.method_8037(), context.method_17699());
        // Sneak-use on a block picks it up
        return wrenchAction(player, context.method_8041(), context.method_8037(), hit, true);
    }

    /** Wrench clicks on quantum blocks, drawing flux unless the player is in creative.
     *  Nothing is drawn when the block's handler passes. */
    public static class_1269 wrenchAction(class_1657 player,
            class_1799 stack, class_2338 pos, class_3965 hit, boolean pickup) {
        class_1937 level = player.method_37908();
        // The wrench check is repeated here because method_7884 calls in without checking the
        // module first.
        if (level.field_9236 || active(player, stack) != StaffModule.WRENCH) {
            return class_1269.field_5811;
        }
        class_2680 state = level.method_8320(pos);
        if (!(state.method_26204() instanceof QuantumEntityBlock block)) {
            return class_1269.field_5811;
        }
        long cost = QFConfig.STAFF_WRENCH_COST.get();
        // A non-creative player who cannot pay gets PASS and the block is never touched; the
        // actual draw only comes after the block has acted.
        if (!player.method_7337() && !FluxLinks.canDraw(player, cost)) {
            return class_1269.field_5811;
        }
        class_1269 result = pickup
                ? block.wrenchInstantBreak(level, pos, state, player)
                : block.wrenchAction(level, pos, state, player, hit);
        // Flux is drawn only when the block handler did something, so a pass costs nothing.
        if (result != class_1269.field_5811 && !player.method_7337()) {
            FluxLinks.draw(player, cost, false);
        }
        return result;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 entity) {
        // 72000 ticks is an hour at 20 ticks per second, long enough that a held use effectively
        // lasts until release.
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 level, class_1309 user, int timeLeft) {
        // Ending the held use stops any block breaking in progress
        if (user instanceof class_1657 player && !level.field_9236) {
            // Runs on the server only, matching where method_7852 does the breaking.
            StaffActions.stopBreaking(player);
        }
    }

    @Override
    public void method_7852(class_1937 level, class_1309 user, class_1799 stack, int remainingUseDuration) {
        // Per-tick effects run on the server only, and only for player users.
        if (level.field_9236 || !(user instanceof class_1657 player)) return;
        // The active module is checked again each tick, so losing the module mid-use stops the
        // effects even though the use itself goes on.
        StaffModule module = active(player, stack);
        if (module == StaffModule.INFUSER) {
            StaffActions.infuse(player, stack);
        } else if (module == StaffModule.LASER) {
            StaffActions.laser(player, stack);
        } else if (module == StaffModule.TIME) {
            StaffActions.time(player, stack);
        } else if (module == StaffModule.EXCAVATE || module == StaffModule.BORE) {
            // Excavate and bore share one routine, which gets the module to tell them apart.
            StaffActions.breakBlocks(player, stack, module);
        }
    }

    @Override
    public boolean method_31567(class_1799 stack) {
        // The bar appears only while the upgrade helper reports progress.
        return UpgradeableItem.hasProgress(stack);
    }

    @Override
    public int method_31569(class_1799 stack) {
        return UpgradeableItem.barWidth(stack);
    }

    @Override
    public int method_31571(class_1799 stack) {
        // The same blue as the module wheel's ring and highlight.
        return 0x3FBFFF;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43469("tooltip.quantumflux_reforged.staff.tier",
                GearTiers.name(GearTiers.get(stack)))
                .method_27692(class_124.field_1080));
        // Shows the stored selection, not active(), so a module the holder lacks is still named
        // here.
        StaffModule module = selected(stack);
        tooltip.add(class_2561.method_43469("tooltip.quantumflux_reforged.staff.module",
                module == null ? class_2561.method_43471("staff_module.quantumflux_reforged.none") : module.displayName())
                .method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43469("tooltip.quantumflux_reforged.staff.reach",
                (int) StaffActions.range(stack))
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.quantumflux_reforged.staff.hint").method_27692(class_124.field_1063));
        UpgradeableItem.appendTooltip(stack, tooltip);
    }
}
