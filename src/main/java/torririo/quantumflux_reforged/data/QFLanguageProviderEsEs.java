/*
 * Supplies the Spanish (es_es) display strings for the mod's creative tab, items, blocks, tiers,
 * tooltips, GUI labels and config screen when data generation runs. Forge's LanguageProvider calls
 * addTranslations once during the run. Each add, addItem or addBlock call records one key-to-text
 * pair, and the collected map is then written out as a JSON language file under the mod's asset
 * namespace. Most keys are literal strings. For items and blocks, the key comes from the object
 * each supplier returns.
 */
package torririo.quantumflux_reforged.data;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.item.QuantumItems;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

/**
 * Bound to a single locale through its constructor, so another language needs its own subclass, as
 * the Chinese provider below does.
 */
public class QFLanguageProviderEsEs extends LanguageProvider {
    public QFLanguageProviderEsEs(PackOutput output) {
        // The first string is the mod id and picks the namespace folder the file is written to, so
        // it must match the mod id used by the rest of the mod. es_es is the lowercase Minecraft
        // locale code, and it names the output file, es_es.json.
        super(output, "quantumflux_reforged", "es_es");
    }

    @Override
    protected void addTranslations() {
        // Creative tab title under a literal key. A misspelt key raises no error here; the tab
        // would simply show its raw key instead of this text.
        add("itemGroup.quantumflux_reforged",           "Quantum Flux: Reforjado");

        // addItem resolves the supplier and uses the item's description id as the key, so renaming
        // the registry entry changes the key without touching this file. Recording the same key
        // twice, whether directly or through two suppliers of one item, makes the provider throw
        // and stops generation.
        addItem(QuantumItems.QUIBIT_CELL,               "Célula Quibit");
        addItem(QuantumItems.QUIBIT_CRYSTAL,            "Cristal Quibit");

        addItem(QuantumItems.WRENCH,                    "Llave Inglesa");

        addItem(QuantumItems.ADVANCED_UPGRADE,          "Mejora Avanzada");
        addItem(QuantumItems.ELITE_UPGRADE,             "Mejora de Élite");
        addItem(QuantumItems.ULTIMATE_UPGRADE,          "Mejora Definitiva");
        addItem(QuantumItems.QUANTUM_UPGRADE,           "Mejora Cuántica");
        addItem(QuantumItems.CREATIVE_UPGRADE,          "Mejora Creativa");

        addItem(QuantumItems.ENERGY_CELL,               "Célula de Energía");

        addItem(QuantumItems.MAGNET,                    "Imán");

        addItem(QuantumItems.TITANIUM_CARBIDE,          "Carburo de Titanio");
        addItem(QuantumItems.SILICA,                    "Sílice");
        addItem(QuantumItems.BLANK_CIRCUIT,             "Circuito en Blanco");
        addItem(QuantumItems.MYSTIC_QUARTZ,             "Cuarzo Místico");
        addItem(QuantumItems.ADVANCED_CIRCUIT,          "Circuito Avanzado");
        addItem(QuantumItems.UNSTABLE_PEARL,            "Perla Inestable");
        addItem(QuantumItems.TITANIUM_INGOT,            "Lingote de Titanio");
        addItem(QuantumItems.RAW_TITANIUM,              "Titanio en Bruto");
        addItem(QuantumItems.TITANIUM_NUGGET,           "Pepita de Titanio");
        addItem(QuantumItems.IRON_CASING,               "Carcasa de Hierro");
        addItem(QuantumItems.AMPLIFICATION_CRYSTAL,     "Cristal de Amplificación");
        addItem(QuantumItems.ZBQ7,                      "ZBQ-7");
        addItem(QuantumItems.ENERGIZED_CRYSTAL,         "Cristal Energizado");
        addItem(QuantumItems.MANGALLOY_INGOT,           "Lingote de Mangaleación");
        addItem(QuantumItems.STEEL_INGOT,               "Lingote de Acero");
        addItem(QuantumItems.EVISCERATOR_ROD,           "Vara del Eviscerador");
        addItem(QuantumItems.EVISCERATOR_HEAD,          "Cabeza del Eviscerador");
        addItem(QuantumItems.QUANTUM_DISK,              "Disco Cuántico");
        addItem(QuantumItems.HARMONIC_OSCILLATOR,       "Oscilador Armónico");
        addItem(QuantumItems.BATTLESUIT_PLATE,          "Placa de Traje de Batalla");
        addItem(QuantumItems.EVISCERATOR,               "Eviscerador");
        addItem(QuantumItems.TITANIUM_HELMET,           "Casco de Titanio");
        addItem(QuantumItems.TITANIUM_CHESTPLATE,       "Peto de Titanio");
        addItem(QuantumItems.TITANIUM_LEGGINGS,         "Pantalones de Titanio");
        addItem(QuantumItems.TITANIUM_BOOTS,            "Botas de Titanio");
        addItem(QuantumItems.BATTLESUIT_HELMET,         "Casco de Traje de Batalla");
        addItem(QuantumItems.BATTLESUIT_CHESTPLATE,     "Peto de Traje de Batalla");
        addItem(QuantumItems.BATTLESUIT_LEGGINGS,       "Pantalones de Traje de Batalla");
        addItem(QuantumItems.BATTLESUIT_BOOTS,          "Botas de Traje de Batalla");

        // addBlock does the same for blocks, taking the key from the block's description id. The
        // abbreviation in parentheses is only part of the displayed name and is not used as a key
        // anywhere here.
        addBlock(QuantumBlocks.ZERO_POINT_EXTRACTOR,    "Extractor de Punto Cero (EPC)");
        addBlock(QuantumBlocks.QUIBIT_CLUSTER,          "Clúster Quibit");
        addBlock(QuantumBlocks.ENTROPY_ACCELERATOR,     "Acelerador de Entropía");
        addBlock(QuantumBlocks.WIRELESS_TRANSMITTER,    "Transmisor Inalámbrico");
        addBlock(QuantumBlocks.WIRELESS_RECEIVER,       "Receptor Inalámbrico");
        addBlock(QuantumBlocks.STOREHOUSE,              "Almacén");
        addBlock(QuantumBlocks.ITEM_FABRICATOR,         "Fabricador");
        addBlock(QuantumBlocks.IMAGINARY_TIME,          "Bloque de Tiempo Imaginario");
        addBlock(QuantumBlocks.DARKSTONE,               "Piedra Oscura");
        addBlock(QuantumBlocks.DARKSTONE_LAMP,          "Lámpara de Piedra Oscura");
        addBlock(QuantumBlocks.DARKSTONE_PILLAR,        "Pilar de Piedra Oscura");
        addBlock(QuantumBlocks.DARKSTONE_TILE,          "Baldosa de Piedra Oscura");
        addBlock(QuantumBlocks.DARKSTONE_ORNATE,        "Piedra Oscura Ornamentada");
        addBlock(QuantumBlocks.TITANIUM_ORE,            "Mena de Titanio");
        addBlock(QuantumBlocks.MACHINE_BLOCK,           "Bloque de Máquina");
        addBlock(QuantumBlocks.RAW_TITANIUM_BLOCK,      "Bloque de Titanio en Bruto");
        addBlock(QuantumBlocks.TITANIUM_BLOCK,          "Bloque de Titanio");
        addBlock(QuantumBlocks.DARKSTONE_STAIRS,        "Escalera de Piedra Oscura");
        addBlock(QuantumBlocks.DARKSTONE_SLAB,          "Losa de Piedra Oscura");
        addBlock(QuantumBlocks.DARKSTONE_WALL,          "Muro de Piedra Oscura");
        addBlock(QuantumBlocks.DARKSTONE_TILE_STAIRS,   "Escalera de Baldosa de Piedra Oscura");
        addBlock(QuantumBlocks.DARKSTONE_TILE_SLAB,     "Losa de Baldosa de Piedra Oscura");
        addBlock(QuantumBlocks.DARKSTONE_TILE_WALL,     "Muro de Baldosa de Piedra Oscura");
        addBlock(QuantumBlocks.DARKSTONE_ORNATE_STAIRS, "Escalera de Piedra Oscura Ornamentada");
        addBlock(QuantumBlocks.DARKSTONE_ORNATE_SLAB,   "Losa de Piedra Oscura Ornamentada");
        addBlock(QuantumBlocks.DARKSTONE_ORNATE_WALL,   "Muro de Piedra Oscura Ornamentada");

        // Six tier labels under fixed keys. A key missing from this list falls back to its en_us
        // text when the game loads this language, and shows as the raw key if that is absent too.
        add("tier.quantumflux_reforged.basic",      "Básico");
        add("tier.quantumflux_reforged.advanced",   "Avanzado");
        add("tier.quantumflux_reforged.elite",      "Élite");
        add("tier.quantumflux_reforged.ultimate",   "Definitivo");
        add("tier.quantumflux_reforged.quantum",    "Cuántico");
        add("tier.quantumflux_reforged.creative",   "Creativo");

        // Each numbered suffix is a separate key holding one line of text, so the two lines are
        // translated and looked up independently.
        add("tooltip.quantumflux_reforged.zero_point_extractor.1",  "Genera FE desde una región localizada del Espacio y el Tiempo");
        add("tooltip.quantumflux_reforged.zero_point_extractor.2",  "Funciona con más eficiencia a bajas altitudes.");

        add("tooltip.quantumflux_reforged.wireless_transmitter.1",  "Sube (FE/t) a la Red de Energía del jugador");
        add("tooltip.quantumflux_reforged.wireless_receiver.1",     "Descarga (FE/t) de la Red de Energía del jugador");

        // Placeholders are filled in order from the arguments passed with the key: arguments 500
        // and 1000 give 500 / 1000 FE. A translator may move words around each %s but must not add
        // one beyond the number of arguments, since the game then shows the raw key instead of the
        // text.
        add("tooltip.quantumflux_reforged.charge",                  "%s / %s FE");
        // One placeholder: a rate of 20 renders as (+20/t).
        add("tooltip.quantumflux_reforged.quibit_cluster.charge_rate","(+%s/t)");
        add("gui.quantumflux_reforged.quibit_cluster.in",           "Entrada: %s FE/t");
        add("gui.quantumflux_reforged.quibit_cluster.out",          "Salida: %s FE/t");
        // The noun after the count is fixed text, so a count of 64 reads Contiene: 64 objetos, and
        // a count of 1 still reads objetos.
        add("tooltip.quantumflux_reforged.storehouse.contains",     "Contiene: %s objetos");

        // Only the hint's wording is set here; editing it changes what players read, not which
        // input toggles anything.
        add("tooltip.quantumflux_reforged.toggle_hint",             "Shift + Clic derecho para activar/desactivar.");
        // Active and inactive labels are repeated per item under separate keys, so each item's
        // wording can differ by locale. Repeated values are allowed; only repeated keys make the
        // provider throw.
        add("tooltip.quantumflux_reforged.quibit_cell.active",      "Activo");
        add("tooltip.quantumflux_reforged.quibit_cell.inactive",    "Inactivo");
        // One %s for the channel: channel 3 reads Canal: 3 (Shift+Rueda para cambiar).
        add("tooltip.quantumflux_reforged.quibit_cell.channel",     "Canal: %s (Shift+Rueda para cambiar)");
        add("tooltip.quantumflux_reforged.magnet.active",           "Activo");
        add("tooltip.quantumflux_reforged.magnet.inactive",         "Inactivo");
        add("tooltip.quantumflux_reforged.energy_cell.active",      "Activo - distribuyendo carga");
        add("tooltip.quantumflux_reforged.energy_cell.inactive",    "Inactivo");

        // These two keys carry no quantumflux_reforged segment, unlike every other literal key in
        // this method, so their exact spelling must be kept for them to be found.
        add("curios.identifier.quibit_cell",                        "Batería");
        add("curios.identifier.accessory",                          "Accesorio");
        add("tooltip.quantumflux_reforged.battlesuit.ability_momentum",  "Otorga Velocidad mientras está cargado");
        add("tooltip.quantumflux_reforged.battlesuit.ability_strength",  "Otorga Fuerza mientras está cargado");
        add("tooltip.quantumflux_reforged.battlesuit.ability_flight",    "Otorga Vuelo mientras está cargado");
        add("tooltip.quantumflux_reforged.battlesuit.ability_visibility","Otorga Visión Nocturna mientras está cargado");

        // Two placeholders here and one in each receiver line below. Every line's %s count has to
        // stay within the number of arguments its screen passes.
        add("gui.quantumflux_reforged.wireless_transmitter.stored", "Almacenado: %s / %s FE");
        add("gui.quantumflux_reforged.wireless_transmitter.in",     "Entrada: %s FE/t");
        add("gui.quantumflux_reforged.wireless_transmitter.out",    "Salida: %s FE/t");
        add("gui.quantumflux_reforged.wireless_receiver.net_power", "Almacenado: %s FE/t");
        add("gui.quantumflux_reforged.wireless_receiver.used",      "Entregado: %s FE/t");
        add("gui.quantumflux_reforged.wireless.channel",            "Canal: %s");
        // Config screen title. Entries are keyed by string, so the position of a call in this
        // method does not change which text any key receives.
        add("config.quantumflux_reforged.title",                    "Configuración de Quantum Flux: Reforjado");
    }
}
