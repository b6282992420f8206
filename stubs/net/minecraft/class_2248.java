// Stand-in for Minecraft's Block (intermediary class_2248), for running the mod here.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * A block type. Its states come from the properties it declares in {@code method_9515}; every
 * state also gets a raw id, in the order blocks are made.
 */
public class class_2248 extends class_4970 implements class_1935 { // block/Block
    public static final MapCodec<class_2248> field_46280 = method_54094(class_2248::new); // CODEC
    private static final List<class_2680> STATE_IDS = new ArrayList<>();

    protected final class_2689<class_2248, class_2680> field_10647; // stateManager
    private class_2680 field_10646; // defaultState
    private String field_10634; // translationKey
    private final int rawIdBase;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.field_10647 = builder.method_11668(class_2248::method_9564, class_2680::new);
        method_9590(field_10647.method_11664());
        this.rawIdBase = STATE_IDS.size();
        STATE_IDS.addAll(field_10647.method_11662());
    }

    protected MapCodec<? extends class_2248> method_53969() { // getCodec
        return field_46280;
    }

    /** Declares the block's properties; the default declares none. */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { } // appendProperties

    public final class_2680 method_9564() { return field_10646; } // getDefaultState
    protected final void method_9590(class_2680 state) { this.field_10646 = state; } // setDefaultState

    public static int method_9507(class_2680 state) { // getRawIdFromState
        return state == null ? 0 : state.method_26204().rawIdBase + state.index;
    }

    public class_2680 method_9605(class_1750 context) { return method_9564(); } // getPlacementState

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) { } // onPlaced

    /** Called before a player breaks the block; returns the state being broken. */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) { return state; } // onBreak

    /** Called after the block was broken and removed. */
    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) { } // onBroken

    /** After a player harvested the block: drops what the block drops. */
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) { // afterBreak
        method_9511(state, world, pos, blockEntity, player, tool);
    }

    /**
     * Drops what the block's loot table names: {@code data/<ns>/loot_table/blocks/<path>.json} on the classpath,
     * nothing where there is none. Each roll of a pool yields one of its item entries, with the block entity's
     * components that a {@code copy_components} function includes; other kinds are not in the stand-in.
     */
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) { // dropStacks
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        JsonObject table = id == null ? null : class_2370.readJson(id.method_12836() + "/loot_table/blocks/" + id.method_12832());
        if (table == null) return;
        for (JsonElement pool : table.getAsJsonArray("pools")) {
            JsonArray entries = pool.getAsJsonObject().getAsJsonArray("entries");
            for (int roll = 0; roll < pool.getAsJsonObject().get("rolls").getAsInt(); roll++) {
                JsonObject entry = entries.get(world.field_9229.method_43048(entries.size())).getAsJsonObject();
                if (!entry.get("type").getAsString().equals("minecraft:item")) throw new IllegalArgumentException("Loot entry " + entry);
                class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(entry.get("name").getAsString())));
                for (JsonElement function : entry.has("functions") ? entry.getAsJsonArray("functions") : new JsonArray()) {
                    JsonObject copy = function.getAsJsonObject();
                    if (!copy.get("function").getAsString().equals("minecraft:copy_components")
                            || !copy.get("source").getAsString().equals("block_entity")) throw new IllegalArgumentException("Loot function " + copy);
                    for (JsonElement type : blockEntity == null ? new JsonArray() : copy.getAsJsonArray("include")) {
                        copyComponent(blockEntity.method_57590(), class_7923.field_49658.method_10223(class_2960.method_60654(type.getAsString())), stack);
                    }
                }
                method_9577(world, pos, stack);
            }
        }
    }

    private static <T> void copyComponent(class_9323 from, class_9331<T> type, class_1799 to) {
        T value = from.method_57829(type);
        if (value != null) to.method_57379(type, value);
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) { } // randomDisplayTick

    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) { // getPickStack
        return new class_1799(this);
    }

    @Override
    public class_1792 method_8389() { return class_1792.method_7867(this); } // asItem

    public class_5250 method_9518() { return class_2561.method_43471(method_9539()); } // getName

    /** "block.namespace.path" from the block registry id. */
    public String method_9539() { // getTranslationKey
        if (field_10634 == null) {
            class_2960 id = class_7923.field_41175.method_10221(this);
            field_10634 = id == null ? "block.unregistered" : "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
        }
        return field_10634;
    }

    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { // createCuboidShape
        return class_259.method_1081(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    /** Spawns the stack as an item entity near the centre of the block, on the server only. */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) { // dropStack
        if (world.field_9236 || stack.method_7960()) return;
        double x = pos.method_10263() + 0.5 + (world.field_9229.method_43058() - 0.5) * 0.5;
        double y = pos.method_10264() + 0.5 + (world.field_9229.method_43058() - 0.5) * 0.5 - 0.125;
        double z = pos.method_10260() + 0.5 + (world.field_9229.method_43058() - 0.5) * 0.5;
        world.method_8649(new class_1542(world, x, y, z, stack));
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "Block{" + (id == null ? "unregistered" : id) + "}";
    }
}
