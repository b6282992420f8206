// Stand-in for Minecraft's PacketCodecs (intermediary class_9135), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.IntFunction;

import io.netty.buffer.ByteBuf;

/** Packet codecs of common types. */
public interface class_9135 { // network/codec/PacketCodecs
    class_9139<ByteBuf, Boolean> field_48547 = class_9139.method_56437(ByteBuf::writeBoolean, ByteBuf::readBoolean); // BOOL
    class_9139<ByteBuf, Integer> field_48550 = class_9139.method_56437(class_2540::writeVarInt, class_2540::readVarInt); // VAR_INT
    class_9139<ByteBuf, byte[]> field_48987 = class_9139.method_56437(class_2540::writeByteArray, class_2540::readByteArray); // BYTE_ARRAY
    class_9139<ByteBuf, String> field_48554 = method_56364(32767); // STRING
    class_9139<ByteBuf, class_2487> field_48556 = class_9139.method_56437( // NBT_COMPOUND
            class_2540::writeNbt, buf -> (class_2487) class_2540.readNbt(buf));

    /** A string of at most maxLength characters, as a VarInt byte count and UTF-8 bytes. */
    static class_9139<ByteBuf, String> method_56364(int maxLength) { // string
        return class_9139.method_56437((buf, s) -> class_2540.writeString(buf, s, maxLength),
                buf -> class_2540.readString(buf, maxLength));
    }

    /** A VarInt count and then each element. */
    static <B extends ByteBuf, V, C extends Collection<V>> class_9139<B, C> method_56376( // collection
            IntFunction<C> factory, class_9139<? super B, V> element) {
        return class_9139.method_56437((buf, collection) -> {
            class_2540.writeVarInt(buf, collection.size());
            for (V v : collection) element.encode(buf, v);
        }, buf -> {
            int size = class_2540.readVarInt(buf);
            C collection = factory.apply(size);
            for (int i = 0; i < size; i++) collection.add(element.decode(buf));
            return collection;
        });
    }

    static <B extends ByteBuf, V> class_9139.class_9140<B, V, List<V>> method_56363() { // toList
        return codec -> method_56376(ArrayList::new, codec);
    }

    /** A value of a registry, sent as its id. */
    static <T> class_9139<class_9129, T> method_56365(class_5321<? extends class_2378<T>> registryKey) { // registryValue
        return class_9139.method_56437((buf, value) -> {
            class_2378<T> registry = buf.method_56349().method_30530(registryKey);
            class_2960 id = registry.method_10221(value);
            if (id == null) throw new IllegalStateException("Unregistered value " + value + " in " + registryKey);
            buf.method_10812(id);
        }, buf -> {
            class_2378<T> registry = buf.method_56349().method_30530(registryKey);
            class_2960 id = buf.method_10810();
            T value = registry.method_10223(id);
            if (value == null) throw new IllegalStateException("Unknown id " + id + " in " + registryKey);
            return value;
        });
    }

    /** A value sent as the JSON text of its codec. */
    static <T> class_9139<ByteBuf, T> method_56368(com.mojang.serialization.Codec<T> codec) { // codec
        return class_9139.method_56437(
                (buf, value) -> class_2540.writeString(buf, codec.write(value).getOrThrow().toString(), Integer.MAX_VALUE / 4),
                buf -> codec.read(com.google.gson.JsonParser.parseString(class_2540.readString(buf, Integer.MAX_VALUE / 4))).getOrThrow());
    }
}
