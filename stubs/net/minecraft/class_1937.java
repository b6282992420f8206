// Stand-in for Minecraft's World (intermediary class_1937), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A world: block states by position (air where nothing was set), the block entities of the
 * blocks that provide one, entities, game time and a random source. {@link #tick()} advances the
 * time and runs the block-entity tickers and entity ticks. Sounds and particles are not played.
 */
public class class_1937 implements class_1936 { // world/World
    public final boolean field_9236; // isClient
    public final class_5819 field_9229 = class_5819.method_43047(); // random

    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_2784 border = new class_2784();
    private final class_5455 registryManager = class_5455.method_40302(class_7923.field_41167);
    private long time;

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }


    public class_5455 method_30349() { return registryManager; } // getRegistryManager

    /** The server this world runs on; a plain world has none. */
    public net.minecraft.server.MinecraftServer method_8503() { return null; } // getServer

    public class_5819 method_8409() { return field_9229; } // getRandom

    public long method_8510() { return time; } // getTime

    @Override
    public class_2784 method_8621() { return border; } // getWorldBorder

    // ---- blocks ----

    @Override
    public class_2680 method_8320(class_2338 pos) { // getBlockState
        class_2680 state = states.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); } // getFluidState

    @Override
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); } // getBlockEntity

    /** The 16x16 column holding the position, as a view over this world's block entities. */
    public class_2818 method_8500(class_2338 pos) { // getWorldChunk
        return new class_2818(blockEntities, pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    /**
     * Sets a state. On the server the old state's onStateReplaced and the new one's onBlockAdded
     * run; a block entity is made for a new block that provides one. Flag 1 notifies the six
     * neighbours, flag 64 means the block was moved.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { // setBlockState
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) states.remove(pos); else states.put(pos, state);
        boolean moved = (flags & 64) != 0;
        if (!field_9236) {
            old.method_26197(this, pos, state, moved);
        } else if (old.method_31709() && !state.method_27852(old.method_26204())) {
            method_8544(pos);
        }
        if (!field_9236) state.method_26182(this, pos, old, moved);
        if (state.method_31709() && method_8320(pos) == state) {
            class_2586 blockEntity = blockEntities.get(pos);
            if (blockEntity == null) {
                blockEntity = ((class_2343) state.method_26204()).method_10123(pos, state);
                if (blockEntity != null) method_8438(blockEntity);
            } else {
                blockEntity.method_31664(state);
            }
        }
        method_8413(pos, old, state, flags);
        if ((flags & 1) != 0 && !field_9236) method_8452(pos, old.method_26204());
        return true;
    }

    /** Replaces the block with air (or the fluid's block; there are no fluids here). */
    public boolean method_8650(class_2338 pos, boolean move) { // removeBlock
        return method_8652(pos, class_2246.field_10124.method_9564(), 3 | (move ? 64 : 0));
    }

    /** Breaks the block: plays the break event, drops its items when asked, and sets air. */
    public boolean method_22352(class_2338 pos, boolean drop) { // breakBlock
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        method_20290(2001, pos, class_2248.method_9507(state));
        if (drop) class_2248.method_9511(state, this, pos, method_8321(pos), null, class_1799.field_8037);
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /** Adds a block entity at its own position, replacing any there. */
    public void method_8438(class_2586 blockEntity) { // addBlockEntity
        blockEntity.method_31662(this);
        blockEntity.method_10996();
        class_2586 previous = blockEntities.put(blockEntity.method_11016(), blockEntity);
        if (previous != null && previous != blockEntity) previous.method_11012();
    }

    public void method_8544(class_2338 pos) { // removeBlockEntity
        class_2586 blockEntity = blockEntities.remove(pos);
        if (blockEntity != null) blockEntity.method_11012();
    }

    /** Shows a block's breaking progress (stage 0-9, other values clear it) to clients; none here. */
    public void method_8517(int entityId, class_2338 pos, int progress) { } // setBlockBreakingInfo

    /** Tells clients that a block changed; there are no clients to tell here. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { } // updateListeners

    /** Runs neighborUpdate on the six neighbours of the position. */
    public void method_8452(class_2338 pos, class_2248 sourceBlock) { // updateNeighborsAlways
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(direction);
            method_8320(neighbor).method_26181(this, neighbor, sourceBlock, pos, false);
        }
    }

    // ---- entities ----

    /** Adds the entity to this world. */
    public boolean method_8649(class_1297 entity) { // spawnEntity
        if (entities.contains(entity)) return false;
        entity.method_51502(this);
        entities.add(entity);
        return true;
    }

    public class_1297 method_8469(int id) { // getEntityById
        for (class_1297 entity : entities) if (entity.method_5628() == id && !entity.method_31481()) return entity;
        return null;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) { // getEntitiesByClass
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity.method_31481() || !type.isInstance(entity)) continue;
            T typed = type.cast(entity);
            if (entity.method_5829().method_994(box) && predicate.test(typed)) found.add(typed);
        }
        return found;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) { // getOtherEntities
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity == except || entity.method_31481()) continue;
            if (entity.method_5829().method_994(box) && predicate.test(entity)) found.add(entity);
        }
        return found;
    }

    public List<? extends class_1657> method_18456() { // getPlayers
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities) if (entity instanceof class_1657 player && !entity.method_31481()) players.add(player);
        return players;
    }

    // ---- effects (nothing is shown or heard here) ----

    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { } // playSound
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) { } // playSound

    // ---- ticking ----

    /**
     * One game tick (stand-in for the server's world tick): the time advances, every block
     * entity's ticker runs, then every entity ticks; removed entities leave the world.
     */
    public void tick() {
        time++;
        method_18471();
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }

    /** Runs the ticker that each block entity's block offers for it. */
    protected void method_18471() { // tickBlockEntities
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            if (blockEntity.method_11015()) continue;
            class_2680 state = method_8320(blockEntity.method_11016());
            tickBlockEntity(blockEntity.method_11017(), blockEntity, state);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(class_2591<T> type, class_2586 blockEntity, class_2680 state) {
        class_5558<T> ticker = state.method_31708(this, type);
        if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, (T) blockEntity);
    }

}
