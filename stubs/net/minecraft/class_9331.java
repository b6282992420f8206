// Stand-in for Minecraft's ComponentType (intermediary class_9331), for running the mod here.
package net.minecraft;

import com.mojang.serialization.Codec;

/** The type of a data component, with its save codec (null: not saved) and network codec. */
public final class class_9331<T> { // component/ComponentType
    private final Codec<T> codec;
    private final class_9139<? super class_9129, T> packetCodec;

    private class_9331(Codec<T> codec, class_9139<? super class_9129, T> packetCodec) {
        this.codec = codec;
        this.packetCodec = packetCodec;
    }

    public static <T> class_9331.class_9332<T> method_57873() { // builder
        return new class_9332<>();
    }

    public Codec<T> method_57875() { // getCodec
        return codec;
    }

    public class_9139<? super class_9129, T> method_57878() { // getPacketCodec
        return packetCodec;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_49658.method_10221(this);
        return id == null ? "[unregistered component]" : id.toString();
    }

    /** Collects a component type's codecs. */
    public static class class_9332<T> { // component/ComponentType$Builder
        private Codec<T> codec;
        private class_9139<? super class_9129, T> packetCodec;

        public class_9331.class_9332<T> method_57881(Codec<T> codec) { // codec
            this.codec = codec;
            return this;
        }

        public class_9331.class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) { // packetCodec
            this.packetCodec = packetCodec;
            return this;
        }

        /** Without a network codec the save codec is sent (as JSON); with neither, the type is not sent. */
        public class_9331<T> method_57880() { // build
            class_9139<? super class_9129, T> network = packetCodec != null || codec == null ? packetCodec
                    : class_9135.method_56368(codec);
            return new class_9331<>(codec, network);
        }
    }
}
