/*
 * Starts the mod once through the launcher with a temporary config file, and checks what was
 * already in place when the registries flushed. Before the start, one probe entry is registered
 * into each of the eight registries of ORDER. When a probe runs, it records which mod registries
 * are complete. The first probe also records the config value, the networking payloads, the
 * registry sizes and the result of an early block lookup. The remaining tests load the config spec
 * from scratch files, walk the creative tab against the item registry, and follow the shipped
 * worldgen data from the placed features to the blocks they place.
 */
package torririo.quantumflux_reforged;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.creative.QuantumCreativeTabs;
import torririo.quantumflux_reforged.energy.flux.GearTiers;
import torririo.quantumflux_reforged.item.BlockEntityStackData;
import torririo.quantumflux_reforged.item.QFComponents;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.item.armor.ArmorModule;
import torririo.quantumflux_reforged.item.armor.ArmorModules;
import torririo.quantumflux_reforged.machine.MachineBlockItem;
import torririo.quantumflux_reforged.machine.MachineTier;
import torririo.quantumflux_reforged.menu.QuantumMenus;
import torririo.quantumflux_reforged.network.FluxHudPacket;
import torririo.quantumflux_reforged.network.ScrollStorehousePacket;
import torririo.quantumflux_reforged.platform.ModRegistry;
import torririo.quantumflux_reforged.platform.RegistrySupplier;
import torririo.quantumflux_reforged.platform.Services;
import torririo.quantumflux_reforged.recipe.ArmorModuleRecipe;
import torririo.quantumflux_reforged.recipe.QuantumRecipes;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1304;
import net.minecraft.class_1703;
import net.minecraft.class_1738;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_3956;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8059;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

/** Issue 3: start through the launcher, the config file, the creative tab and the worldgen data. */
class StartTest {
    /**
     * This namespace names the config file, and it filters the mod's ids out of the game
     * registries.
     */
    private static final String NS = "quantumflux_reforged";
    /** FabricPlatform's registry order. */
    private static final List<class_5321<? extends class_2378<?>>> ORDER = List.of(class_7924.field_49659,
            class_7924.field_41254, class_7924.field_41197, class_7924.field_41255, class_7924.field_41207,
            class_7924.field_41216, class_7924.field_41217, class_7924.field_44688);
    /** Probe values, one per registry of ORDER. */
    private static final List<Supplier<?>> PROBES = List.of(
            () -> class_9331.method_57873().method_57880(),
            () -> new class_2248(class_4970.class_2251.method_9637()),
            () -> new class_1792(new class_1792.class_1793()),
            () -> class_2591.class_2592.method_20528((pos, state) -> null).method_11034(null),
            () -> new class_3917<class_1703>((syncId, inventory) -> null, null),
            ArmorModuleRecipe.Serializer::new,
            () -> new class_3956<class_8059>() { },
            () -> Services.PLATFORM.createCreativeTabBuilder().method_47324());

    /** Per probe (run first in its registry at the flush): which mod registries were fully registered. */
    private static final List<String> registered = new ArrayList<>();
    /**
     * These are the entry counts of the mod registries at the first flush. They are compared with
     * the final counts to show that no register call came after the flush began.
     */
    private static List<Integer> sizesAtFlush;
    private static int magnetCostAtFlush;
    private static boolean networkingAtFlush;
    /**
     * Holds either "returned" or the message of the exception thrown by a block lookup made before
     * that block's registry flushed.
     */
    private static String earlyGet;

    /** Edits the config file for the start only; probes go in first, so each flushes first in its registry. */
    @BeforeAll
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void start() throws Exception {
        // The index pairs ORDER with PROBES, so both lists must stay the same length and in the
        // same order.
        for (int i = 0; i < ORDER.size(); i++) {
            Supplier<?> value = PROBES.get(i);
            // Only the probe in ORDER's first registry takes the flush-time snapshot.
            boolean first = i == 0;
            // A raw cast lets each wildcard registry key pass to the generic register call.
            Services.PLATFORM.register((class_5321) ORDER.get(i), "probe", () -> {
                if (first) atFirstFlush();
                // Each probe adds one string, so after the start the list holds eight strings in
                // flush order.
                registered.add(registeredRegistries());
                return value.get();
            });
        }
        // This is the real config file, so its old content is saved and put back afterwards.
        Path configFile = Services.PLATFORM.configDir().resolve(NS + "-common.toml");
        byte[] saved = Files.exists(configFile) ? Files.readAllBytes(configFile) : null;
        // The cost 7 differs from the default 10, so reading 7 at the flush proves the file was
        // loaded before registration.
        Files.writeString(configFile, "[magnet]\ncost = 7\n");
        try {
            TestGame.start();
        } finally {
            // This runs even when the start throws; if no file existed before, the temporary one
            // is deleted rather than restored.
            if (saved == null) Files.deleteIfExists(configFile);
            else Files.write(configFile, saved);
        }
    }

    private static void atFirstFlush() {
        magnetCostAtFlush = QFConfig.MAGNET_COST.get();
        // This is true only if both payload types, one per direction, were already registered.
        networkingAtFlush = PayloadTypeRegistry.playC2S().get(ScrollStorehousePacket.TYPE) != null
                && PayloadTypeRegistry.playS2C().get(FluxHudPacket.TYPE) != null;
        sizesAtFlush = modRegistries().stream().map(r -> r.getEntries().size()).toList();
        try {
            // The block registry flushes after the component registry, so at this point the lookup
            // is expected to throw an IllegalStateException, whose message is kept.
            QuantumBlocks.QUIBIT_CLUSTER.getBlock();
            earlyGet = "returned";
        } catch (IllegalStateException e) {
            earlyGet = e.getMessage();
        }
    }

    /** The mod's registries, in ORDER; only touched once the launcher has started the mod. */
    private static List<ModRegistry<?>> modRegistries() {
        // This order must match ORDER, because game(i) and registeredRegistries pair the two by
        // index.
        return List.of(QFComponents.COMPONENTS, QuantumBlocks.BLOCKS, QuantumItems.ITEMS,
                QuantumBlocks.BLOCK_ENTITIES, QuantumMenus.MENUS, QuantumRecipes.RECIPE_SERIALIZERS,
                QuantumRecipes.RECIPE_TYPES, QuantumCreativeTabs.CREATIVE_TABS);
    }

    private static class_2378<?> game(int i) {
        // Finds the game registry through its key's location in the root registry.
        return class_7923.field_41167.method_10223(ORDER.get(i).method_29177());
    }

    /** One letter per registry: R all mod entries registered, - none, ? some. */
    private static String registeredRegistries() {
        StringBuilder out = new StringBuilder();
        List<ModRegistry<?>> mod = modRegistries();
        for (int i = 0; i < mod.size(); i++) {
            class_2378<?> game = game(i);
            // Counts this mod registry's handles whose ids are already present in the game
            // registry.
            long n = mod.get(i).getEntries().stream().filter(e -> game.method_10250(e.getId())).count();
            // For example, with five menu handles, a count of 5 gives R, 0 gives -, and 3 gives ?.
            out.append(n == mod.get(i).getEntries().size() ? 'R' : n == 0 ? '-' : '?');
        }
        return out.toString();
    }

    @Test
    void launcherLoadsConfigThenRegistersInPlatformOrder() {
        assertEquals(7, magnetCostAtFlush, "config loaded before the flush");
        assertEquals(NS + ":quibit_cluster was accessed before it was registered", earlyGet);
        assertTrue(networkingAtFlush, "networking registered once every registry was touched");
        List<ModRegistry<?>> mod = modRegistries();
        assertEquals(mod.stream().map(r -> r.getEntries().size()).toList(), sizesAtFlush);
        // Probe i sees the registries before it as complete and the rest as empty. For example,
        // the third probe, in the item registry, sees "RR------": it runs before any item, so
        // items itself is still empty.
        assertEquals(List.of("--------", "R-------", "RR------", "RRR-----", "RRRR----", "RRRRR---", "RRRRRR--",
                "RRRRRRR-"), registered);
        for (int i = 0; i < mod.size(); i++) {
            class_2378<?> game = game(i);
            List<class_2960> ids = new ArrayList<>();
            for (RegistrySupplier<?> entry : mod.get(i).getEntries()) {
                ids.add(entry.getId());
                // Each handle must return the very object stored in the game registry under its
                // id.
                assertSame(game.method_10223(entry.getId()), entry.get(), entry.getId().toString());
            }
            assertFalse(ids.isEmpty());
            // The game registry's mod ids, without the probe, must equal the handle ids in call
            // order. This shows that no entry was missed and that registration followed the
            // register calls.
            assertEquals(ids, game.method_10235().stream()
                    .filter(id -> id.method_12836().equals(NS) && !id.method_12832().equals("probe")).toList());
        }
    }

    @Test
    void missingConfigIsWrittenWithDefaults(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("config").resolve(NS + "-common.toml");
        // The config directory does not exist yet, so loading must create it and write the
        // defaults with their comments.
        QFConfig.SPEC.load(file);
        assertTrue(Files.readString(file).contains("[magnet]\n# Energy the magnet draws per tick while active.\ncost = 10\n"));
    }

    @Test
    void badConfigValuesKeepDefaultsAndAFileThatDoesNotParseChangesNothing(@TempDir Path dir) throws Exception {
        Path file = dir.resolve(NS + "-common.toml");
        // The range is given as a string, so it keeps its default of 5. The integer 3 is read as
        // the double 3.0.
        Files.writeString(file, "[magnet]\nrange = \"far\"\ncost = 12\n[machines.quibit_cluster]\ntier_multiplier = 3\n");
        QFConfig.SPEC.load(file);
        assertEquals(5, QFConfig.MAGNET_RANGE.get(), "mistyped value keeps its default");
        assertEquals(12, QFConfig.MAGNET_COST.get());
        assertEquals(3.0, QFConfig.QUIBIT_CLUSTER.tierMultiplier().get());
        // A key absent from the file keeps its default.
        assertEquals(1_000_000, QFConfig.QUIBIT_CLUSTER.baseCapacity().get());
        // The table header is not closed, so the file fails to parse, and the values from the
        // previous load stay as they were.
        Files.writeString(file, "[magnet\ncost = 12\n");
        QFConfig.SPEC.load(file);
        assertEquals(12, QFConfig.MAGNET_COST.get());
        assertEquals(3.0, QFConfig.QUIBIT_CLUSTER.tierMultiplier().get());
    }

    @Test
    void creativeTabListsItemsInRegistryOrderWithVariants() {
        class_1761 tab = QuantumCreativeTabs.QF_TAB.get();
        // The tab's entries are built before its list is read.
        tab.method_47306(new class_1761.class_8128(null));
        Iterator<class_1799> shown = tab.method_47313().iterator();
        // Each item must first appear as a plain stack, followed by any variants it has, in
        // registry order.
        for (RegistrySupplier<? extends class_1792> entry : QuantumItems.ITEMS.getEntries()) {
            class_1792 item = entry.get();
            class_1799 plain = shown.next();
            assertSame(item, plain.method_7909(), entry.getId().toString());
            // A plain stack has no value in the name component that the variants use for their
            // suffix.
            assertNull(plain.method_57824(class_9334.field_49631));
            if (item instanceof MachineBlockItem) {
                // A machine item is followed by a creative copy that stores the creative tier
                // level, Integer.MAX_VALUE energy, and the machine's own id.
                class_1799 creative = variant(shown, item, " (Creative)");
                class_2487 data = BlockEntityStackData.read(creative);
                assertEquals(MachineTier.CREATIVE.level(), data.method_10550("Tier"));
                assertEquals(Integer.MAX_VALUE, data.method_10550("Energy"));
                assertEquals(entry.getId().toString(), data.method_10558("id"), "stored under the machine's type");
            } else if (item == QuantumItems.QUANTUM_STAFF.get()) {
                assertEquals(5, GearTiers.get(variant(shown, item, " (Quantum)")));
            } else if (item == QuantumItems.BATTLESUIT_BOOTS.get()) {
                for (RegistrySupplier<class_1792> piece : List.of(QuantumItems.BATTLESUIT_HELMET,
                        QuantumItems.BATTLESUIT_CHESTPLATE, QuantumItems.BATTLESUIT_LEGGINGS, QuantumItems.BATTLESUIT_BOOTS)) {
                    class_1799 suit = variant(shown, piece.get(), " (Quantum, all modules)");
                    assertEquals(5, GearTiers.get(suit));
                    class_1304 slot = ((class_1738) piece.get()).method_7685();
                    List<ArmorModule> installed = ArmorModules.list(suit);
                    for (ArmorModule module : ArmorModule.values()) {
                        assertEquals(module.fits(slot) && installed.stream().noneMatch(m -> m.conflictsWith(module)),
                                installed.contains(module), piece.getId() + " " + module);
                    }
                }
            }
        }
        // No stack may follow the last item's entries.
        assertFalse(shown.hasNext());
    }

    /** The next tab stack: the given item, named by its key plus the suffix. */
    private static class_1799 variant(Iterator<class_1799> shown, class_1792 item, String suffix) {
        // Consumes the next stack, so the checks above must take the stacks in tab order.
        class_1799 stack = shown.next();
        assertSame(item, stack.method_7909());
        assertEquals(item.method_7866(stack) + suffix, stack.method_57824(class_9334.field_49631).getString());
        return stack;
    }

    @Test
    void bothPlacedFeaturesResolveToDataPlacingARegisteredBlock() throws Exception {
        class_2893.class_2895 ores = class_2893.class_2895.field_13176;
        class_2960 overworld = class_2960.method_60655("minecraft", "overworld");
        // No biome outside the overworld may receive features in this generation step.
        assertEquals(List.of(), BiomeModifications.featuresFor(dimension -> !dimension.equals(overworld), ores));
        List<class_2248> placed = new ArrayList<>();
        // Each placed feature leads to its configured feature, which must be an ore feature, and
        // every target state's block name is resolved through the block registry.
        for (class_5321<class_6796> key : BiomeModifications.featuresFor(overworld::equals, ores)) {
            class_2960 feature = class_2960.method_60654(
                    data(key.method_29177(), "placed_feature").get("feature").getAsString());
            JsonObject configured = data(feature, "configured_feature");
            assertEquals("minecraft:ore", configured.get("type").getAsString());
            for (JsonElement target : configured.getAsJsonObject("config").getAsJsonArray("targets")) {
                placed.add(class_7923.field_41175.method_10223(class_2960.method_60654(
                        target.getAsJsonObject().getAsJsonObject("state").get("Name").getAsString())));
            }
        }
        // Both features together place exactly these two blocks, in this order.
        assertEquals(List.of(QuantumBlocks.DARKSTONE.getBlock(), QuantumBlocks.TITANIUM_ORE.getBlock()), placed);
    }

    /** Shipped worldgen data. */
    private static JsonObject data(class_2960 id, String kind) throws Exception {
        // For example, an id with namespace quantumflux_reforged and path name, of kind
        // placed_feature, reads data/quantumflux_reforged/worldgen/placed_feature/name.json.
        return TestGame.data(id.method_12836() + "/worldgen/" + kind + "/" + id.method_12832());
    }
}
