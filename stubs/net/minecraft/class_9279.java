// Stand-in for Minecraft's NbtComponent (intermediary class_9279), for running the mod here.
package net.minecraft;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

/** An NBT compound carried as a component; it is copied in and out, never shared. */
public final class class_9279 { // component/type/NbtComponent
    /** As a JSON object: numbers, strings, booleans-as-bytes, lists and compounds. */
    public static final Codec<class_9279> field_49303 = Codec.of( // CODEC
            component -> DataResult.success(toJson(component.nbt)),
            json -> fromJson(json) instanceof class_2487 c ? DataResult.success(new class_9279(c))
                    : DataResult.error(() -> "Not a compound: " + json));

    public static final class_9139<io.netty.buffer.ByteBuf, class_9279> field_49305 = // PACKET_CODEC
            class_9135.field_48556.method_56432(class_9279::method_57456, class_9279::method_57461);

    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    public static class_9279 method_57456(class_2487 nbt) { // of
        return new class_9279(nbt.method_10707());
    }

    public class_2487 method_57461() { // copyNbt
        return nbt.method_10707();
    }

    /** NBT as JSON: numbers, strings, lists (int arrays too) and objects. */
    static JsonElement toJson(class_2520 element) {
        if (element instanceof class_2487 compound) {
            JsonObject o = new JsonObject();
            for (String key : compound.method_10541()) o.add(key, toJson(compound.method_10580(key)));
            return o;
        }
        if (element instanceof class_2499 list) {
            JsonArray a = new JsonArray();
            for (class_2520 e : list) a.add(toJson(e));
            return a;
        }
        if (element instanceof class_2495 ints) {
            JsonArray a = new JsonArray();
            for (int v : ints.method_10588()) a.add(v);
            return a;
        }
        if (element instanceof class_2514 number) return new JsonPrimitive(number.method_10702());
        return new JsonPrimitive(element.method_10714());
    }

    /** JSON as NBT: booleans become bytes, whole numbers ints (longs if too big), others doubles. */
    static class_2520 fromJson(JsonElement json) {
        if (json.isJsonObject()) {
            class_2487 compound = new class_2487();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                compound.method_10566(e.getKey(), fromJson(e.getValue()));
            }
            return compound;
        }
        if (json.isJsonArray()) {
            class_2499 list = new class_2499();
            for (JsonElement e : json.getAsJsonArray()) list.add(fromJson(e));
            return list;
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return class_2481.method_23234(p.getAsBoolean());
        if (p.isString()) return class_2519.method_23256(p.getAsString());
        double d = p.getAsDouble();
        if (d == Math.rint(d) && !p.getAsString().contains(".")) {
            long l = p.getAsLong();
            return l == (int) l ? class_2497.method_23247((int) l) : class_2503.method_23251(l);
        }
        return class_2489.method_23241(d);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9279 other && nbt.equals(other.nbt);
    }

    @Override
    public int hashCode() {
        return nbt.hashCode();
    }

    @Override
    public String toString() {
        return nbt.toString();
    }
}
