// Stand-in for Minecraft's Ingredient (intermediary class_1856), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

/**
 * A recipe input test: matches a stack whose item is one of the listed items or in one of the
 * listed item tags. JSON is {"item": id}, {"tag": id} or an array of those.
 */
public final class class_1856 { // recipe/Ingredient
    public static final Codec<class_1856> field_46096 = createCodec(); // DISALLOW_EMPTY_CODEC
    public static final class_9139<class_9129, class_1856> field_48355 = // PACKET_CODEC
            class_9135.<class_9129, class_1792>method_56363().apply(class_9135.method_56365(class_7924.field_41197))
                    .method_56432(items -> new class_1856(List.copyOf(items), List.of()), class_1856::items);

    private final List<class_1792> items;
    private final List<class_6862<class_1792>> tags;

    private class_1856(List<class_1792> items, List<class_6862<class_1792>> tags) {
        this.items = items;
        this.tags = tags;
    }

    public static class_1856 method_8091(class_1935... items) { // ofItems
        return new class_1856(Arrays.stream(items).map(class_1935::method_8389).toList(), List.of());
    }

    /** The listed items, with the items of the listed tags. */
    private List<class_1792> items() {
        List<class_1792> all = new ArrayList<>(items);
        for (class_6862<class_1792> tag : tags) {
            class_7923.field_41178.method_40260(tag).forEach(entry -> all.add(entry.comp_349()));
        }
        return all;
    }

    /** An empty stack's item is in no list, so it never matches. */
    public boolean method_8093(class_1799 stack) { // test
        // A null stack throws a NullPointerException in this stub, unlike Minecraft's Ingredient,
        // which returns false for null.
        return items().contains(stack.method_7909());
    }

    private static Codec<class_1856> createCodec() {
        Codec<class_1856> entry = Codec.of(ingredient -> {
            JsonArray array = new JsonArray();
            for (class_1792 item : ingredient.items) {
                JsonObject o = new JsonObject();
                o.addProperty("item", String.valueOf(class_7923.field_41178.method_10221(item)));
                array.add(o);
            }
            for (class_6862<class_1792> tag : ingredient.tags) {
                JsonObject o = new JsonObject();
                o.addProperty("tag", tag.id().toString());
                array.add(o);
            }
            if (array.size() == 0) return DataResult.error(() -> "Item array cannot be empty");
            return DataResult.success(array.size() == 1 ? array.get(0) : array);
        }, json -> {
            List<class_1792> items = new ArrayList<>();
            List<class_6862<class_1792>> tags = new ArrayList<>();
            List<JsonElement> entries = new ArrayList<>();
            if (json != null && json.isJsonArray()) json.getAsJsonArray().forEach(entries::add);
            else entries.add(json);
            for (JsonElement e : entries) {
                if (e == null || !e.isJsonObject()) return DataResult.error(() -> "Not an ingredient entry: " + e);
                JsonObject o = e.getAsJsonObject();
                if (o.has("item")) {
                    class_2960 id = class_2960.method_12829(o.get("item").getAsString());
                    class_1792 item = id == null ? null : class_7923.field_41178.method_10223(id);
                    if (item == null) return DataResult.error(() -> "Unknown item: " + o.get("item"));
                    items.add(item);
                } else if (o.has("tag")) {
                    tags.add(class_6862.method_40092(class_7924.field_41197, class_2960.method_60654(o.get("tag").getAsString())));
                } else {
                    return DataResult.error(() -> "Ingredient entry needs item or tag: " + o);
                }
            }
            if (items.isEmpty() && tags.isEmpty()) return DataResult.error(() -> "Item array cannot be empty");
            return DataResult.success(new class_1856(List.copyOf(items), List.copyOf(tags)));
        });
        return entry;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1856 other && items.equals(other.items) && tags.equals(other.tags);
    }

    @Override
    public int hashCode() {
        return 31 * items.hashCode() + tags.hashCode();
    }
}
