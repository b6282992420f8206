// Stand-in for Mojang DataFixerUpper's Codec, for running the mod here.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Encodes values to and decodes them from JSON (gson trees). Implementations give {@link #write}
 * and {@link #read}; everything else is built on those two.
 */
public interface Codec<A> {
    DataResult<JsonElement> write(A value);

    DataResult<A> read(JsonElement json);

    Codec<Integer> INT = primitive("int", e -> e.getAsJsonPrimitive().isNumber() ? e.getAsInt() : null, JsonPrimitive::new);
    /** Booleans; a number reads as {@code != 0}, as it does when read back from NBT bytes. */
    Codec<Boolean> BOOL = primitive("bool", e -> e.getAsJsonPrimitive().isBoolean() ? Boolean.valueOf(e.getAsBoolean())
            : e.getAsJsonPrimitive().isNumber() ? Boolean.valueOf(e.getAsDouble() != 0) : null, JsonPrimitive::new);
    Codec<String> STRING = primitive("string", e -> e.getAsJsonPrimitive().isString() ? e.getAsString() : null, JsonPrimitive::new);

    private static <A> Codec<A> primitive(String name, Function<JsonElement, A> reader, Function<A, JsonElement> writer) {
        return of(value -> DataResult.success(writer.apply(value)), json -> {
            A value = json != null && json.isJsonPrimitive() ? reader.apply(json) : null;
            return value != null ? DataResult.success(value) : DataResult.error(() -> "Not a " + name + ": " + json);
        });
    }

    /** A codec from a writer and a reader. */
    static <A> Codec<A> of(Function<A, DataResult<JsonElement>> writer, Function<JsonElement, DataResult<A>> reader) {
        return new Codec<>() {
            @Override
            public DataResult<JsonElement> write(A value) {
                return writer.apply(value);
            }

            @Override
            public DataResult<A> read(JsonElement json) {
                return reader.apply(json);
            }
        };
    }

    static Codec<Integer> intRange(int min, int max) {
        return INT.validate(v -> v >= min && v <= max ? DataResult.success(v)
                : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]"));
    }

    static <E> Codec<List<E>> list(Codec<E> element) {
        return list(element, 0, Integer.MAX_VALUE);
    }

    /** A JSON array of elements; decoding and encoding fail outside {@code min..max} entries. */
    static <E> Codec<List<E>> list(Codec<E> element, int min, int max) {
        return of(list -> {
            if (list.size() < min || list.size() > max) {
                return DataResult.error(() -> "List size " + list.size() + " outside of [" + min + ":" + max + "]");
            }
            JsonArray array = new JsonArray();
            for (E e : list) {
                DataResult<JsonElement> r = element.write(e);
                if (r.isError()) return r;
                array.add(r.getOrThrow());
            }
            return DataResult.success(array);
        }, json -> {
            if (json == null || !json.isJsonArray()) return DataResult.error(() -> "Not a list: " + json);
            JsonArray array = json.getAsJsonArray();
            if (array.size() < min || array.size() > max) {
                return DataResult.error(() -> "List size " + array.size() + " outside of [" + min + ":" + max + "]");
            }
            List<E> out = new ArrayList<>();
            for (JsonElement e : array) {
                DataResult<E> r = element.read(e);
                if (r.isError()) return DataResult.error(() -> r.error().get().message());
                out.add(r.getOrThrow());
            }
            return DataResult.success(List.copyOf(out));
        });
    }

    default Codec<List<A>> listOf() {
        return list(this);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return of(value -> self.write(from.apply(value)), json -> self.read(json).map(to));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
                                  Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return of(value -> from.apply(value).flatMap(a -> self.write((A) a)),
                json -> self.read(json).flatMap(a -> to.apply(a).map(s -> (S) s)));
    }

    default Codec<A> validate(Function<A, DataResult<A>> check) {
        return flatXmap(check, check);
    }

    /** This codec stored under {@code name} in an object. */
    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this, null, false);
    }

    /** An optional field; absent decodes to {@code fallback}, and a value equal to it is not written. */
    default MapCodec<A> optionalFieldOf(String name, A fallback) {
        return MapCodec.field(name, this, fallback, true);
    }
}
