// Stand-in for Minecraft's NbtCompound (intermediary class_2487), for running the mod here.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Named NBT values. Getters give 0, "", false or an empty compound/list when the key is absent
 * or holds another type, as the game's do.
 */
public class class_2487 implements class_2520 { // nbt/NbtCompound
    /**
     * Keys keep insertion order here, whereas Minecraft's compound uses a HashMap with no fixed
     * key order.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {
    }

    public class_2520 method_10566(String key, class_2520 element) { // put
        return entries.put(key, element);
    }

    public class_2520 method_10580(String key) { // get
        return entries.get(key);
    }

    public void method_10551(String key) { // remove
        entries.remove(key);
    }

    /**
     * The key view is read-only here, whereas Minecraft returns the map's live key set, where a
     * removal deletes the entry.
     */
    public Set<String> method_10541() { // getKeys
        return Collections.unmodifiableSet(entries.keySet());
    }

    public boolean method_33133() { // isEmpty
        return entries.isEmpty();
    }

    public boolean method_10545(String key) { // contains
        return entries.containsKey(key);
    }

    public void method_10567(String key, byte value) { // putByte
        entries.put(key, class_2481.method_23233(value));
    }

    public void method_10569(String key, int value) { // putInt
        entries.put(key, class_2497.method_23247(value));
    }

    public void method_10544(String key, long value) { // putLong
        entries.put(key, class_2503.method_23251(value));
    }

    public void method_10582(String key, String value) { // putString
        entries.put(key, class_2519.method_23256(value));
    }

    public void method_10539(String key, int[] value) { // putIntArray
        entries.put(key, new class_2495(value));
    }

    public void method_25927(String key, UUID uuid) { // putUuid
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        method_10539(key, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    private class_2514 number(String key) {
        return entries.get(key) instanceof class_2514 n ? n : null;
    }

    public byte method_10571(String key) { // getByte
        class_2514 n = number(key);
        return n == null ? 0 : n.method_10698();
    }

    public int method_10550(String key) { // getInt
        class_2514 n = number(key);
        return n == null ? 0 : n.method_10701();
    }

    public long method_10537(String key) { // getLong
        class_2514 n = number(key);
        return n == null ? 0L : n.method_10699();
    }

    public String method_10558(String key) { // getString
        return entries.get(key) instanceof class_2519 s ? s.method_10714() : "";
    }

    public int[] method_10561(String key) { // getIntArray
        return entries.get(key) instanceof class_2495 a ? a.method_10588() : new int[0];
    }

    public boolean method_25928(String key) { // containsUuid
        return entries.get(key) instanceof class_2495 a && a.method_10588().length == 4;
    }

    public UUID method_25926(String key) { // getUuid
        int[] a = method_10561(key);
        if (a.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public class_2487 method_10562(String key) { // getCompound
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** The list under key if its elements are of the given type (or it is empty), else an empty list. */
    public class_2499 method_10554(String key, int type) { // getList
        if (entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.method_10601() == type)) return l;
        return new class_2499();
    }

    /** Puts copies of all of other's entries into this compound. */
    public class_2487 method_10543(class_2487 other) { // copyFrom
        // Nested compounds are replaced by copies here, whereas Minecraft's copyFrom merges a
        // source compound into one already under that key.
        other.entries.forEach((k, v) -> entries.put(k, v.method_10707()));
        return this;
    }

    @Override
    public class_2487 method_10707() { // copy
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    @Override
    public byte method_10711() {
        return field_33260;
    }

    @Override
    public String method_10714() {
        StringBuilder sb = new StringBuilder("{");
        entries.forEach((k, v) -> {
            if (sb.length() > 1) sb.append(',');
            // Keys are written bare here, whereas Minecraft quotes and escapes keys with
            // characters outside its plain-name set.
            sb.append(k).append(':').append(v instanceof class_2519 ? v.toString() : v.method_10714());
        });
        return sb.append('}').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && entries.equals(other.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return method_10714();
    }
}
