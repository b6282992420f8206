// Stand-in for Mojang DataFixerUpper's MapCodec, for running the mod here.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.serialization.codecs.RecordCodecBuilder;

/** Reads and writes a value as some fields of a JSON object. */
public abstract class MapCodec<A> {
    /** Adds this value's fields to {@code target}. */
    public abstract DataResult<JsonObject> encode(A value, JsonObject target);

    /**
     * Reads only gson objects, unlike DataFixerUpper, where a MapCodec decodes from and encodes to
     * any format through DynamicOps and also reports its keys.
     */
    public abstract DataResult<A> decode(JsonObject source);

    /** This codec as a whole JSON object. */
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return Codec.of(value -> self.encode(value, new JsonObject()).map(o -> (JsonElement) o), json -> {
            if (json == null || !json.isJsonObject()) return DataResult.error(() -> "Not an object: " + json);
            return self.decode(json.getAsJsonObject());
        });
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    /** No fields: decoding always yields a value from {@code factory}. */
    public static <A> MapCodec<A> unit(Supplier<A> factory) {
        return new MapCodec<>() {
            @Override
            public DataResult<JsonObject> encode(A value, JsonObject target) {
                return DataResult.success(target);
            }

            @Override
            public DataResult<A> decode(JsonObject source) {
                return DataResult.success(factory.get());
            }
        };
    }

    static <A> MapCodec<A> field(String name, Codec<A> codec, A fallback, boolean optional) {
        return new MapCodec<>() {
            @Override
            public DataResult<JsonObject> encode(A value, JsonObject target) {
                if (optional && Objects.equals(value, fallback)) return DataResult.success(target);
                DataResult<JsonElement> r = codec.write(value);
                if (r.isError()) return DataResult.error(() -> name + ": " + r.error().get().message());
                target.add(name, r.getOrThrow());
                return DataResult.success(target);
            }

            @Override
            public DataResult<A> decode(JsonObject source) {
                if (!source.has(name)) {
                    return optional ? DataResult.success(fallback) : DataResult.error(() -> "No key " + name + " in " + source);
                }
                return codec.read(source.get(name)).mapError(m -> name + ": " + m);
            }
        };
    }
}
