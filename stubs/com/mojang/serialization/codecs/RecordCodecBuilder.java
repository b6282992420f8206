// Stand-in for Mojang DataFixerUpper's RecordCodecBuilder, for running the mod here.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Builds a codec for a record from its fields: each field is a {@link MapCodec} with a getter,
 * {@code group(...)} collects them and {@code apply(instance, constructor)} makes the whole.
 */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> built = builder.apply(new Instance<>());
        return built.codec;
    }

    /** What the builder function receives; its {@code group} method collects the fields. */
    public static final class Instance<O> {
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }
    }

    /** Two collected fields. */
    public static final class P2<O, F1, F2> {
        private final RecordCodecBuilder<O, F1> f1;
        private final RecordCodecBuilder<O, F2> f2;

        private P2(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            this.f1 = f1;
            this.f2 = f2;
        }

        /** The whole record: both fields in one object, joined by the constructor when decoding. */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            MapCodec<O> whole = new MapCodec<>() {
                @Override
                public DataResult<JsonObject> encode(O value, JsonObject target) {
                    return f1.codec.encode(f1.getter.apply(value), target)
                            .flatMap(t -> f2.codec.encode(f2.getter.apply(value), t));
                }

                @Override
                public DataResult<O> decode(JsonObject source) {
                    return f1.codec.decode(source)
                            .flatMap(a -> f2.codec.decode(source).map(b -> constructor.apply(a, b)));
                }
            };
            return new RecordCodecBuilder<>(Function.identity(), whole);
        }
    }
}
