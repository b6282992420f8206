// Stand-in for Minecraft's PacketCodec (intermediary class_9139), for running the mod here.
package net.minecraft;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.datafixers.util.Function3;

/** Writes a value to and reads it back from a buffer of type B. */
public interface class_9139<B, V> extends class_9141<B, V>, class_9142<B, V> { // network/codec/PacketCodec
    static <B, V> class_9139<B, V> method_56437(class_9142<B, V> encoder, class_9141<B, V> decoder) { // ofStatic
        return new class_9139<>() {
            @Override
            public V decode(B buf) {
                return decoder.decode(buf);
            }

            @Override
            public void encode(B buf, V value) {
                encoder.encode(buf, value);
            }
        };
    }

    /** Writes nothing and always reads {@code value}; encoding any other value fails. */
    static <B, V> class_9139<B, V> method_56431(V value) { // unit
        return method_56437((buf, v) -> {
            if (!Objects.equals(v, value)) {
                throw new IllegalStateException("Can't encode '" + v + "', expected '" + value + "'");
            }
        }, buf -> value);
    }

    default <O> class_9139<B, O> method_56432(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) { // xmap
        class_9139<B, V> self = this;
        return method_56437((buf, o) -> self.encode(buf, from.apply(o)), buf -> to.apply(self.decode(buf)));
    }

    default <O> class_9139<B, O> method_56433(class_9139.class_9140<B, V, O> function) { // collect
        return function.apply(this);
    }

    @SuppressWarnings("unchecked")
    default <S extends B> class_9139<S, V> method_56430() { // cast
        return (class_9139<S, V>) this;
    }

    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> from1, // tuple
                                                        class_9139<? super B, T2> codec2, Function<C, T2> from2,
                                                        BiFunction<T1, T2, C> to) {
        return method_56437((buf, c) -> {
            codec1.encode(buf, from1.apply(c));
            codec2.encode(buf, from2.apply(c));
        }, buf -> {
            T1 t1 = codec1.decode(buf);
            T2 t2 = codec2.decode(buf);
            return to.apply(t1, t2);
        });
    }

    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> codec1, Function<C, T1> from1, // tuple
                                                            class_9139<? super B, T2> codec2, Function<C, T2> from2,
                                                            class_9139<? super B, T3> codec3, Function<C, T3> from3,
                                                            Function3<T1, T2, T3, C> to) {
        return method_56437((buf, c) -> {
            codec1.encode(buf, from1.apply(c));
            codec2.encode(buf, from2.apply(c));
            codec3.encode(buf, from3.apply(c));
        }, buf -> {
            T1 t1 = codec1.decode(buf);
            T2 t2 = codec2.decode(buf);
            T3 t3 = codec3.decode(buf);
            return to.apply(t1, t2, t3);
        });
    }

    /** Turns a codec of S into a codec of T (e.g. of a list of S). */
    @FunctionalInterface
    interface class_9140<B, S, T> { // network/codec/PacketCodec$ResultFunction
        class_9139<B, T> apply(class_9139<B, S> codec);
    }
}
