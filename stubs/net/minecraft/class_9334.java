// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334), for running the mod here.
package net.minecraft;

import java.util.function.UnaryOperator;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

/** The vanilla component types the mod uses, registered in {@link class_7923#field_49658}. */
public final class class_9334 { // component/DataComponentTypes
    // ── text as JSON: {"text": s} or {"translate": key, "with": [...]}, plus style and "extra" ──

    private static final Codec<class_2561> TEXT = Codec.of(text -> DataResult.success(textToJson(text)), json -> {
        try {
            return DataResult.success(textFromJson(json));
        } catch (RuntimeException e) {
            return DataResult.error(() -> "Not a text: " + json);
        }
    });

    public static final class_9331<Integer> field_50071 = method_57906("max_stack_size", // MAX_STACK_SIZE
            b -> b.method_57881(Codec.intRange(1, 99)).method_57882(class_9135.field_48550));
    public static final class_9331<Integer> field_50072 = method_57906("max_damage", // MAX_DAMAGE
            b -> b.method_57881(class_5699.field_33442).method_57882(class_9135.field_48550));
    public static final class_9331<Integer> field_49629 = method_57906("damage", // DAMAGE
            b -> b.method_57881(Codec.intRange(0, Integer.MAX_VALUE)).method_57882(class_9135.field_48550));
    public static final class_9331<class_2561> field_49631 = method_57906("custom_name", // CUSTOM_NAME
            b -> b.method_57881(TEXT));
    public static final class_9331<class_9285> field_49636 = method_57906("attribute_modifiers", // ATTRIBUTE_MODIFIERS
            UnaryOperator.identity());
    public static final class_9331<class_4174> field_50075 = method_57906("food", UnaryOperator.identity()); // FOOD
    public static final class_9331<class_9424> field_50077 = method_57906("tool", UnaryOperator.identity()); // TOOL
    public static final class_9331<class_9282> field_49644 = method_57906("dyed_color", // DYED_COLOR
            b -> b.method_57881(class_9282.field_49312));
    public static final class_9331<class_9279> field_49611 = method_57906("block_entity_data", // BLOCK_ENTITY_DATA
            b -> b.method_57881(class_9279.field_49303).method_57882(class_9279.field_49305));

    private class_9334() {
    }

    private static <T> class_9331<T> method_57906(String id, UnaryOperator<class_9331.class_9332<T>> builder) { // register
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id),
                builder.apply(class_9331.method_57873()).method_57880());
    }

    private static JsonElement textToJson(class_2561 text) {
        class_5250 t = (class_5250) text;
        JsonObject o = new JsonObject();
        if (t.getKey() == null) {
            o.addProperty("text", t.literal());
        } else {
            o.addProperty("translate", t.getKey());
            if (t.getArgs().length > 0) {
                JsonArray with = new JsonArray();
                for (Object arg : t.getArgs()) {
                    if (arg instanceof class_2561 nested) with.add(textToJson(nested));
                    else if (arg instanceof Number number) with.add(number);
                    else if (arg instanceof Boolean bool) with.add(bool);
                    else with.add(String.valueOf(arg));
                }
                o.add("with", with);
            }
        }
        class_2583 style = t.method_10866();
        if (style.color() != null) o.addProperty("color", style.color());
        if (style.bold() != null) o.addProperty("bold", style.bold());
        if (style.italic() != null) o.addProperty("italic", style.italic());
        if (!t.method_10855().isEmpty()) {
            JsonArray extra = new JsonArray();
            for (class_2561 sibling : t.method_10855()) extra.add(textToJson(sibling));
            o.add("extra", extra);
        }
        return o;
    }

    private static class_2561 textFromJson(JsonElement json) {
        if (json.isJsonPrimitive()) return class_2561.method_43470(json.getAsString());
        JsonObject o = json.getAsJsonObject();
        class_5250 t;
        if (o.has("translate")) {
            JsonArray with = o.has("with") ? o.getAsJsonArray("with") : new JsonArray();
            Object[] args = new Object[with.size()];
            for (int i = 0; i < args.length; i++) {
                JsonElement arg = with.get(i);
                args[i] = !arg.isJsonPrimitive() ? textFromJson(arg)
                        : arg.getAsJsonPrimitive().isNumber() ? number(arg.getAsNumber())
                        : arg.getAsJsonPrimitive().isBoolean() ? (Object) arg.getAsBoolean() : arg.getAsString();
            }
            t = class_2561.method_43469(o.get("translate").getAsString(), args);
        } else {
            t = class_2561.method_43470(o.get("text").getAsString());
        }
        class_2583 style = class_2583.field_24360;
        if (o.has("color")) style = style.method_36139(o.get("color").getAsInt());
        if (o.has("bold")) style = style.method_10982(bool(o.get("bold")));
        if (o.has("italic")) style = style.method_10978(bool(o.get("italic")));
        t.method_10862(style);
        if (o.has("extra")) {
            for (JsonElement e : o.getAsJsonArray("extra")) t.method_10852(textFromJson(e));
        }
        return t;
    }

    /** A boolean, also from a number (as booleans come back from NBT bytes). */
    private static boolean bool(JsonElement json) {
        return json.getAsJsonPrimitive().isNumber() ? json.getAsDouble() != 0 : json.getAsBoolean();
    }

    /** An int when whole and in range, else a long or a double. */
    private static Number number(Number n) {
        double d = n.doubleValue();
        if (d != Math.rint(d) || n.toString().contains(".")) return d;
        long l = n.longValue();
        return l == (int) l ? (Number) (int) l : (Number) l;
    }
}
