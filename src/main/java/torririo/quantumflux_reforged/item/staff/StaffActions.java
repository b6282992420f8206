package torririo.quantumflux_reforged.item.staff;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.entity.TieredBlockEntity;
import torririo.quantumflux_reforged.energy.flux.FluxLinks;
import torririo.quantumflux_reforged.energy.flux.GearTiers;
import torririo.quantumflux_reforged.energy.flux.upgrade.UpgradeProgress;
import torririo.quantumflux_reforged.energy.flux.upgrade.UpgradeableItem;
import torririo.quantumflux_reforged.machine.pedestal.PedestalBlockEntity;
import torririo.quantumflux_reforged.network.BeamPacket;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5558;

/**
 * What the held-use staff modules do, once per tick of use on the server, each on the block or
 * entity the holder looks at within {@link #range}. Every pulse draws its cost from the holder's
 * linked network (nothing in creative) and does nothing when the network cannot pay.
 * Scaled by {@link QuantumStaffItem#tierScale}: reach, laser damage, time passes and break speed.
 */
public final class StaffActions {

    private StaffActions() {}

    /** Reach at the first gear tier, in blocks. */
    private static final double BASE_RANGE = 8.0;
    /** Energy per tick of use. */
    private static final long LASER_COST = 40;
    private static final long TIME_COST = 50;
    private static final long BREAK_COST = 20;
    /** Laser damage per tick at the first gear tier; the target's hurt cooldown limits how often it lands. */
    private static final float LASER_DAMAGE = 4.0F;
    private static final int LASER_COLOR = 0xFF3030;
    /** Beams are refreshed every tick and outlive one tick by a little. */
    private static final int BEAM_LIFE = 3;
    /** Players this far away (squared) still see the beam. */
    private static final double BEAM_VIEW_SQ = 64 * 64;
    /** Extra ticks a time pulse gives the looked-at block at the first gear tier. */
    private static final int TIME_PASSES = 4;
    /** How deep the bore module digs into the looked-at face. */
    private static final int BORE_DEPTH = 3;

    /** Block breaking in progress, per player: the target and its progress from 0 to 1. */
    private static final Map<class_1657, Breaking> BREAKING = new WeakHashMap<>();
    /** Last game time an infusion pulse reached an item, as TieredBlockEntity keeps for machines. */
    private static final Map<class_1799, Long> LAST_ITEM_PULSE = new WeakHashMap<>();

    private static final class Breaking {
        final class_2338 pos;
        float progress;
        int stage = -1;

        Breaking(class_2338 pos) {
            this.pos = pos;
        }
    }

    /** The staff's reach in blocks: 8 at the first gear tier, 16 at the fifth. */
    public static double range(class_1799 stack) {
        return BASE_RANGE * QuantumStaffItem.tierScale(stack);
    }

    /** Draws the cost unless in creative; false (and nothing drawn) when the network cannot pay. */
    private static boolean pay(class_1657 player, long cost) {
        return player.method_7337() || FluxLinks.drawInFull(player, FluxLinks.find(player), cost);
    }

    @Nullable
    private static class_3965 lookedAtBlock(class_1657 player, class_1799 stack) {
        class_239 hit = player.method_5745(range(stack), 1.0F, false);
        return hit instanceof class_3965 blockHit && hit.method_17783() == class_239.class_240.field_1332
                ? blockHit : null;
    }

    /**
     * One infusion pulse into the looked-at tiered machine, or into the upgradeable item on a
     * looked-at pedestal. The pulse carries the rate the target's level needs, drawn from the
     * network; a network that cannot pay sends an empty pulse, which the progress counts as a dip.
     */
    public static void infuse(class_1657 player, class_1799 stack) {
        class_3965 hit = lookedAtBlock(player, stack);
        if (hit == null) return;
        class_1937 level = player.method_37908();
        class_2586 be = level.method_8321(hit.method_17777());
        long now = level.method_8510();
        if (be instanceof TieredBlockEntity machine) {
            if (!machine.canInfuse()) return;
            machine.infuse(pulse(player, UpgradeProgress.requiredRate(machine.getTier().level())), now);
        } else if (be instanceof PedestalBlockEntity pedestal) {
            class_1799 item = pedestal.getItem();
            if (!UpgradeableItem.canUpgrade(item)) return;
            int tier = GearTiers.get(item);
            UpgradeProgress.State state = UpgradeableItem.progress(item);
            Long last = LAST_ITEM_PULSE.get(item);
            // Same rule as the machines: a gap of more than 10 ticks resets the progress timers.
            if (last == null || now - last > 10) {
                state.time = 0;
                state.grace = 0;
            }
            LAST_ITEM_PULSE.put(item, now);
            if (UpgradeProgress.step(state, tier, pulse(player, UpgradeProgress.requiredRate(tier)))
                    == UpgradeProgress.Outcome.LEVEL_UP) {
                GearTiers.set(item, tier + 1);
            }
            // The item changed in place: save the pedestal and show the change to clients.
            UpgradeableItem.saveProgress(item, state);
            pedestal.sendUpdate();
        }
    }

    /** The energy one pulse delivers: the needed amount when paid for, else nothing. */
    private static long pulse(class_1657 player, long needed) {
        return pay(player, needed) ? needed : 0;
    }

    /**
     * Fires the laser along the holder's look: it stops at the first block or living entity,
     * damages that entity, and shows the beam to the players nearby.
     */
    public static void laser(class_1657 player, class_1799 stack) {
        if (!pay(player, LASER_COST)) return;
        class_1937 level = player.method_37908();
        double range = range(stack);
        class_243 eye = player.method_33571();
        class_243 end = eye.method_1019(player.method_5828(1.0F).method_1021(range));
        class_239 blockHit = player.method_5745(range, 1.0F, false);
        if (blockHit.method_17783() != class_239.class_240.field_1333) {
            end = blockHit.method_17784();
        }

        // The nearest living entity the beam passes through before that point.
        class_1309 target = null;
        class_238 swept = player.method_5829().method_18804(end.method_1020(eye)).method_1014(1.0);
        for (class_1297 entity : level.method_8333(player, swept, e -> e instanceof class_1309 && e.method_5805())) {
            Optional<class_243> through = entity.method_5829().method_992(eye, end);
            if (through.isPresent() && eye.method_1025(through.get()) < eye.method_1025(end)) {
                end = through.get();
                target = (class_1309) entity;
            }
        }
        if (target != null) {
            target.method_5643(player.method_48923().method_48802(player),
                    LASER_DAMAGE * QuantumStaffItem.tierScale(stack));
        }

        BeamPacket beam = new BeamPacket(player.method_5628(), eye, end, LASER_COLOR, BEAM_LIFE);
        for (class_1657 viewer : level.method_18456()) {
            if (viewer instanceof class_3222 serverViewer && viewer.method_5858(player) <= BEAM_VIEW_SQ) {
                Services.PLATFORM.sendToPlayer(serverViewer, beam);
            }
        }
    }

    /**
     * Speeds up the looked-at block: extra random ticks, and extra ticks of its block entity.
     * A block with neither is left alone and costs nothing.
     */
    public static void time(class_1657 player, class_1799 stack) {
        class_3965 hit = lookedAtBlock(player, stack);
        if (hit == null || !(player.method_37908() instanceof class_3218 level)) return;
        class_2338 pos = hit.method_17777();
        class_2680 state = level.method_8320(pos);
        if (!state.method_26229() && ticker(level, pos, state) == null) return;
        if (!pay(player, TIME_COST)) return;
        int passes = Math.round(TIME_PASSES * QuantumStaffItem.tierScale(stack));
        for (int pass = 0; pass < passes; pass++) {
            // Re-read each pass: a tick may have changed the block.
            state = level.method_8320(pos);
            if (state.method_26229()) {
                state.method_26199(level, pos, level.method_8409());
            }
            state = level.method_8320(pos);
            class_2586 be = level.method_8321(pos);
            class_5558<class_2586> ticker = ticker(level, pos, state);
            if (ticker != null) {
                ticker.tick(level, pos, state, be);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Nullable
    private static class_5558<class_2586> ticker(class_1937 level, class_2338 pos, class_2680 state) {
        class_2586 be = level.method_8321(pos);
        return be == null ? null : (class_5558<class_2586>) state.method_31708(level, (net.minecraft.class_2591) be.method_11017());
    }

    /**
     * Breaks the looked-at block over the ticks its hardness takes, faster at higher gear tiers,
     * showing the cracks as it goes. When it gives way, EXCAVATE breaks the 3x3 square of the
     * looked-at face around it and BORE the line {@value #BORE_DEPTH} blocks deep behind it.
     * Looking at another block starts over.
     */
    public static void breakBlocks(class_1657 player, class_1799 stack, StaffModule module) {
        if (!(player instanceof class_3222 serverPlayer)) return;
        class_3965 hit = lookedAtBlock(player, stack);
        if (hit == null) {
            stopBreaking(player);
            return;
        }
        class_1937 level = player.method_37908();
        class_2338 pos = hit.method_17777();
        Breaking breaking = BREAKING.get(player);
        if (breaking == null || !breaking.pos.equals(pos)) {
            stopBreaking(player);
            breaking = new Breaking(pos);
            BREAKING.put(player, breaking);
        }
        float delta = level.method_8320(pos).method_26165(player, level, pos) * QuantumStaffItem.tierScale(stack);
        if (delta <= 0 || !pay(player, BREAK_COST)) return;
        breaking.progress += delta;
        if (breaking.progress < 1.0F) {
            int stage = (int) (breaking.progress * 10.0F);
            if (stage != breaking.stage) {
                breaking.stage = stage;
                level.method_8517(player.method_5628(), pos, stage);
            }
            return;
        }
        stopBreaking(player);
        for (class_2338 target : shape(pos, hit.method_17780(), module)) {
            class_2680 state = level.method_8320(target);
            // Air and unbreakable blocks are skipped.
            if (!state.method_26215() && state.method_26214(level, target) >= 0) {
                serverPlayer.field_13974.method_14266(target);
            }
        }
    }

    /** The blocks one break takes, the looked-at one first. */
    private static List<class_2338> shape(class_2338 pos, class_2350 side, StaffModule module) {
        List<class_2338> blocks = new ArrayList<>();
        blocks.add(pos);
        if (module == StaffModule.BORE) {
            for (int depth = 1; depth < BORE_DEPTH; depth++) {
                blocks.add(pos.method_10079(side.method_10153(), depth));
            }
        } else {
            for (int a = -1; a <= 1; a++) {
                for (int b = -1; b <= 1; b++) {
                    if (a == 0 && b == 0) continue;
                    if (side.method_10148() != 0) {
                        blocks.add(pos.method_10069(0, a, b));
                    } else if (side.method_10164() != 0) {
                        blocks.add(pos.method_10069(a, 0, b));
                    } else {
                        blocks.add(pos.method_10069(a, b, 0));
                    }
                }
            }
        }
        return blocks;
    }

    /** Drops the player's breaking progress and clears its cracks. */
    public static void stopBreaking(class_1657 player) {
        Breaking breaking = BREAKING.remove(player);
        if (breaking != null && breaking.stage >= 0) {
            player.method_37908().method_8517(player.method_5628(), breaking.pos, -1);
        }
    }
}
