package torririo.quantumflux_reforged.machine;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.energy.FaceFilteredEnergyStorage;
import torririo.quantumflux_reforged.energy.IQFEnergyStorage;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2754;
import net.minecraft.class_7225;

/**
 * MachineBlockEntity that adds per-face I/O control.
 *
 * Each of the six faces independently carries a {@link FaceIOMode} that restricts
 * which external sources can push/pull energy through.  The mode is mirrored into
 * a matching enum property on the block state so the block model can render
 * indicator sprites on each face.
 *
 * Internal transfers use {@link #getEnergyStorageInternal()} and are unaffected
 * by face modes.
 */
public abstract class ConfigurableIOMachineBlockEntity extends MachineBlockEntity {

    // ── face-mode block-state properties ────────────────────────────────────

    /**
     * Six enum properties — one per face — used to store {@link FaceIOMode}
     * in the block state.  Exposed so block subclasses can add them to their
     * state definition.
     */
    public static final Map<class_2350, class_2754<FaceIOMode>> FACE_PROPERTIES = buildFaceProperties();

    /**
     * Builds one enum property per face, named "mode_" followed by that face's name string.
     * Map.copyOf makes the shared table unmodifiable, so block classes can read it but cannot
     * change it.
     */
    private static Map<class_2350, class_2754<FaceIOMode>> buildFaceProperties() {
        EnumMap<class_2350, class_2754<FaceIOMode>> map = new EnumMap<>(class_2350.class);
        for (class_2350 dir : class_2350.values()) {
            map.put(dir, class_2754.method_11850("mode_" + dir.method_15434(), FaceIOMode.class));
        }
        return Map.copyOf(map);
    }

    // ── instance fields ───────────────────────────────────────────────────────

    private final Map<class_2350, FaceIOMode> faceModes = new EnumMap<>(class_2350.class);

    /** Per-face filtered wrappers — created lazily, cleared on each {@link #rebuildEnergyStorage()} call. */
    private final Map<class_2350, IQFEnergyStorage> faceStorages = new EnumMap<>(class_2350.class);

    /**
     * Initialises every face with the mode returned by {@link #getDefaultFaceMode(class_2350)}.
     */
    protected ConfigurableIOMachineBlockEntity(class_2591<?> type,
                                               class_2338 pos,
                                               class_2680 state,
                                               MachineTier startingTier) {
        super(type, pos, state, startingTier);
        // Populate default modes (all INPUT_OUTPUT initially; subclasses can override)
        for (class_2350 dir : class_2350.values()) {
            // getDefaultFaceMode is a virtual call made from the constructor. An override runs
            // before its own class's fields are initialised, so it must not read them. The
            // superclass constructor has already built the energy storage by this point.
            faceModes.put(dir, getDefaultFaceMode(dir));
        }
    }

    /**
     * Returns the initial I/O mode for a given face.  Override to restrict or
     * isolate specific faces.  The default is {@link FaceIOMode#INPUT_OUTPUT} for
     * every face.
     */
    protected FaceIOMode getDefaultFaceMode(class_2350 direction) {
        return FaceIOMode.INPUT_OUTPUT;
    }

    // ── face mode accessors ───────────────────────────────────────────────────

    public FaceIOMode getFaceMode(class_2350 direction) {
        // Falls back to INPUT_OUTPUT for any face that has no entry in the map.
        return faceModes.getOrDefault(direction, FaceIOMode.INPUT_OUTPUT);
    }

    /**
     * Sets the I/O mode for a face, marks the block entity dirty, syncs to clients,
     * and updates the corresponding block state property so the model re-renders.
     */
    public void setFaceMode(class_2350 direction, FaceIOMode mode) {
        faceModes.put(direction, mode);
        // A cached wrapper keeps the mode it was created with. Without this removal, the face
        // would go on enforcing the old mode.
        faceStorages.remove(direction);   // force rebuild on next getEnergyStorage() call
        // The block state is updated before the entity is marked changed and the update is sent.
        syncFaceModeToBlockState(direction, mode);
        method_5431();
        sendUpdate();
    }

    /** Cycles the face to the next mode. */
    public void cycleFaceMode(class_2350 direction) {
        setFaceMode(direction, getFaceMode(direction).next());
    }

    /**
     * Writes the mode to the matching block state property if the block state is
     * available and actually contains this property.
     */
    private void syncFaceModeToBlockState(class_2350 direction, FaceIOMode mode) {
        // With no level there is no block state to update. The mode stays in faceModes and is
        // synced again after the next readData.
        if (field_11863 == null) return;
        class_2754<FaceIOMode> prop = FACE_PROPERTIES.get(direction);
        class_2680 current = field_11863.method_8320(field_11867);
        // Writes only when the block's state defines this property and the value differs. Blocks
        // without face properties are left alone, and setting the same mode again causes no block
        // update.
        if (current.method_28498(prop) && current.method_11654(prop) != mode) {
            field_11863.method_8652(field_11867, current.method_11657(prop, mode), 2);
        }
    }

    /** Syncs all six face modes to block state — called after loading data. */
    private void syncAllFaceModesToBlockState() {
        for (class_2350 dir : class_2350.values()) {
            syncFaceModeToBlockState(dir, getFaceMode(dir));
        }
    }

    // ── face-filtered energy storage ──────────────────────────────────────────

    /**
     * Invalidates face-filtered cache entries when the underlying storage rebuilds.
     */
    @Override
    protected void rebuildEnergyStorage() {
        // The superclass replaces the storage object. Cached wrappers still point at the old one,
        // so they must be dropped afterwards.
        super.rebuildEnergyStorage();
        // Null while the superclass constructor runs, before this class's fields are initialised
        if (faceStorages != null) {
            faceStorages.clear();
        }
    }

    /**
     * Returns an energy storage view appropriate for the requested face:
     * <ul>
     *   <li>{@code null} → internal storage (unrestricted)</li>
     *   <li>A concrete direction → a {@link FaceFilteredEnergyStorage} wrapping the
     *       internal storage with that face's I/O restrictions applied</li>
     * </ul>
     */
    @Override
    @Nullable
    public IQFEnergyStorage getEnergyStorage(@Nullable class_2350 side) {
        if (side == null) {
            return super.getEnergyStorage(null);
        }
        // One wrapper per face is reused until setFaceMode or a rebuild drops it. It captures both
        // the current internal storage and the face's current mode.
        return faceStorages.computeIfAbsent(side,
                dir -> new FaceFilteredEnergyStorage(
                        getEnergyStorageInternal(),
                        getFaceMode(dir)));
    }

    // ── NBT ───────────────────────────────────────────────────────────────────

    @Override
    protected void writeData(class_2487 tag, class_7225.class_7874 registries, boolean clientPacket) {
        super.writeData(tag, registries, clientPacket);
        class_2487 faceModeTag = new class_2487();
        for (class_2350 dir : class_2350.values()) {
            // Modes are saved by ordinal. Reordering or inserting FaceIOMode constants changes
            // what existing saves load as.
            faceModeTag.method_10569(dir.method_15434(), getFaceMode(dir).ordinal());
        }
        tag.method_10566("FaceModes", faceModeTag);
    }

    @Override
    protected void readData(class_2487 tag, class_7225.class_7874 registries, boolean clientPacket) {
        super.readData(tag, registries, clientPacket);
        // With no "FaceModes" tag, every face keeps its current mode.
        if (tag.method_10545("FaceModes")) {
            class_2487 faceModeTag = tag.method_10562("FaceModes");
            for (class_2350 dir : class_2350.values()) {
                String key = dir.method_15434();
                if (faceModeTag.method_10545(key)) {
                    // A face missing from the tag keeps its mode. An ordinal outside
                    // FaceIOMode.values() throws ArrayIndexOutOfBoundsException.
                    faceModes.put(dir, FaceIOMode.values()[faceModeTag.method_10550(key)]);
                }
            }
        }
        // super.readData has rebuilt the storage and the modes may have changed, so every cached
        // wrapper is stale.
        faceStorages.clear();
        // Re-sync block state in case the mode changed while the chunk was unloaded
        syncAllFaceModesToBlockState();
    }
}
