// Stand-in for Minecraft's SimpleRegistry (intermediary class_2370), for running the mod here.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A registry kept in memory: ids and values both ways, in registration order, plus tag contents, which the
 * server fills from the tag files on the classpath when it starts.
 */
public class class_2370<T> implements class_2378<T> { // registry/SimpleRegistry
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final List<T> byRawId = new ArrayList<>();
    private final Map<class_6862<T>, class_6885.class_6888<T>> tags = new HashMap<>();
    private boolean tagsLoaded;

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    void add(class_5321<T> entryKey, T value) {
        class_2960 id = entryKey.method_29177();
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.method_29177());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.method_29177());
        }
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(this, entryKey, value);
        byId.put(id, entry);
        byValue.put(value, entry);
        byRawId.add(value);
    }

    @Override
    public class_5321<? extends class_2378<T>> method_30517() {
        return key;
    }

    @Override
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> entry = byValue.get(value);
        return entry == null ? null : entry.method_40237().method_29177();
    }

    @Override
    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> entry = id == null ? null : byId.get(id);
        return entry == null ? null : entry.comp_349();
    }

    @Override
    public Set<class_2960> method_10235() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    /** The registered reference of a value; a value not registered here gets a direct entry. */
    @Override
    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> entry = byValue.get(value);
        return entry != null ? entry : class_6880.method_40223(value);
    }

    /** The tag's entries; a tag first named after the tags were loaded is read then. */
    @Override
    public class_6885.class_6888<T> method_40260(class_6862<T> tag) {
        return tags.computeIfAbsent(tag, t -> tagsLoaded ? load(t, new class_6885.class_6888<>(t)) : new class_6885.class_6888<>(t));
    }

    /** The server's start: each named tag gets the ids its files list, {@code data/<ns>/tags/<registry>/<path>.json}. */
    public void loadTags() {
        tagsLoaded = true;
        tags.forEach(this::load);
    }

    private class_6885.class_6888<T> load(class_6862<T> tag, class_6885.class_6888<T> list) {
        JsonObject file = readJson(tag.id().method_12836() + "/tags/" + key.method_29177().method_12832() + "/" + tag.id().method_12832());
        List<class_6880<T>> entries = new ArrayList<>();
        for (JsonElement value : file == null ? new JsonArray() : file.getAsJsonArray("values")) {
            class_6880.class_6883<T> entry = byId.get(class_2960.method_60654(value.getAsString()));
            if (entry == null) throw new IllegalStateException("Tag " + tag.id() + " lists unknown " + value);
            entries.add(entry);
        }
        list.method_40250(entries);
        return list;
    }

    /** A data file {@code data/<path>.json} from the classpath, or null when there is none. */
    static JsonObject readJson(String path) {
        InputStream in = class_2370.class.getClassLoader().getResourceAsStream("data/" + path + ".json");
        if (in == null) return null;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableList(byRawId).iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.method_29177() + "]";
    }
}
