// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540), for running the mod here.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import io.netty.buffer.ByteBuf;

/**
 * A netty buffer (every ByteBuf method is handed to the wrapped one) with the game's extra
 * reads and writes: VarInts, strings, ids, positions, enums, UUIDs and NBT.
 */
public class class_2540 extends ByteBuf { // network/PacketByteBuf
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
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
        if (s.length() > maxLength) {
            throw new IllegalStateException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        }
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    static String readString(ByteBuf buf, int maxLength) {
        int length = readVarInt(buf);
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
            default -> throw new IllegalStateException("Unsupported NBT type " + element.method_10711());
        }
    }

    /** Reads what {@link #writeNbt} wrote; null for type 0. */
    static class_2520 readNbt(ByteBuf buf) {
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

    public class_2540 method_10788(String s, int maxLength) { // writeString
        writeString(this, s, maxLength);
        return this;
    }

    public String method_19772() { // readString
        return readString(this, 32767);
    }

    public String method_10800(int maxLength) { // readString
        return readString(this, maxLength);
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

    public class_2540 method_10797(UUID uuid) { // writeUuid
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() { // readUuid
        return new UUID(readLong(), readLong());
    }

    public class_2540 method_10794(class_2520 nbt) { // writeNbt
        writeNbt(this, nbt);
        return this;
    }

    public class_2487 method_10798() { // readNbt
        class_2520 nbt = readNbt(this);
        if (nbt != null && !(nbt instanceof class_2487)) throw new IllegalStateException("Not a compound tag: " + nbt);
        return (class_2487) nbt;
    }

    public class_2540 method_10813(byte[] bytes) { // writeByteArray
        writeByteArray(this, bytes);
        return this;
    }

    public byte[] method_10795() { // readByteArray
        return readByteArray(this);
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

    // ── ByteBuf, handed to the wrapped buffer ──────────────────────────────────

    @Override
    public int refCnt() {
        return this.parent.refCnt();
    }

    @Override
    public boolean release() {
        return this.parent.release();
    }

    @Override
    public boolean release(int decrement) {
        return this.parent.release(decrement);
    }

    @Override
    public io.netty.buffer.ByteBufAllocator alloc() {
        return this.parent.alloc();
    }

    @Override
    public byte[] array() {
        return this.parent.array();
    }

    @Override
    public int arrayOffset() {
        return this.parent.arrayOffset();
    }

    @Override
    public io.netty.buffer.ByteBuf asReadOnly() {
        return this.parent.asReadOnly();
    }

    @Override
    public int bytesBefore(byte a0) {
        return this.parent.bytesBefore(a0);
    }

    @Override
    public int bytesBefore(int a0, byte a1) {
        return this.parent.bytesBefore(a0, a1);
    }

    @Override
    public int bytesBefore(int a0, int a1, byte a2) {
        return this.parent.bytesBefore(a0, a1, a2);
    }

    @Override
    public int capacity() {
        return this.parent.capacity();
    }

    @Override
    public io.netty.buffer.ByteBuf capacity(int a0) {
        this.parent.capacity(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf clear() {
        this.parent.clear();
        return this;
    }

    @Override
    public int compareTo(io.netty.buffer.ByteBuf a0) {
        return this.parent.compareTo(a0);
    }

    @Override
    public io.netty.buffer.ByteBuf copy() {
        return this.parent.copy();
    }

    @Override
    public io.netty.buffer.ByteBuf copy(int a0, int a1) {
        return this.parent.copy(a0, a1);
    }

    @Override
    public io.netty.buffer.ByteBuf discardReadBytes() {
        this.parent.discardReadBytes();
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf discardSomeReadBytes() {
        this.parent.discardSomeReadBytes();
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf duplicate() {
        return this.parent.duplicate();
    }

    @Override
    public int ensureWritable(int a0, boolean a1) {
        return this.parent.ensureWritable(a0, a1);
    }

    @Override
    public io.netty.buffer.ByteBuf ensureWritable(int a0) {
        this.parent.ensureWritable(a0);
        return this;
    }

    @Override
    public boolean equals(java.lang.Object a0) {
        return this.parent.equals(a0);
    }

    @Override
    public int forEachByte(int a0, int a1, io.netty.util.ByteProcessor a2) {
        return this.parent.forEachByte(a0, a1, a2);
    }

    @Override
    public int forEachByte(io.netty.util.ByteProcessor a0) {
        return this.parent.forEachByte(a0);
    }

    @Override
    public int forEachByteDesc(int a0, int a1, io.netty.util.ByteProcessor a2) {
        return this.parent.forEachByteDesc(a0, a1, a2);
    }

    @Override
    public int forEachByteDesc(io.netty.util.ByteProcessor a0) {
        return this.parent.forEachByteDesc(a0);
    }

    @Override
    public boolean getBoolean(int a0) {
        return this.parent.getBoolean(a0);
    }

    @Override
    public byte getByte(int a0) {
        return this.parent.getByte(a0);
    }

    @Override
    public io.netty.buffer.ByteBuf getBytes(int a0, byte[] a1, int a2, int a3) {
        this.parent.getBytes(a0, a1, a2, a3);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf getBytes(int a0, byte[] a1) {
        this.parent.getBytes(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf getBytes(int a0, io.netty.buffer.ByteBuf a1, int a2, int a3) {
        this.parent.getBytes(a0, a1, a2, a3);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf getBytes(int a0, io.netty.buffer.ByteBuf a1, int a2) {
        this.parent.getBytes(a0, a1, a2);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf getBytes(int a0, io.netty.buffer.ByteBuf a1) {
        this.parent.getBytes(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf getBytes(int a0, java.io.OutputStream a1, int a2) throws java.io.IOException {
        this.parent.getBytes(a0, a1, a2);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf getBytes(int a0, java.nio.ByteBuffer a1) {
        this.parent.getBytes(a0, a1);
        return this;
    }

    @Override
    public int getBytes(int a0, java.nio.channels.FileChannel a1, long a2, int a3) throws java.io.IOException {
        return this.parent.getBytes(a0, a1, a2, a3);
    }

    @Override
    public int getBytes(int a0, java.nio.channels.GatheringByteChannel a1, int a2) throws java.io.IOException {
        return this.parent.getBytes(a0, a1, a2);
    }

    @Override
    public char getChar(int a0) {
        return this.parent.getChar(a0);
    }

    @Override
    public java.lang.CharSequence getCharSequence(int a0, int a1, java.nio.charset.Charset a2) {
        return this.parent.getCharSequence(a0, a1, a2);
    }

    @Override
    public double getDouble(int a0) {
        return this.parent.getDouble(a0);
    }

    @Override
    public float getFloat(int a0) {
        return this.parent.getFloat(a0);
    }

    @Override
    public int getInt(int a0) {
        return this.parent.getInt(a0);
    }

    @Override
    public int getIntLE(int a0) {
        return this.parent.getIntLE(a0);
    }

    @Override
    public long getLong(int a0) {
        return this.parent.getLong(a0);
    }

    @Override
    public long getLongLE(int a0) {
        return this.parent.getLongLE(a0);
    }

    @Override
    public int getMedium(int a0) {
        return this.parent.getMedium(a0);
    }

    @Override
    public int getMediumLE(int a0) {
        return this.parent.getMediumLE(a0);
    }

    @Override
    public short getShort(int a0) {
        return this.parent.getShort(a0);
    }

    @Override
    public short getShortLE(int a0) {
        return this.parent.getShortLE(a0);
    }

    @Override
    public short getUnsignedByte(int a0) {
        return this.parent.getUnsignedByte(a0);
    }

    @Override
    public long getUnsignedInt(int a0) {
        return this.parent.getUnsignedInt(a0);
    }

    @Override
    public long getUnsignedIntLE(int a0) {
        return this.parent.getUnsignedIntLE(a0);
    }

    @Override
    public int getUnsignedMedium(int a0) {
        return this.parent.getUnsignedMedium(a0);
    }

    @Override
    public int getUnsignedMediumLE(int a0) {
        return this.parent.getUnsignedMediumLE(a0);
    }

    @Override
    public int getUnsignedShort(int a0) {
        return this.parent.getUnsignedShort(a0);
    }

    @Override
    public int getUnsignedShortLE(int a0) {
        return this.parent.getUnsignedShortLE(a0);
    }

    @Override
    public boolean hasArray() {
        return this.parent.hasArray();
    }

    @Override
    public boolean hasMemoryAddress() {
        return this.parent.hasMemoryAddress();
    }

    @Override
    public int hashCode() {
        return this.parent.hashCode();
    }

    @Override
    public int indexOf(int a0, int a1, byte a2) {
        return this.parent.indexOf(a0, a1, a2);
    }

    @Override
    public java.nio.ByteBuffer internalNioBuffer(int a0, int a1) {
        return this.parent.internalNioBuffer(a0, a1);
    }

    @Override
    public boolean isDirect() {
        return this.parent.isDirect();
    }

    @Override
    public boolean isReadOnly() {
        return this.parent.isReadOnly();
    }

    @Override
    public boolean isReadable() {
        return this.parent.isReadable();
    }

    @Override
    public boolean isReadable(int a0) {
        return this.parent.isReadable(a0);
    }

    @Override
    public boolean isWritable() {
        return this.parent.isWritable();
    }

    @Override
    public boolean isWritable(int a0) {
        return this.parent.isWritable(a0);
    }

    @Override
    public io.netty.buffer.ByteBuf markReaderIndex() {
        this.parent.markReaderIndex();
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf markWriterIndex() {
        this.parent.markWriterIndex();
        return this;
    }

    @Override
    public int maxCapacity() {
        return this.parent.maxCapacity();
    }

    @Override
    public int maxWritableBytes() {
        return this.parent.maxWritableBytes();
    }

    @Override
    public long memoryAddress() {
        return this.parent.memoryAddress();
    }

    @Override
    public java.nio.ByteBuffer nioBuffer() {
        return this.parent.nioBuffer();
    }

    @Override
    public java.nio.ByteBuffer nioBuffer(int a0, int a1) {
        return this.parent.nioBuffer(a0, a1);
    }

    @Override
    public int nioBufferCount() {
        return this.parent.nioBufferCount();
    }

    @Override
    public java.nio.ByteBuffer[] nioBuffers() {
        return this.parent.nioBuffers();
    }

    @Override
    public java.nio.ByteBuffer[] nioBuffers(int a0, int a1) {
        return this.parent.nioBuffers(a0, a1);
    }

    @Override
    public java.nio.ByteOrder order() {
        return this.parent.order();
    }

    @Override
    public io.netty.buffer.ByteBuf order(java.nio.ByteOrder a0) {
        return this.parent.order(a0);
    }

    @Override
    public boolean readBoolean() {
        return this.parent.readBoolean();
    }

    @Override
    public byte readByte() {
        return this.parent.readByte();
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(byte[] a0, int a1, int a2) {
        return this.parent.readBytes(a0, a1, a2);
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(byte[] a0) {
        return this.parent.readBytes(a0);
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(io.netty.buffer.ByteBuf a0, int a1, int a2) {
        return this.parent.readBytes(a0, a1, a2);
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(io.netty.buffer.ByteBuf a0, int a1) {
        return this.parent.readBytes(a0, a1);
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(io.netty.buffer.ByteBuf a0) {
        return this.parent.readBytes(a0);
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(java.io.OutputStream a0, int a1) throws java.io.IOException {
        return this.parent.readBytes(a0, a1);
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(java.nio.ByteBuffer a0) {
        return this.parent.readBytes(a0);
    }

    @Override
    public int readBytes(java.nio.channels.FileChannel a0, long a1, int a2) throws java.io.IOException {
        return this.parent.readBytes(a0, a1, a2);
    }

    @Override
    public io.netty.buffer.ByteBuf readBytes(int a0) {
        return this.parent.readBytes(a0);
    }

    @Override
    public int readBytes(java.nio.channels.GatheringByteChannel a0, int a1) throws java.io.IOException {
        return this.parent.readBytes(a0, a1);
    }

    @Override
    public char readChar() {
        return this.parent.readChar();
    }

    @Override
    public java.lang.CharSequence readCharSequence(int a0, java.nio.charset.Charset a1) {
        return this.parent.readCharSequence(a0, a1);
    }

    @Override
    public double readDouble() {
        return this.parent.readDouble();
    }

    @Override
    public float readFloat() {
        return this.parent.readFloat();
    }

    @Override
    public int readInt() {
        return this.parent.readInt();
    }

    @Override
    public int readIntLE() {
        return this.parent.readIntLE();
    }

    @Override
    public long readLong() {
        return this.parent.readLong();
    }

    @Override
    public long readLongLE() {
        return this.parent.readLongLE();
    }

    @Override
    public int readMedium() {
        return this.parent.readMedium();
    }

    @Override
    public int readMediumLE() {
        return this.parent.readMediumLE();
    }

    @Override
    public io.netty.buffer.ByteBuf readRetainedSlice(int a0) {
        return this.parent.readRetainedSlice(a0);
    }

    @Override
    public short readShort() {
        return this.parent.readShort();
    }

    @Override
    public short readShortLE() {
        return this.parent.readShortLE();
    }

    @Override
    public io.netty.buffer.ByteBuf readSlice(int a0) {
        return this.parent.readSlice(a0);
    }

    @Override
    public short readUnsignedByte() {
        return this.parent.readUnsignedByte();
    }

    @Override
    public long readUnsignedInt() {
        return this.parent.readUnsignedInt();
    }

    @Override
    public long readUnsignedIntLE() {
        return this.parent.readUnsignedIntLE();
    }

    @Override
    public int readUnsignedMedium() {
        return this.parent.readUnsignedMedium();
    }

    @Override
    public int readUnsignedMediumLE() {
        return this.parent.readUnsignedMediumLE();
    }

    @Override
    public int readUnsignedShort() {
        return this.parent.readUnsignedShort();
    }

    @Override
    public int readUnsignedShortLE() {
        return this.parent.readUnsignedShortLE();
    }

    @Override
    public int readableBytes() {
        return this.parent.readableBytes();
    }

    @Override
    public int readerIndex() {
        return this.parent.readerIndex();
    }

    @Override
    public io.netty.buffer.ByteBuf readerIndex(int a0) {
        this.parent.readerIndex(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf resetReaderIndex() {
        this.parent.resetReaderIndex();
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf resetWriterIndex() {
        this.parent.resetWriterIndex();
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf retain() {
        this.parent.retain();
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf retain(int a0) {
        this.parent.retain(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf retainedDuplicate() {
        return this.parent.retainedDuplicate();
    }

    @Override
    public io.netty.buffer.ByteBuf retainedSlice() {
        return this.parent.retainedSlice();
    }

    @Override
    public io.netty.buffer.ByteBuf retainedSlice(int a0, int a1) {
        return this.parent.retainedSlice(a0, a1);
    }

    @Override
    public io.netty.buffer.ByteBuf setBoolean(int a0, boolean a1) {
        this.parent.setBoolean(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setByte(int a0, int a1) {
        this.parent.setByte(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setBytes(int a0, byte[] a1, int a2, int a3) {
        this.parent.setBytes(a0, a1, a2, a3);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setBytes(int a0, byte[] a1) {
        this.parent.setBytes(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setBytes(int a0, io.netty.buffer.ByteBuf a1, int a2, int a3) {
        this.parent.setBytes(a0, a1, a2, a3);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setBytes(int a0, io.netty.buffer.ByteBuf a1, int a2) {
        this.parent.setBytes(a0, a1, a2);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setBytes(int a0, io.netty.buffer.ByteBuf a1) {
        this.parent.setBytes(a0, a1);
        return this;
    }

    @Override
    public int setBytes(int a0, java.io.InputStream a1, int a2) throws java.io.IOException {
        return this.parent.setBytes(a0, a1, a2);
    }

    @Override
    public io.netty.buffer.ByteBuf setBytes(int a0, java.nio.ByteBuffer a1) {
        this.parent.setBytes(a0, a1);
        return this;
    }

    @Override
    public int setBytes(int a0, java.nio.channels.FileChannel a1, long a2, int a3) throws java.io.IOException {
        return this.parent.setBytes(a0, a1, a2, a3);
    }

    @Override
    public int setBytes(int a0, java.nio.channels.ScatteringByteChannel a1, int a2) throws java.io.IOException {
        return this.parent.setBytes(a0, a1, a2);
    }

    @Override
    public io.netty.buffer.ByteBuf setChar(int a0, int a1) {
        this.parent.setChar(a0, a1);
        return this;
    }

    @Override
    public int setCharSequence(int a0, java.lang.CharSequence a1, java.nio.charset.Charset a2) {
        return this.parent.setCharSequence(a0, a1, a2);
    }

    @Override
    public io.netty.buffer.ByteBuf setDouble(int a0, double a1) {
        this.parent.setDouble(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setFloat(int a0, float a1) {
        this.parent.setFloat(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setIndex(int a0, int a1) {
        this.parent.setIndex(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setInt(int a0, int a1) {
        this.parent.setInt(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setIntLE(int a0, int a1) {
        this.parent.setIntLE(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setLong(int a0, long a1) {
        this.parent.setLong(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setLongLE(int a0, long a1) {
        this.parent.setLongLE(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setMedium(int a0, int a1) {
        this.parent.setMedium(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setMediumLE(int a0, int a1) {
        this.parent.setMediumLE(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setShort(int a0, int a1) {
        this.parent.setShort(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setShortLE(int a0, int a1) {
        this.parent.setShortLE(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf setZero(int a0, int a1) {
        this.parent.setZero(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf skipBytes(int a0) {
        this.parent.skipBytes(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf slice() {
        return this.parent.slice();
    }

    @Override
    public io.netty.buffer.ByteBuf slice(int a0, int a1) {
        return this.parent.slice(a0, a1);
    }

    @Override
    public java.lang.String toString() {
        return this.parent.toString();
    }

    @Override
    public java.lang.String toString(java.nio.charset.Charset a0) {
        return this.parent.toString(a0);
    }

    @Override
    public java.lang.String toString(int a0, int a1, java.nio.charset.Charset a2) {
        return this.parent.toString(a0, a1, a2);
    }

    @Override
    public io.netty.buffer.ByteBuf touch() {
        this.parent.touch();
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf touch(java.lang.Object a0) {
        this.parent.touch(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf unwrap() {
        return this.parent.unwrap();
    }

    @Override
    public int writableBytes() {
        return this.parent.writableBytes();
    }

    @Override
    public io.netty.buffer.ByteBuf writeBoolean(boolean a0) {
        this.parent.writeBoolean(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeByte(int a0) {
        this.parent.writeByte(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeBytes(byte[] a0, int a1, int a2) {
        this.parent.writeBytes(a0, a1, a2);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeBytes(byte[] a0) {
        this.parent.writeBytes(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeBytes(io.netty.buffer.ByteBuf a0, int a1, int a2) {
        this.parent.writeBytes(a0, a1, a2);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeBytes(io.netty.buffer.ByteBuf a0, int a1) {
        this.parent.writeBytes(a0, a1);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeBytes(io.netty.buffer.ByteBuf a0) {
        this.parent.writeBytes(a0);
        return this;
    }

    @Override
    public int writeBytes(java.io.InputStream a0, int a1) throws java.io.IOException {
        return this.parent.writeBytes(a0, a1);
    }

    @Override
    public io.netty.buffer.ByteBuf writeBytes(java.nio.ByteBuffer a0) {
        this.parent.writeBytes(a0);
        return this;
    }

    @Override
    public int writeBytes(java.nio.channels.FileChannel a0, long a1, int a2) throws java.io.IOException {
        return this.parent.writeBytes(a0, a1, a2);
    }

    @Override
    public int writeBytes(java.nio.channels.ScatteringByteChannel a0, int a1) throws java.io.IOException {
        return this.parent.writeBytes(a0, a1);
    }

    @Override
    public io.netty.buffer.ByteBuf writeChar(int a0) {
        this.parent.writeChar(a0);
        return this;
    }

    @Override
    public int writeCharSequence(java.lang.CharSequence a0, java.nio.charset.Charset a1) {
        return this.parent.writeCharSequence(a0, a1);
    }

    @Override
    public io.netty.buffer.ByteBuf writeDouble(double a0) {
        this.parent.writeDouble(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeFloat(float a0) {
        this.parent.writeFloat(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeInt(int a0) {
        this.parent.writeInt(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeIntLE(int a0) {
        this.parent.writeIntLE(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeLong(long a0) {
        this.parent.writeLong(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeLongLE(long a0) {
        this.parent.writeLongLE(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeMedium(int a0) {
        this.parent.writeMedium(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeMediumLE(int a0) {
        this.parent.writeMediumLE(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeShort(int a0) {
        this.parent.writeShort(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeShortLE(int a0) {
        this.parent.writeShortLE(a0);
        return this;
    }

    @Override
    public io.netty.buffer.ByteBuf writeZero(int a0) {
        this.parent.writeZero(a0);
        return this;
    }

    @Override
    public int writerIndex() {
        return this.parent.writerIndex();
    }

    @Override
    public io.netty.buffer.ByteBuf writerIndex(int a0) {
        this.parent.writerIndex(a0);
        return this;
    }
}
