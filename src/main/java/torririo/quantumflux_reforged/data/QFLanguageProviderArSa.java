/*
 * Generates the Arabic (Saudi Arabia) language file for the mod during data generation, mapping
 * each registered item, block, tier, tooltip, GUI label and slot identifier to its display text.
 * The data generator calls addTranslations once, and each add, addItem or addBlock call records
 * one key-to-text pair. Item and block keys come from each registered object's description id,
 * while every other key is written out as a literal string. The collected pairs are written as
 * JSON under the mod's lang folder.
 */
package torririo.quantumflux_reforged.data;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.item.QuantumItems;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

/**
 * Locale-specific provider: the mod id and locale code passed to the parent decide where the
 * generated file is written, here the ar_sa lang file of quantumflux_reforged.
 */
public class QFLanguageProviderArSa extends LanguageProvider {
    /**
     * The locale string must match the game's locale code exactly, or the generated file will not
     * be picked up for that language.
     */
    public QFLanguageProviderArSa(PackOutput output) { super(output, "quantumflux_reforged", "ar_sa"); }

    /**
     * Runs once per data-generation pass; Forge's LanguageProvider rejects a key added twice, so
     * each key below may appear only once in this method.
     */
    @Override protected void addTranslations() {
        // A raw key, so it has to equal, character for character, the translation key the creative
        // tab is built with.
        add("itemGroup.quantumflux_reforged", "كوانتم فلكس: معاد صياغته");
        
        // Items
        addItem(QuantumItems.QUIBIT_CELL, "خلية كيوبت");
        // addItem resolves the supplier and uses the item's description id as the key, so the item
        // must already be registered when data generation runs.
        addItem(QuantumItems.QUIBIT_CRYSTAL, "بلورة كيوبت");
        addItem(QuantumItems.WRENCH, "مفتاح ربط");
        addItem(QuantumItems.ADVANCED_UPGRADE, "ترقية متقدمة");
        addItem(QuantumItems.ELITE_UPGRADE, "ترقية النخبة");
        addItem(QuantumItems.ULTIMATE_UPGRADE, "الترقية القصوى");
        addItem(QuantumItems.QUANTUM_UPGRADE, "ترقية كمومية");
        addItem(QuantumItems.CREATIVE_UPGRADE, "ترقية إبداعية");
        addItem(QuantumItems.ENERGY_CELL, "خلية طاقة");
        addItem(QuantumItems.MAGNET, "مغناطيس");
        
        // Crafting materials
        addItem(QuantumItems.TITANIUM_CARBIDE, "كربيد التيتانيوم");
        addItem(QuantumItems.SILICA, "السيليكا");
        addItem(QuantumItems.BLANK_CIRCUIT, "دائرة فارغة");
        addItem(QuantumItems.MYSTIC_QUARTZ, "كوارتز غامض");
        addItem(QuantumItems.ADVANCED_CIRCUIT, "دائرة متقدمة");
        addItem(QuantumItems.UNSTABLE_PEARL, "لؤلؤة غير مستقرة");
        addItem(QuantumItems.TITANIUM_INGOT, "سبيكة تيتانيوم");
        addItem(QuantumItems.RAW_TITANIUM, "تيتانيوم خام");
        addItem(QuantumItems.TITANIUM_NUGGET, "كتلة تيتانيوم صغيرة");
        addItem(QuantumItems.IRON_CASING, "غلاف حديدي");
        addItem(QuantumItems.AMPLIFICATION_CRYSTAL, "بلورة التضخيم");
        // Passed through unchanged rather than translated, so this entry shows the same text in
        // every locale that does the same.
        addItem(QuantumItems.ZBQ7, "ZBQ-7");
        addItem(QuantumItems.ENERGIZED_CRYSTAL, "بلورة مشحونة");
        addItem(QuantumItems.MANGALLOY_INGOT, "سبيكة مانجالوي");
        addItem(QuantumItems.STEEL_INGOT, "سبيكة فولاذ");
        
        // Tools
        addItem(QuantumItems.EVISCERATOR_ROD, "قضيب المُفرغ");
        addItem(QuantumItems.EVISCERATOR_HEAD, "رأس المُفرغ");
        addItem(QuantumItems.QUANTUM_DISK, "قرص كمومي");
        addItem(QuantumItems.HARMONIC_OSCILLATOR, "مذبذب توافقي");
        addItem(QuantumItems.BATTLESUIT_PLATE, "صفيحة بدلة القتال");
        addItem(QuantumItems.EVISCERATOR, "المُفرغ");
        
        // Armor
        addItem(QuantumItems.TITANIUM_HELMET, "خوذة تيتانيوم");
        addItem(QuantumItems.TITANIUM_CHESTPLATE, "درع صدر تيتانيوم");
        addItem(QuantumItems.TITANIUM_LEGGINGS, "سروال تيتانيوم");
        addItem(QuantumItems.TITANIUM_BOOTS, "حذاء تيتانيوم");
        addItem(QuantumItems.BATTLESUIT_HELMET, "خوذة بدلة القتال");
        addItem(QuantumItems.BATTLESUIT_CHESTPLATE, "درع صدر بدلة القتال");
        addItem(QuantumItems.BATTLESUIT_LEGGINGS, "سروال بدلة القتال");
        addItem(QuantumItems.BATTLESUIT_BOOTS, "حذاء بدلة القتال");
        
        // Blocks
        addBlock(QuantumBlocks.ZERO_POINT_EXTRACTOR, "مستخلص نقطة الصفر (ZPE)");
        addBlock(QuantumBlocks.QUIBIT_CLUSTER, "عنقود كيوبت");
        addBlock(QuantumBlocks.ENTROPY_ACCELERATOR, "مسرّع الإنتروبيا");
        addBlock(QuantumBlocks.WIRELESS_TRANSMITTER, "جهاز إرسال لاسلكي");
        addBlock(QuantumBlocks.WIRELESS_RECEIVER, "جهاز استقبال لاسلكي");
        addBlock(QuantumBlocks.STOREHOUSE, "مستودع");
        addBlock(QuantumBlocks.ITEM_FABRICATOR, "صانع");
        
        // Blocks - Natural and decorative
        addBlock(QuantumBlocks.IMAGINARY_TIME, "كتلة الزمن التخيلي");
        addBlock(QuantumBlocks.DARKSTONE, "الحجر المظلم");
        addBlock(QuantumBlocks.DARKSTONE_LAMP, "مصباح الحجر المظلم");
        addBlock(QuantumBlocks.DARKSTONE_PILLAR, "عمود الحجر المظلم");
        addBlock(QuantumBlocks.DARKSTONE_TILE, "بلاط الحجر المظلم");
        addBlock(QuantumBlocks.DARKSTONE_ORNATE, "الحجر المظلم المزخرف");
        addBlock(QuantumBlocks.TITANIUM_ORE, "خام التيتانيوم");
        addBlock(QuantumBlocks.MACHINE_BLOCK, "كتلة الآلة");
        addBlock(QuantumBlocks.RAW_TITANIUM_BLOCK, "كتلة التيتانيوم الخام");
        addBlock(QuantumBlocks.TITANIUM_BLOCK, "كتلة التيتانيوم");
        
        // Blocks - Stairs, slabs, walls
        addBlock(QuantumBlocks.DARKSTONE_STAIRS, "درج الحجر المظلم");
        addBlock(QuantumBlocks.DARKSTONE_SLAB, "بلاطة الحجر المظلم");
        addBlock(QuantumBlocks.DARKSTONE_WALL, "جدار الحجر المظلم");
        addBlock(QuantumBlocks.DARKSTONE_TILE_STAIRS, "درج بلاط الحجر المظلم");
        addBlock(QuantumBlocks.DARKSTONE_TILE_SLAB, "بلاطة بلاط الحجر المظلم");
        addBlock(QuantumBlocks.DARKSTONE_TILE_WALL, "جدار بلاط الحجر المظلم");
        addBlock(QuantumBlocks.DARKSTONE_ORNATE_STAIRS, "درج الحجر المظلم المزخرف");
        addBlock(QuantumBlocks.DARKSTONE_ORNATE_SLAB, "بلاطة الحجر المظلم المزخرف");
        addBlock(QuantumBlocks.DARKSTONE_ORNATE_WALL, "جدار الحجر المظلم المزخرف");
        
        // Tiers
        add("tier.quantumflux_reforged.basic", "أساسي");
        add("tier.quantumflux_reforged.advanced", "متقدم");
        add("tier.quantumflux_reforged.elite", "النخبة");
        add("tier.quantumflux_reforged.ultimate", "نهائي");
        add("tier.quantumflux_reforged.quantum", "كمومي");
        add("tier.quantumflux_reforged.creative", "إبداعي");
        
        // Tooltips
        add("tooltip.quantumflux_reforged.zero_point_extractor.1", "يولّد FE من منطقة محلية من الزمكان");
        add("tooltip.quantumflux_reforged.zero_point_extractor.2", "يعمل بكفاءة أكبر عند الارتفاعات المنخفضة.");
        add("tooltip.quantumflux_reforged.wireless_transmitter.1", "يرفع (FE/t) إلى شبكة طاقة اللاعب");
        add("tooltip.quantumflux_reforged.wireless_receiver.1", "يُنزّل (FE/t) من شبكة طاقة اللاعب");
        // Each %s is filled in order from the arguments given to the translatable component, so
        // this line needs exactly two, current charge then capacity; for example 500 and 1000
        // render as 500 / 1000 FE.
        add("tooltip.quantumflux_reforged.charge", "%s / %s FE");
        // Takes a single argument, the per-tick rate; with 20 the line reads (+20/t).
        add("tooltip.quantumflux_reforged.quibit_cluster.charge_rate", "(+%s/t)");
        add("gui.quantumflux_reforged.quibit_cluster.in", "الوارد: %s FE/t");
        add("gui.quantumflux_reforged.quibit_cluster.out", "الصادر: %s FE/t");
        // One %s for the stored item count.
        add("tooltip.quantumflux_reforged.storehouse.contains", "يحتوي على: %s عنصر");
        // Shared by several toggleable items, so changing it alters every tooltip that uses this
        // key.
        add("tooltip.quantumflux_reforged.toggle_hint", "Shift + نقرة يمنى للتبديل.");
        add("tooltip.quantumflux_reforged.quibit_cell.active", "نشط");
        add("tooltip.quantumflux_reforged.quibit_cell.inactive", "غير نشط");
        // One %s for the channel number; the rest of the line is fixed hint text about changing
        // the channel.
        add("tooltip.quantumflux_reforged.quibit_cell.channel", "القناة: %s (Shift+التمرير للتغيير)");
        // Separate keys from the cell's active and inactive entries, so either can be reworded
        // without affecting the other.
        add("tooltip.quantumflux_reforged.magnet.active", "نشط");
        add("tooltip.quantumflux_reforged.magnet.inactive", "غير نشط");
        add("tooltip.quantumflux_reforged.energy_cell.active", "نشط - يوزّع الشحنة");
        add("tooltip.quantumflux_reforged.energy_cell.inactive", "غير نشط");
        
        // Slots
        add("curios.identifier.quibit_cell", "بطارية");
        add("curios.identifier.accessory", "إكسسوار");
        
        // Battlesuit tooltips
        add("tooltip.quantumflux_reforged.battlesuit.ability_momentum", "يمنح السرعة أثناء الشحن");
        add("tooltip.quantumflux_reforged.battlesuit.ability_strength", "يمنح القوة أثناء الشحن");
        add("tooltip.quantumflux_reforged.battlesuit.ability_flight", "يمنح الطيران أثناء الشحن");
        add("tooltip.quantumflux_reforged.battlesuit.ability_visibility", "يمنح الرؤية الليلية أثناء الشحن");
        
        // Wireless
        add("gui.quantumflux_reforged.wireless_transmitter.stored", "المخزّن: %s / %s FE");
        add("gui.quantumflux_reforged.wireless_transmitter.in", "الوارد: %s FE/t");
        add("gui.quantumflux_reforged.wireless_transmitter.out", "الصادر: %s FE/t");
        // One argument, the value the receiver reports under this key.
        add("gui.quantumflux_reforged.wireless_receiver.net_power", "المخزّن: %s FE/t");
        add("gui.quantumflux_reforged.wireless_receiver.used", "تم التسليم: %s FE/t");
        // A single channel label shared by both wireless blocks, taking one argument for the
        // channel number.
        add("gui.quantumflux_reforged.wireless.channel", "القناة: %s");
        
        // Config
        add("config.quantumflux_reforged.title", "إعدادات كوانتم فلكس: معاد صياغته");
    }
}
