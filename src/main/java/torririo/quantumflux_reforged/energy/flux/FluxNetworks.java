package torririo.quantumflux_reforged.energy.flux;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.machine.fluxcore.FluxCoreBlockEntity;

import net.minecraft.class_1937;

/**
 * The flux networks of the running server. A network is every loaded flux core with the same
 * {@link NetworkKey}: it stores what its cores store, holds what they hold, and moves energy at the
 * rate of its best core. The energy itself lives in the cores, so it is saved with them; this
 * class only keeps the loaded cores (plain static state, filled by the cores as they tick on the
 * server) and the per-tick flow figures. A network spans the worlds of one server; a world without
 * a server keeps its networks to itself.
 */
public final class FluxNetworks {

    /** Server-side cores, in the order they were first seen. */
    private static final Set<FluxCoreBlockEntity> CORES = new LinkedHashSet<>();
    /** Energy in and out of each network, per game tick, per server (or lone world). */
    private static final Map<Object, Map<NetworkKey, Flow>> FLOWS = new WeakHashMap<>();

    private FluxNetworks() {}

    /** Adds a server-side core; adding it again does nothing. */
    public static void track(FluxCoreBlockEntity core) {
        CORES.add(core);
    }

    /** Drops a core that was removed or unloaded. */
    public static void untrack(FluxCoreBlockEntity core) {
        CORES.remove(core);
    }

    /** The loaded cores of a network as seen from this world; removed cores are dropped on the way. */
    public static List<FluxCoreBlockEntity> cores(class_1937 level, @Nullable NetworkKey key) {
        List<FluxCoreBlockEntity> found = new ArrayList<>();
        if (key == null) return found;
        CORES.removeIf(core -> core.method_11015() || core.method_10997() == null);
        for (FluxCoreBlockEntity core : CORES) {
            if (key.equals(core.getNetworkKey()) && home(core.method_10997()) == home(level)) found.add(core);
        }
        return found;
    }

    /** What a world's networks belong to: its server, or the world itself when it has none. */
    private static Object home(class_1937 level) {
        return level.method_8503() != null ? level.method_8503() : level;
    }

    /** Energy per tick the network moves: its best core's rate, 0 without a key or a core. */
    public static long rate(class_1937 level, @Nullable NetworkKey key) {
        long rate = 0;
        for (FluxCoreBlockEntity core : cores(level, key)) rate = Math.max(rate, core.getTransferRate());
        return rate;
    }

    public static long stored(class_1937 level, @Nullable NetworkKey key) {
        long stored = 0;
        for (FluxCoreBlockEntity core : cores(level, key)) stored += core.getEnergy();
        return stored;
    }

    public static long capacity(class_1937 level, @Nullable NetworkKey key) {
        long capacity = 0;
        for (FluxCoreBlockEntity core : cores(level, key)) capacity += core.getCapacity();
        return capacity;
    }

    /**
     * Puts up to {@code amount} into the network's cores, filling them in turn, and returns what
     * they accepted. Only a real deposit counts toward the network's "in".
     */
    public static long deposit(class_1937 level, NetworkKey key, long amount, boolean simulate) {
        long accepted = 0;
        for (FluxCoreBlockEntity core : cores(level, key)) {
            if (accepted >= amount) break;
            accepted += core.receive(amount - accepted, simulate);
        }
        if (!simulate && accepted > 0) flow(level, key).in += accepted;
        return accepted;
    }

    /**
     * Takes up to {@code amount} out of the network's cores, emptying them in turn, and returns
     * what they gave. Only a real extraction counts toward the network's "out".
     */
    public static long extract(class_1937 level, NetworkKey key, long amount, boolean simulate) {
        long given = 0;
        for (FluxCoreBlockEntity core : cores(level, key)) {
            if (given >= amount) break;
            given += core.extract(amount - given, simulate);
        }
        if (!simulate && given > 0) flow(level, key).out += given;
        return given;
    }

    /** What entered the network over the previous game tick. */
    public static long lastIn(class_1937 level, @Nullable NetworkKey key) {
        return key == null ? 0 : flow(level, key).lastIn;
    }

    /** What left the network over the previous game tick. */
    public static long lastOut(class_1937 level, @Nullable NetworkKey key) {
        return key == null ? 0 : flow(level, key).lastOut;
    }

    /** The network's flow, rolled over to the level's current game tick. */
    private static Flow flow(class_1937 level, NetworkKey key) {
        Flow flow = FLOWS.computeIfAbsent(home(level), h -> new HashMap<>()).computeIfAbsent(key, k -> new Flow());
        long now = level.method_8510();
        if (flow.tick != now) {
            // Only the tick right before this one is reported; a longer gap reports nothing.
            flow.lastIn = flow.tick == now - 1 ? flow.in : 0;
            flow.lastOut = flow.tick == now - 1 ? flow.out : 0;
            flow.in = 0;
            flow.out = 0;
            flow.tick = now;
        }
        return flow;
    }

    private static final class Flow {
        long tick = Long.MIN_VALUE;
        long in;
        long out;
        long lastIn;
        long lastOut;
    }
}
