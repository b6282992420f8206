// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540), for running the mod here.
package net.minecraft;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

/**
 * A netty buffer over the wrapped one (same bytes, its own indexes) with the game's extra
 * reads and writes: VarInts, strings, ids, positions, enums, UUIDs and NBT.
 */
@SuppressWarnings("deprecation")
public class class_2540 extends DuplicatedByteBuf { // network/PacketByteBuf
    /**
     * Unlike the game's class, which forwards every call to the wrapped buffer, this shares the
     * bytes but keeps its own reader and writer indexes, so reading here does not advance the
     * wrapped buffer.
     */
    public class_2540(ByteBuf parent) {
        super(parent);
    }

    // ── static forms, usable on any ByteBuf ────────────────────────────────────

    static void writeVarInt(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    static int readVarInt(ByteBuf buf) {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            b = buf.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    static void writeVarLong(ByteBuf buf, long value) {
        while ((value & ~0x7FL) != 0) {
            buf.writeByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte((int) value);
    }

    static long readVarLong(ByteBuf buf) {
        long value = 0;
        int shift = 0;
        byte b;
        do {
            if (shift >= 70) throw new IllegalStateException("VarLong too big");
            b = buf.readByte();
            value |= (long) (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    static void writeString(ByteBuf buf, String s, int maxLength) {
        // Only characters are counted; the game's writer also rejects a string whose UTF-8 form
        // exceeds three bytes per allowed character.
        if (s.length() > maxLength) {
            throw new IllegalStateException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        }
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    static String readString(ByteBuf buf, int maxLength) {
        int length = readVarInt(buf);
        // A negative length passes here and fails at the allocation below; the game's reader
        // rejects it earlier with its own decoder error.
        if (length > maxLength * 3) throw new IllegalStateException("String too long: " + length + " bytes");
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalStateException("String too long: " + s.length() + " characters");
        return s;
    }

    static void writeByteArray(ByteBuf buf, byte[] bytes) {
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    static byte[] readByteArray(ByteBuf buf) {
        // No bound on the length, unlike the game's reader, which refuses one above the readable
        // bytes.
        byte[] bytes = new byte[readVarInt(buf)];
        buf.readBytes(bytes);
        return bytes;
    }

    /** An NBT element as its type byte and payload (type 0 for null). */
    static void writeNbt(ByteBuf buf, class_2520 element) {
        if (element == null) {
            buf.writeByte(class_2520.field_33250);
            return;
        }
        buf.writeByte(element.method_10711());
        writeNbtPayload(buf, element);
    }

    private static void writeNbtPayload(ByteBuf buf, class_2520 element) {
        switch (element.method_10711()) {
            case class_2520.field_33251 -> buf.writeByte(((class_2514) element).method_10698());
            case class_2520.field_33253 -> buf.writeInt(((class_2514) element).method_10701());
            case class_2520.field_33254 -> buf.writeLong(((class_2514) element).method_10699());
            case class_2520.field_33255 -> buf.writeFloat(((class_2514) element).method_10700());
            case class_2520.field_33256 -> buf.writeDouble(((class_2514) element).method_10697());
            // NBT strings and keys use the VarInt-prefixed UTF-8 form here, while the game writes
            // them as Java modified UTF-8 with a two-byte length.
            case class_2520.field_33258 -> writeString(buf, element.method_10714(), Short.MAX_VALUE);
            case class_2520.field_33261 -> {
                int[] values = ((class_2495) element).method_10588();
                buf.writeInt(values.length);
                for (int v : values) buf.writeInt(v);
            }
            case class_2520.field_33259 -> {
                class_2499 list = (class_2499) element;
                buf.writeByte(list.method_10601());
                buf.writeInt(list.size());
                for (class_2520 e : list) writeNbtPayload(buf, e);
            }
            case class_2520.field_33260 -> {
                class_2487 compound = (class_2487) element;
                for (String key : compound.method_10541()) {
                    class_2520 e = compound.method_10580(key);
                    buf.writeByte(e.method_10711());
                    writeString(buf, key, Short.MAX_VALUE);
                    writeNbtPayload(buf, e);
                }
                buf.writeByte(class_2520.field_33250);
            }
            // Short, byte-array and long-array tags, which the game handles, are refused here.
            default -> throw new IllegalStateException("Unsupported NBT type " + element.method_10711());
        }
    }

    /** Reads what {@link #writeNbt} wrote; null for type 0. */
    static class_2520 readNbt(ByteBuf buf) {
        // No size or depth limit applies, unlike the game's reader.
        byte type = buf.readByte();
        return type == class_2520.field_33250 ? null : readNbtPayload(buf, type);
    }

    private static class_2520 readNbtPayload(ByteBuf buf, byte type) {
        switch (type) {
            case class_2520.field_33251: return class_2481.method_23233(buf.readByte());
            case class_2520.field_33253: return class_2497.method_23247(buf.readInt());
            case class_2520.field_33254: return class_2503.method_23251(buf.readLong());
            case class_2520.field_33255: return class_2494.method_23244(buf.readFloat());
            case class_2520.field_33256: return class_2489.method_23241(buf.readDouble());
            case class_2520.field_33258: return class_2519.method_23256(readString(buf, Short.MAX_VALUE));
            case class_2520.field_33261: {
                int[] values = new int[buf.readInt()];
                for (int i = 0; i < values.length; i++) values[i] = buf.readInt();
                return new class_2495(values);
            }
            case class_2520.field_33259: {
                byte elementType = buf.readByte();
                int size = buf.readInt();
                class_2499 list = new class_2499();
                for (int i = 0; i < size; i++) list.add(readNbtPayload(buf, elementType));
                return list;
            }
            case class_2520.field_33260: {
                class_2487 compound = new class_2487();
                byte t;
                while ((t = buf.readByte()) != class_2520.field_33250) {
                    String key = readString(buf, Short.MAX_VALUE);
                    compound.method_10566(key, readNbtPayload(buf, t));
                }
                return compound;
            }
            default: throw new IllegalStateException("Unsupported NBT type " + type);
        }
    }

    // ── the game's reads and writes ────────────────────────────────────────────

    public class_2540 method_10804(int value) { // writeVarInt
        writeVarInt(this, value);
        return this;
    }

    public int method_10816() { // readVarInt
        return readVarInt(this);
    }

    public class_2540 method_10791(long value) { // writeVarLong
        writeVarLong(this, value);
        return this;
    }

    public long method_10792() { // readVarLong
        return readVarLong(this);
    }

    public class_2540 method_10814(String s) { // writeString
        writeString(this, s, 32767);
        return this;
    }

    public String method_19772() { // readString
        return readString(this, 32767);
    }

    public class_2540 method_10812(class_2960 id) { // writeIdentifier
        return method_10814(id.toString());
    }

    public class_2960 method_10810() { // readIdentifier
        return class_2960.method_60654(method_19772());
    }

    /** x in the top 26 bits, z in the next 26, y in the low 12, as the game packs it. */
    public class_2540 method_10807(class_2338 pos) { // writeBlockPos
        writeLong(((long) pos.method_10263() & 0x3FFFFFFL) << 38 | ((long) pos.method_10260() & 0x3FFFFFFL) << 12
                | ((long) pos.method_10264() & 0xFFFL));
        return this;
    }

    public class_2338 method_10811() { // readBlockPos
        long packed = readLong();
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public class_2540 method_10817(Enum<?> value) { // writeEnumConstant
        return method_10804(value.ordinal());
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) { // readEnumConstant
        return type.getEnumConstants()[method_10816()];
    }

    public class_2540 method_53002(int value) { // writeInt
        writeInt(value);
        return this;
    }

    public class_2540 method_52940(double value) { // writeDouble
        writeDouble(value);
        return this;
    }

    public class_2540 method_52964(boolean value) { // writeBoolean
        writeBoolean(value);
        return this;
    }

    public class_2540 method_52979(byte[] dst) { // readBytes
        readBytes(dst);
        return this;
    }
}
