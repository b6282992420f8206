// Stand-in for Minecraft's Identifier (intermediary class_2960), for running the mod here.
package net.minecraft;

/** A namespaced id, written {@code namespace:path}. */
public final class class_2960 implements Comparable<class_2960> { // util/Identifier
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        for (char c : namespace.toCharArray()) {
            if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) {
                throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of " + namespace + ":" + path);
            }
        }
        for (char c : path.toCharArray()) {
            if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) {
                throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of " + namespace + ":" + path);
            }
        }
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) { // of
        return new class_2960(namespace, path);
    }

    /** Parses {@code ns:path}; without a colon the namespace is {@code minecraft}. */
    public static class_2960 method_60654(String id) { // of
        int colon = id.indexOf(':');
        return colon < 0 ? method_60656(id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public static class_2960 method_60656(String path) { // ofVanilla
        return new class_2960("minecraft", path);
    }

    /** Like {@link #method_60654} but gives null for an invalid id. */
    public static class_2960 method_12829(String id) { // tryParse
        try {
            return method_60654(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String method_12832() { // getPath
        return path;
    }

    public String method_12836() { // getNamespace
        return namespace;
    }

    /** {@code prefix.namespace.path} with slashes turned to dots. */
    public String method_42093(String prefix) { // toTranslationKey
        return prefix + "." + namespace + "." + path.replace('/', '.');
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(class_2960 other) {
        int c = path.compareTo(other.path);
        return c != 0 ? c : namespace.compareTo(other.namespace);
    }
}
