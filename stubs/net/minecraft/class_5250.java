// Stand-in for Minecraft's MutableText (intermediary class_5250), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/** A text that is a literal or a translation key with arguments, plus appended siblings; styling is not kept. */
public final class class_5250 implements class_2561 { // text/MutableText
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    static class_5250 literal(String text) {
        return new class_5250(text, null, null);
    }

    static class_5250 translatable(String key, Object[] args) {
        return new class_5250(null, key, args);
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(ownString());
        for (class_2561 sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    private String ownString() {
        if (literal != null) return literal;
        if (args.length == 0) return key;
        StringBuilder sb = new StringBuilder(key).append('[');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(args[i] instanceof class_2561 t ? t.getString() : String.valueOf(args[i]));
        }
        return sb.append(']').toString();
    }

    @Override
    public class_5250 method_27661() { // copy
        class_5250 copy = new class_5250(literal, key, args);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public class_5250 method_10852(class_2561 text) { // append
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String text) { // append
        return method_10852(literal(text));
    }

    /**
     * Runs the updater but drops its result, so the style never changes, unlike Minecraft, which
     * sets the returned style on the text.
     */
    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) { // styled
        styleUpdater.apply(class_2583.field_24360);
        return this;
    }

    /**
     * Ignores the formatting, unlike Minecraft, which applies it to the text's style.
     */
    public class_5250 method_27692(class_124 formatting) { // formatted
        return this;
    }

    @Override
    public String toString() {
        return getString();
    }
}
