package torririo.quantumflux_reforged.platform;

import java.nio.file.Path;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.energy.IQFEnergyStorage;
import torririo.quantumflux_reforged.item.WrenchItem;

import net.minecraft.class_1263;
import net.minecraft.class_1703;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_5321;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Loader-neutral access to the functionality that differs between mod
 * loaders. Shared code talks to this interface; each loader provides
 * its own implementation.
 */
public interface QFPlatform {

    /** Whether a mod with the given id is loaded. */
    boolean isModLoaded(String id);

    /** Path to the loader's config directory. */
    Path configDir();

    /** Whether this is the physical client — false on a dedicated server. */
    boolean isPhysicalClient();



    // ==================================================================
    // Registration
    // ==================================================================

    /**
     * Registers the object supplied by {@code value} under {@code id}
     * in the registry identified by {@code key}.
     */
    <T, I extends T> RegistrySupplier<I> register(class_5321<? extends class_2378<T>> key, String id, Supplier<I> value);

    /**
     * Creates an extended menu type — one whose open packet carries
     * extra data, decoded through the given {@link ExtendedMenuFactory}.
     */
    <T extends class_1703> class_3917<T> createExtendedMenuType(ExtendedMenuFactory<T> factory);

    /**
     * Opens an extended menu for {@code player} — the counterpart to
     * {@link #createExtendedMenuType}. The menu's extra open data is
     * written by {@code dataWriter}.
     */
    void openExtendedMenu(class_3222 player, class_3908 provider, java.util.function.Consumer<class_2540> dataWriter);

    // ==================================================================
    // Networking
    // ==================================================================

    /** Registers a handler for a client -> server packet. */
    <T extends class_8710> void registerClientToServer(
        class_8710.class_9154<T> type, class_9139<class_9129, T> codec, BiConsumer<T, class_3222> handler);

    /** Sends a payload to the server. */
    void sendToServer(class_8710 payload);

    /** Registers a handler for a server -> client packet. */
    <T extends class_8710> void registerServerToClient(
        class_8710.class_9154<T> type, class_9139<class_9129, T> codec, Consumer<T> handler);

    /** Sends a payload to one player. */
    void sendToPlayer(class_3222 player, class_8710 payload);

    // ==================================================================
    // Energy
    // ==================================================================

    /**
     * Looks up energy storage exposed by a block on the given side, or
     * null if none.
     */
    @Nullable
    IQFEnergyStorage findBlockEnergy(class_1937 level, class_2338 pos, @Nullable class_2350 side);

    /**
     * Looks up energy storage of the item in {@code slot} of
     * {@code items}, or null if none.
     */
    @Nullable
    IQFEnergyStorage findItemEnergy(class_1263 items, int slot);

    /**
     * Whether {@code stack} exposes item-based energy storage at all,
     * regardless of its current charge.
     */
    boolean hasItemEnergy(class_1799 stack);

    /**
     * How much of {@code amount} could be inserted into {@code stack}'s
     * item-level energy storage, simulated without changing the stack.
     */
    int simulateItemReceive(class_1799 stack, int amount);

    // ==================================================================
    // Items
    // ==================================================================

    /** Creates the platform-specific wrench item. */
    WrenchItem createWrenchItem(class_1792.class_1793 settings);

    /**
     * Creates an item whose rendering is supplied lazily on the client
     * via {@code renderer}.
     */
    class_1792 createCustomRenderedItem(class_1792.class_1793 settings, Supplier<Supplier<?>> renderer);

    /** Whether {@code stack} is a wrench from another mod. */
    boolean isExternalWrench(class_1799 stack);

    // ==================================================================
    // Mod-optional compat bridges
    // ==================================================================

    AccessoryBridge accessories();

    // ==================================================================
    // Creative tab
    // ==================================================================

    /** Starts building the mod's creative tab. */
    class_1761.class_7913 createCreativeTabBuilder();
}
