// Stand-in for Minecraft's BlockEntity (intermediary class_2586), for running the mod here.
package net.minecraft;

/** Data and behaviour attached to one block position. */
public abstract class class_2586 { // block/entity/BlockEntity
    private final class_2591<?> field_11864; // type
    protected class_1937 field_11863; // world
    protected final class_2338 field_11867; // pos
    protected boolean field_11865; // removed
    private class_2680 field_11866; // cachedState

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.field_11864 = type;
        this.field_11867 = pos.method_10062();
        this.field_11866 = state;
    }

    public class_1937 method_10997() { return field_11863; } // getWorld
    public void method_31662(class_1937 world) { this.field_11863 = world; } // setWorld
    public class_2338 method_11016() { return field_11867; } // getPos
    public class_2680 method_11010() { return field_11866; } // getCachedState
    public void method_31664(class_2680 state) { this.field_11866 = state; } // setCachedState
    public class_2591<?> method_11017() { return field_11864; } // getType

    /** Loads saved fields; subclasses read what they write in {@link #method_11007}. */
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) { } // readNbt

    /** Saves fields; the base writes nothing. */
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) { } // writeNbt

    public final void method_58690(class_2487 nbt, class_7225.class_7874 registries) { method_11014(nbt, registries); } // read

    public final class_2487 method_38244(class_7225.class_7874 registries) { // createNbt
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    /** The data sent with the chunk; empty by default. */
    public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); } // toInitialChunkDataNbt

    /** The packet sent when the block entity changes; none by default. */
    public class_2596 method_38235() { return null; } // toUpdatePacket

    /** Marks the block entity as changed so its world saves it; the stand-in world keeps everything, so there is nothing to record. */
    public void method_5431() { } // markDirty

    public boolean method_11015() { return field_11865; } // isRemoved
    public void method_11012() { this.field_11865 = true; } // markRemoved
    public void method_10996() { this.field_11865 = false; } // cancelRemoval

    /** Adds components the dropped item carries; the base adds none. */
    protected void method_57567(class_9323.class_9324 builder) { } // addComponents

    public final class_9323 method_57590() { // createComponentMap
        class_9323.class_9324 builder = class_9323.method_57827();
        method_57567(builder);
        return builder.method_57838();
    }
}
