/*
 * Declares every item the mod registers, each held in a static RegistrySupplier returned by
 * ITEMS.register from a registry name and a factory lambda. Plain items go through basic(). The
 * others choose an item class, a staff or armor module constant, an armor material with a slot, or
 * a factory on Services.PLATFORM. QuantumArmorMaterial reads TITANIUM_INGOT and BATTLESUIT_PLATE
 * back from this class, but only inside its repair-ingredient lambdas, so neither class needs the
 * other's fields while initializing.
 */
package torririo.quantumflux_reforged.item;

import torririo.quantumflux_reforged.client.AmplificationCrystalRenderer;
import torririo.quantumflux_reforged.client.IronCasingRenderer;
import torririo.quantumflux_reforged.item.armor.ArmorModule;
import torririo.quantumflux_reforged.item.armor.ArmorModuleItem;
import torririo.quantumflux_reforged.item.staff.ModuleBagItem;
import torririo.quantumflux_reforged.item.staff.QuantumStaffItem;
import torririo.quantumflux_reforged.item.staff.StaffModule;
import torririo.quantumflux_reforged.item.staff.StaffModuleItem;
import torririo.quantumflux_reforged.platform.ModRegistry;
import torririo.quantumflux_reforged.platform.RegistrySupplier;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_7924;

/**
 * Every item in the mod.
 */
public class QuantumItems {
    /**
     * Static fields initialize top to bottom, so this must stay above every register call,
     * including those made through basic(). Placed lower, those calls would find ITEMS still null
     * and throw during class initialization.
     */
    public static final ModRegistry<class_1792> ITEMS = ModRegistry.create(class_7924.field_41197);

    /**
     * These ten entries use basic(), so each is a class_1792 with unmodified default properties
     * under the given registry name.
     */
    public static final RegistrySupplier<class_1792> QUIBIT_CRYSTAL = basic("quibit_crystal");
    public static final RegistrySupplier<class_1792> SILICA = basic("silica");
    public static final RegistrySupplier<class_1792> TITANIUM_CARBIDE = basic("titanium_carbide");
    public static final RegistrySupplier<class_1792> BLANK_CIRCUIT = basic("blank_circuit");
    public static final RegistrySupplier<class_1792> MYSTIC_QUARTZ = basic("mystic_quartz");
    public static final RegistrySupplier<class_1792> ADVANCED_CIRCUIT = basic("advanced_circuit");
    public static final RegistrySupplier<class_1792> UNSTABLE_PEARL = basic("unstable_pearl");
    public static final RegistrySupplier<class_1792> RAW_TITANIUM = basic("raw_titanium");
    public static final RegistrySupplier<class_1792> TITANIUM_INGOT = basic("titanium_ingot");
    public static final RegistrySupplier<class_1792> TITANIUM_NUGGET = basic("titanium_nugget");

    /**
     * This entry calls neither supplier itself. IronCasingRenderer.INSTANCE is read only when the
     * outer supplier and then the inner one it returns are both called by the platform code.
     */
    public static final RegistrySupplier<class_1792> IRON_CASING = ITEMS.register("iron_casing", () ->
            Services.PLATFORM.createCustomRenderedItem(
                    new class_1792.class_1793(), () -> () -> IronCasingRenderer.INSTANCE));

    /**
     * Same two-level supplier as the iron casing, ending at AmplificationCrystalRenderer.INSTANCE.
     */
    public static final RegistrySupplier<class_1792> AMPLIFICATION_CRYSTAL = ITEMS.register("amplification_crystal", () ->
            Services.PLATFORM.createCustomRenderedItem(
                    new class_1792.class_1793(), () -> () -> AmplificationCrystalRenderer.INSTANCE));

    /**
     * Unlike basic(), this item passes 16 to method_7889. Every armor module below uses the same
     * value, while the wrench passes 1.
     */
    public static final RegistrySupplier<class_1792> ZBQ7 = ITEMS.register("zbq7", () -> new class_1792(new class_1792.class_1793().method_7889(16)));

    /**
     * More plain items; basic() gives them the same default properties as the first group.
     */
    public static final RegistrySupplier<class_1792> ENERGIZED_CRYSTAL = basic("energized_crystal");
    public static final RegistrySupplier<class_1792> MANGALLOY_INGOT = basic("mangalloy_ingot");
    public static final RegistrySupplier<class_1792> STEEL_INGOT = basic("steel_ingot");
    public static final RegistrySupplier<class_1792> GLOWING_MANGALLOY_INGOT = basic("glowing_mangalloy_ingot");

    public static final RegistrySupplier<class_1792> EVISCERATOR_ROD = basic("eviscerator_rod");
    public static final RegistrySupplier<class_1792> STAFF_HEAD = basic("staff_head");
    public static final RegistrySupplier<class_1792> QUANTUM_DISK = basic("quantum_disk");
    public static final RegistrySupplier<class_1792> HARMONIC_OSCILLATOR = basic("harmonic_oscillator");

    /**
     * BATTLESUIT's repair lambda in QuantumArmorMaterial refers to this field, and TITANIUM's
     * refers to TITANIUM_INGOT. Renaming or removing either field therefore breaks that class too.
     */
    public static final RegistrySupplier<class_1792> BATTLESUIT_PLATE = basic("battlesuit_plate");

    /**
     * Construction is handed to Services.PLATFORM, so the actual item class is chosen by the
     * platform service rather than in this package. The properties passed in carry method_7889(1).
     */
    public static final RegistrySupplier<class_1792> WRENCH = ITEMS.register("wrench", () ->
            Services.PLATFORM.createWrenchItem(new class_1792.class_1793().method_7889(1)));

    /**
     * This entry and the next three use their own item classes with default, unmodified
     * properties.
     */
    public static final RegistrySupplier<class_1792> FLUX_LINK = ITEMS.register("flux_link", () ->
            new FluxLinkItem(new class_1792.class_1793()));

    public static final RegistrySupplier<class_1792> FLUX_REGULATOR = ITEMS.register("flux_regulator", () ->
            new FluxRegulatorItem(new class_1792.class_1793()));

    public static final RegistrySupplier<class_1792> PHASE_ANKLET = ITEMS.register("phase_anklet", () ->
            new PhaseAnkletItem(new class_1792.class_1793()));

    public static final RegistrySupplier<class_1792> MAGNET = ITEMS.register("magnet", () ->
            new MagnetItem(new class_1792.class_1793()));

    /**
     * The staff is followed by six StaffModuleItem entries, each binding one StaffModule constant
     * to its own registry name, for example "bore_module" to StaffModule.BORE. A new StaffModule
     * constant gets no item unless a line is added here.
     */
    public static final RegistrySupplier<class_1792> QUANTUM_STAFF = ITEMS.register("quantum_staff", () ->
            new QuantumStaffItem(new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> EXCAVATE_MODULE = ITEMS.register("excavate_module", () ->
            new StaffModuleItem(new class_1792.class_1793(), StaffModule.EXCAVATE));
    public static final RegistrySupplier<class_1792> BORE_MODULE = ITEMS.register("bore_module", () ->
            new StaffModuleItem(new class_1792.class_1793(), StaffModule.BORE));
    public static final RegistrySupplier<class_1792> LASER_MODULE = ITEMS.register("laser_module", () ->
            new StaffModuleItem(new class_1792.class_1793(), StaffModule.LASER));
    public static final RegistrySupplier<class_1792> WRENCH_MODULE = ITEMS.register("wrench_module", () ->
            new StaffModuleItem(new class_1792.class_1793(), StaffModule.WRENCH));
    public static final RegistrySupplier<class_1792> INFUSER_MODULE = ITEMS.register("infuser_module", () ->
            new StaffModuleItem(new class_1792.class_1793(), StaffModule.INFUSER));
    public static final RegistrySupplier<class_1792> TIME_MODULE = ITEMS.register("time_module", () ->
            new StaffModuleItem(new class_1792.class_1793(), StaffModule.TIME));
    /**
     * The module bag, like the staff, receives default properties.
     */
    public static final RegistrySupplier<class_1792> MODULE_BAG = ITEMS.register("module_bag", () ->
            new ModuleBagItem(new class_1792.class_1793()));

    // Armor
    public static final RegistrySupplier<class_1792> TITANIUM_HELMET = ITEMS.register("titanium_helmet", () ->
            new class_1738(QuantumArmorMaterial.TITANIUM.holder(), class_1738.class_8051.field_41934,
                    QuantumArmorMaterial.TITANIUM.properties(class_1738.class_8051.field_41934)));
    /**
     * Each armor piece passes the same slot constant twice: once as its slot and once to
     * properties(). This keeps the durability built from the material's multiplier matched to that
     * slot, so changing one without the other gives a piece durability computed for a different
     * slot. Titanium pieces, including the helmet above, are plain class_1738 instances.
     */
    public static final RegistrySupplier<class_1792> TITANIUM_CHESTPLATE = ITEMS.register("titanium_chestplate", () ->
            new class_1738(QuantumArmorMaterial.TITANIUM.holder(), class_1738.class_8051.field_41935,
                    QuantumArmorMaterial.TITANIUM.properties(class_1738.class_8051.field_41935)));
    public static final RegistrySupplier<class_1792> TITANIUM_LEGGINGS = ITEMS.register("titanium_leggings", () ->
            new class_1738(QuantumArmorMaterial.TITANIUM.holder(), class_1738.class_8051.field_41936,
                    QuantumArmorMaterial.TITANIUM.properties(class_1738.class_8051.field_41936)));
    public static final RegistrySupplier<class_1792> TITANIUM_BOOTS = ITEMS.register("titanium_boots", () ->
            new class_1738(QuantumArmorMaterial.TITANIUM.holder(), class_1738.class_8051.field_41937,
                    QuantumArmorMaterial.TITANIUM.properties(class_1738.class_8051.field_41937)));

    /**
     * Battlesuit pieces use BattlesuitArmorItem instead of class_1738 but take the same arguments.
     * These are the BATTLESUIT holder, whose name gives it the dyeable base layer plus overlay,
     * and properties for the matching slot.
     */
    public static final RegistrySupplier<class_1792> BATTLESUIT_HELMET = ITEMS.register("battlesuit_helmet", () ->
            new BattlesuitArmorItem(QuantumArmorMaterial.BATTLESUIT.holder(), class_1738.class_8051.field_41934,
                    QuantumArmorMaterial.BATTLESUIT.properties(class_1738.class_8051.field_41934)));
    public static final RegistrySupplier<class_1792> BATTLESUIT_CHESTPLATE = ITEMS.register("battlesuit_chestplate", () ->
            new BattlesuitArmorItem(QuantumArmorMaterial.BATTLESUIT.holder(), class_1738.class_8051.field_41935,
                    QuantumArmorMaterial.BATTLESUIT.properties(class_1738.class_8051.field_41935)));
    public static final RegistrySupplier<class_1792> BATTLESUIT_LEGGINGS = ITEMS.register("battlesuit_leggings", () ->
            new BattlesuitArmorItem(QuantumArmorMaterial.BATTLESUIT.holder(), class_1738.class_8051.field_41936,
                    QuantumArmorMaterial.BATTLESUIT.properties(class_1738.class_8051.field_41936)));
    public static final RegistrySupplier<class_1792> BATTLESUIT_BOOTS = ITEMS.register("battlesuit_boots", () ->
            new BattlesuitArmorItem(QuantumArmorMaterial.BATTLESUIT.holder(), class_1738.class_8051.field_41937,
                    QuantumArmorMaterial.BATTLESUIT.properties(class_1738.class_8051.field_41937)));

    // Armor modules
    public static final RegistrySupplier<class_1792> EFFICIENCY_ARMOR_MODULE = ITEMS.register("efficiency_module", () ->
            new ArmorModuleItem(new class_1792.class_1793().method_7889(16), ArmorModule.EFFICIENCY));
    /**
     * Armor module field names contain ARMOR_MODULE but their registry names do not; for example,
     * NIGHT_VISION_ARMOR_MODULE registers as "night_vision_module". Each of the twelve entries,
     * counting EFFICIENCY above, pairs one ArmorModule constant with properties carrying
     * method_7889(16).
     */
    public static final RegistrySupplier<class_1792> NIGHT_VISION_ARMOR_MODULE = ITEMS.register("night_vision_module", () ->
            new ArmorModuleItem(new class_1792.class_1793().method_7889(16), ArmorModule.NIGHT_VISION));
    public static final RegistrySupplier<class_1792> AIR_AFFINITY_ARMOR_MODULE = ITEMS.register("air_affinity_module", () ->
            new ArmorModuleItem(new class_1792.class_1793().method_7889(16), ArmorModule.AIR_AFFINITY));
    public static final RegistrySupplier<class_1792> AUTO_FEED_ARMOR_MODULE = ITEMS.register("auto_feed_module", () ->
            new ArmorModuleItem(new class_1792.class_1793().method_7889(16), ArmorModule.AUTO_FEED));
    public static final RegistrySupplier<class_1792> FLIGHT_ARMOR_MODULE = ITEMS.register("flight_module", () ->
            new ArmorModuleItem(new class_1792.class_1793().method_7889(16), ArmorModule.FLIGHT));
    public static final RegistrySupplier<class_1792> STRENGTH_ARMOR_MODULE = ITEMS.register("strength_module", () ->
            new ArmorModuleItem(new class_1792.class_1793().method_7889(16), ArmorModule.STRENGTH));
    public static final RegistrySupplier<class_1792> ELYTRA_ARMOR_MODULE = ITEMS.register("elytra_module", () ->
            new ArmorModuleItem(new class_1792.class_1793().method_7889(16), ArmorModule.ELYTRA));
    public static final RegistrySupplier<class_1792> SPRINT_SPEED_ARMOR_MODULE = ITEMS.register("sprint_speed_module", () ->
            new ArmorModuleItem(new class_1792.class_1793().method_7889(16), ArmorModule.SPRINT_SPEED));
    public static final RegistrySupplier<class_1792> JUMP_HEIGHT_ARMOR_MODULE = ITEMS.register("jump_height_module", () ->
            new ArmorModuleItem(new class_1792.class_1793().method_7889(16), ArmorModule.JUMP_HEIGHT));
    public static final RegistrySupplier<class_1792> SILENT_ARMOR_MODULE = ITEMS.register("silent_module", () ->
            new ArmorModuleItem(new class_1792.class_1793().method_7889(16), ArmorModule.SILENT));
    public static final RegistrySupplier<class_1792> BUOYANT_ARMOR_MODULE = ITEMS.register("buoyant_module", () ->
            new ArmorModuleItem(new class_1792.class_1793().method_7889(16), ArmorModule.BUOYANT));
    /**
     * A new ArmorModule constant likewise needs its own entry here, because nothing in this class
     * iterates the enum.
     */
    public static final RegistrySupplier<class_1792> NEGATE_FALL_ARMOR_MODULE = ITEMS.register("negate_fall_module", () ->
            new ArmorModuleItem(new class_1792.class_1793().method_7889(16), ArmorModule.NEGATE_FALL));

    /**
     * Registers a plain class_1792 with fresh default properties under name. Because it reads
     * ITEMS, it may only be called from initializers placed below that field.
     */
    private static RegistrySupplier<class_1792> basic(String name) {
        return ITEMS.register(name, () -> new class_1792(new class_1792.class_1793()));
    }
}
