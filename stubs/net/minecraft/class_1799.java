// Stand-in for Minecraft's ItemStack (intermediary class_1799), for running the mod here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

/**
 * An item, a count and data components. A new stack starts with its item's default components;
 * set/remove change only this stack. A stack with no item or a count of 0 or less is empty.
 */
public final class class_1799 implements class_9322 { // item/ItemStack
    public static final class_1799 field_8037 = new class_1799(null, 0, new LinkedHashMap<>()); // EMPTY

    /** JSON {"id": item id, "count": n (default 1), "components": {type id: value}}; empty stacks fail. */
    public static final Codec<class_1799> field_51397 = Codec.of(class_1799::toJson, class_1799::fromJson); // VALIDATED_CODEC

    /** Count (VarInt), then for a non-empty stack the item id and the components that have a network codec. */
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.method_56437( // PACKET_CODEC
            class_1799::write, class_1799::read);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this(item == null ? null : item.method_8389(), count, defaults(item == null ? null : item.method_8389()));
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    private static Map<class_9331<?>, Object> defaults(class_1792 item) {
        Map<class_9331<?>, Object> map = new LinkedHashMap<>();
        if (item != null) {
            class_9323 defaults = item.method_57347();
            for (class_9331<?> type : defaults.method_57831()) map.put(type, defaults.method_57829(type));
        }
        return map;
    }

    /** The item; an empty stack gives an unregistered stand-in for air. */
    public class_1792 method_7909() { // getItem
        return method_7960() ? Air.ITEM : item;
    }

    public float method_7924(class_2680 state) { return method_7909().method_58404(this, state); } // getMiningSpeedMultiplier

    public boolean method_7951(class_2680 state) { return method_7909().method_58405(this, state); } // isSuitableFor

    public boolean method_7960() { // isEmpty
        return item == null || item == Air.ITEM || count <= 0;
    }

    public int method_7947() { // getCount
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) { // setCount
        this.count = count;
    }

    public void method_7933(int amount) { // increment
        method_7939(count + amount);
    }

    public void method_7934(int amount) { // decrement
        method_7939(count - amount);
    }


    public boolean method_31573(class_6862<class_1792> tag) { // isIn
        return !method_7960() && class_7923.field_41178.method_47983(item).method_40220(tag);
    }

    // ── components ─────────────────────────────────────────────────────────────

    @Override
    public class_9323 method_57353() { // getComponents
        return new class_9323() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> T method_57829(class_9331<? extends T> type) {
                return method_7960() ? null : (T) components.get(type);
            }

            @Override
            public Set<class_9331<?>> method_57831() {
                return method_7960() ? Set.of() : java.util.Collections.unmodifiableSet(components.keySet());
            }
        };
    }

    /** Sets a component (null removes it); gives the previous value. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) { // set
        if (method_7960()) return null;
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) { // remove
        return method_7960() ? null : (T) components.remove(type);
    }

    public int method_7914() { // getMaxCount
        return method_57825(class_9334.field_50071, 1);
    }

    public boolean method_7946() { // isStackable
        return method_7914() > 1 && (!method_7963() || !method_7986());
    }

    public boolean method_7963() { // isDamageable
        return method_57826(class_9334.field_50072) && method_57826(class_9334.field_49629);
    }

    public int method_7936() { // getMaxDamage
        return method_57825(class_9334.field_50072, 0);
    }

    public int method_7919() { // getDamage
        return Math.max(0, Math.min(method_57825(class_9334.field_49629, 0), method_7936()));
    }


    public boolean method_7986() { // isDamaged
        return method_7963() && method_7919() > 0;
    }

    // ── copies and comparisons ─────────────────────────────────────────────────

    public class_1799 method_7972() { // copy
        return method_46651(method_7947());
    }

    public class_1799 method_46651(int count) { // copyWithCount
        return method_7960() ? field_8037 : new class_1799(item, count, new LinkedHashMap<>(components));
    }

    /** Takes up to amount off this stack into a new one. */
    public class_1799 method_7971(int amount) { // split
        int taken = Math.min(amount, method_7947());
        class_1799 split = method_46651(taken);
        method_7934(taken);
        return split;
    }


    public static boolean method_31577(class_1799 a, class_1799 b) { // areItemsAndComponentsEqual
        if (a.method_7960() || b.method_7960()) return a.method_7960() && b.method_7960();
        return a.item == b.item && a.components.equals(b.components);
    }

    public static boolean method_7973(class_1799 a, class_1799 b) { // areEqual
        return a.method_7947() == b.method_7947() && method_31577(a, b);
    }

    // ── names and tooltips ─────────────────────────────────────────────────────

    /** The custom name if set, else the item's name. */
    public class_2561 method_7964() { // getName
        class_2561 custom = method_57824(class_9334.field_49631);
        return custom != null ? custom : method_7909().method_7864(this);
    }

    public Optional<class_5632> method_32347() { // getTooltipData
        return method_7909().method_32346(this);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }

    // ── codecs ─────────────────────────────────────────────────────────────────

    /** The stack as NBT (the JSON form of {@link #field_51397}); fails for an empty stack. */
    public class_2520 method_57358(class_7225.class_7874 registries) { // encode
        class_2487 nbt = (class_2487) class_9279.fromJson(toJson(this).getOrThrow());
        // NBT-valued components are stored as they are, so their types survive.
        class_2487 components = nbt.method_10562("components");
        for (Map.Entry<class_9331<?>, Object> e : this.components.entrySet()) {
            String key = String.valueOf(class_7923.field_49658.method_10221(e.getKey()));
            if (e.getValue() instanceof class_9279 data && components.method_10545(key)) {
                components.method_10566(key, data.method_57461());
            }
        }
        return nbt;
    }

    /** Like {@link #method_57358}, with the entries added to prefix. */
    public class_2520 method_57376(class_7225.class_7874 registries, class_2520 prefix) { // encode
        return ((class_2487) prefix).method_10543((class_2487) method_57358(registries));
    }


    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 nbt) { // fromNbt
        Optional<class_1799> stack = fromJson(class_9279.toJson(nbt)).result();
        // NBT-valued components are read back as they were stored.
        if (stack.isPresent() && nbt instanceof class_2487 compound) {
            class_2487 components = compound.method_10562("components");
            for (String key : components.method_10541()) {
                class_9331<?> type = class_7923.field_49658.method_10223(class_2960.method_60654(key));
                if (type != null && stack.get().components.get(type) instanceof class_9279) {
                    stack.get().components.put(type, class_9279.method_57456(components.method_10562(key)));
                }
            }
        }
        return stack;
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    private static DataResult<JsonElement> toJson(class_1799 stack) {
        if (stack.method_7960()) return DataResult.error(() -> "Item must not be minecraft:air");
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(class_7923.field_41178.method_10221(stack.item)));
        json.addProperty("count", stack.count);
        JsonObject components = new JsonObject();
        Map<class_9331<?>, Object> defaults = defaults(stack.item);
        for (Map.Entry<class_9331<?>, Object> e : stack.components.entrySet()) {
            Codec codec = e.getKey().method_57875();
            // Components equal to the item's defaults are skipped, and a default component that
            // was removed from the stack is not written at all. Minecraft instead records a
            // removed default so it stays removed. So in this stub, a stack that lost a default
            // component gets it back after being encoded and decoded.
            if (codec == null || Objects.equals(defaults.get(e.getKey()), e.getValue())) continue;
            DataResult<JsonElement> r = codec.write(e.getValue());
            if (r.isError()) return r;
            components.add(String.valueOf(class_7923.field_49658.method_10221(e.getKey())), r.getOrThrow());
        }
        if (components.size() > 0) json.add("components", components);
        return DataResult.success(json);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static DataResult<class_1799> fromJson(JsonElement json) {
        if (json == null || !json.isJsonObject() || !json.getAsJsonObject().has("id")) {
            return DataResult.error(() -> "Not an item stack: " + json);
        }
        JsonObject o = json.getAsJsonObject();
        class_2960 id = class_2960.method_12829(o.get("id").getAsString());
        class_1792 item = id == null ? null : class_7923.field_41178.method_10223(id);
        if (item == null) return DataResult.error(() -> "Unknown item: " + o.get("id"));
        int count = o.has("count") ? o.get("count").getAsInt() : 1;
        if (count < 1 || count > 99) return DataResult.error(() -> "Item count out of range: " + count);
        class_1799 stack = new class_1799(item, count);
        if (o.has("components")) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("components").entrySet()) {
                class_9331 type = class_7923.field_49658.method_10223(class_2960.method_60654(e.getKey()));
                if (type == null || type.method_57875() == null) return DataResult.error(() -> "Unknown component: " + e.getKey());
                DataResult<?> r = type.method_57875().read(e.getValue());
                if (r.isError()) return DataResult.error(() -> e.getKey() + ": " + r.error().get().message());
                stack.components.put(type, r.getOrThrow());
            }
        }
        return DataResult.success(stack);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void write(class_9129 buf, class_1799 stack) {
        buf.method_10804(stack.method_7947());
        if (stack.method_7960()) return;
        // The item and each component type go out as identifier strings, and every component with
        // a network codec is sent as a full set with a single count. Minecraft instead sends
        // registry ids and only the changes from the item's defaults, with separate counts for
        // added and removed components.
        buf.method_10812(class_7923.field_41178.method_10221(stack.item));
        Map<class_9331<?>, Object> sent = new LinkedHashMap<>();
        stack.components.forEach((type, value) -> {
            if (type.method_57878() != null) sent.put(type, value);
        });
        buf.method_10804(sent.size());
        for (Map.Entry<class_9331<?>, Object> e : sent.entrySet()) {
            buf.method_10812(class_7923.field_49658.method_10221(e.getKey()));
            ((class_9139) e.getKey().method_57878()).encode(buf, e.getValue());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_1799 read(class_9129 buf) {
        int count = buf.method_10816();
        if (count <= 0) return field_8037;
        class_2960 id = buf.method_10810();
        class_1792 item = class_7923.field_41178.method_10223(id);
        if (item == null) throw new IllegalStateException("Unknown item " + id);
        Map<class_9331<?>, Object> components = new LinkedHashMap<>();
        int n = buf.method_10816();
        for (int i = 0; i < n; i++) {
            class_2960 typeId = buf.method_10810();
            class_9331 type = class_7923.field_49658.method_10223(typeId);
            if (type == null) throw new IllegalStateException("Unknown component " + typeId);
            components.put(type, ((class_9139) type.method_57878()).decode(buf));
        }
        // The decoded stack holds only the components that were received, without its item's
        // defaults. Any default component that has no network codec is missing here. Minecraft
        // instead rebuilds a decoded stack from the item's defaults with the received changes
        // applied on top.
        return new class_1799(item, count, components);
    }

    /** The item of empty stacks, made on first use. */
    private static final class Air {
        static final class_1792 ITEM = new class_1792(new class_1792.class_1793()) {
            @Override
            public String toString() {
                return "minecraft:air";
            }
        };
    }
}
