/*
 * Supplies the en_us display text for the mod. It covers names for its items and blocks, then raw
 * translation keys for tiers, tooltips, GUI labels, Curios slot identifiers and the config screen
 * title. Items and blocks are keyed by their registered objects through addItem and addBlock.
 * Every other entry spells out its full key string. Each %s is a positional argument that the code
 * formatting that key must supply, in order.
 */
package torririo.quantumflux_reforged.data;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.item.QuantumItems;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

public class QFLanguageProvider extends LanguageProvider {
   public QFLanguageProvider(PackOutput output) {
      super(output, "quantumflux_reforged", "en_us");
   }

   /**
    * Each call records one key and value pair. The Forge LanguageProvider throws on a key added
    * twice, so each item, block and literal key here may appear only once.
    */
   protected void addTranslations() {
      // Title of the creative tab. It only shows if the tab is built with this exact key;
      // otherwise the raw key is displayed.
      add("itemGroup.quantumflux_reforged", "Quantum Flux: Reforged");

      // addItem takes the registry supplier rather than a key string. It reads the item's
      // description id once the item is registered, so these entries follow any change to the
      // registry names.
      addItem(QuantumItems.QUIBIT_CELL, "Quibit Cell");
      addItem(QuantumItems.QUIBIT_CRYSTAL, "Quibit Crystal");
      addItem(QuantumItems.WRENCH, "Wrench");

      addItem(QuantumItems.ADVANCED_UPGRADE, "Advanced Upgrade");
      addItem(QuantumItems.ELITE_UPGRADE, "Elite Upgrade");
      addItem(QuantumItems.ULTIMATE_UPGRADE, "Ultimate Upgrade");
      addItem(QuantumItems.QUANTUM_UPGRADE, "Quantum Upgrade");
      addItem(QuantumItems.CREATIVE_UPGRADE, "Creative Upgrade");

      addItem(QuantumItems.ENERGY_CELL, "Energy Cell");
      addItem(QuantumItems.MAGNET, "Magnet");

      addItem(QuantumItems.TITANIUM_CARBIDE, "Titanium Carbide");
      addItem(QuantumItems.SILICA, "Silica");
      addItem(QuantumItems.BLANK_CIRCUIT, "Blank Circuit");
      addItem(QuantumItems.MYSTIC_QUARTZ, "Mystic Quartz");
      addItem(QuantumItems.ADVANCED_CIRCUIT, "Advanced Circuit");
      addItem(QuantumItems.UNSTABLE_PEARL, "Unstable Pearl");

      addItem(QuantumItems.TITANIUM_INGOT, "Titanium Ingot");
      addItem(QuantumItems.RAW_TITANIUM, "Raw Titanium");
      addItem(QuantumItems.TITANIUM_NUGGET, "Titanium Nugget");

      addItem(QuantumItems.IRON_CASING, "Iron Casing");
      addItem(QuantumItems.AMPLIFICATION_CRYSTAL, "Amplification Crystal");
      addItem(QuantumItems.ZBQ7, "ZBQ-7");
      addItem(QuantumItems.ENERGIZED_CRYSTAL, "Energized Crystal");
      addItem(QuantumItems.MANGALLOY_INGOT, "Mangalloy Ingot");
      addItem(QuantumItems.STEEL_INGOT, "Steel Ingot");
      addItem(QuantumItems.EVISCERATOR_ROD, "Eviscerator Rod");
      addItem(QuantumItems.EVISCERATOR_HEAD, "Eviscerator Head");
      addItem(QuantumItems.QUANTUM_DISK, "Quantum Disk");
      addItem(QuantumItems.HARMONIC_OSCILLATOR, "Harmonic Oscillator");

      addItem(QuantumItems.BATTLESUIT_PLATE, "Battlesuit Plate");
      addItem(QuantumItems.EVISCERATOR, "Eviscerator");

      addItem(QuantumItems.TITANIUM_HELMET, "Titanium Helmet");
      addItem(QuantumItems.TITANIUM_CHESTPLATE, "Titanium Chestplate");
      addItem(QuantumItems.TITANIUM_LEGGINGS, "Titanium Leggings");
      addItem(QuantumItems.TITANIUM_BOOTS, "Titanium Boots");

      addItem(QuantumItems.BATTLESUIT_HELMET, "Battlesuit Helmet");
      addItem(QuantumItems.BATTLESUIT_CHESTPLATE, "Battlesuit Chestplate");
      addItem(QuantumItems.BATTLESUIT_LEGGINGS, "Battlesuit Leggings");
      addItem(QuantumItems.BATTLESUIT_BOOTS, "Battlesuit Boots");

      // addBlock keys the text by the block's description id. A BlockItem reuses its block's
      // description id, so this one entry also names the block in inventories.
      addBlock(QuantumBlocks.ZERO_POINT_EXTRACTOR, "Zero Point Extractor (ZPE)");
      addBlock(QuantumBlocks.QUIBIT_CLUSTER, "Quibit Cluster");
      addBlock(QuantumBlocks.ENTROPY_ACCELERATOR, "Entropy Accelerator");
      addBlock(QuantumBlocks.WIRELESS_TRANSMITTER, "Wireless Transmitter");
      addBlock(QuantumBlocks.WIRELESS_RECEIVER, "Wireless Receiver");
      addBlock(QuantumBlocks.STOREHOUSE, "Storehouse");
      addBlock(QuantumBlocks.ITEM_FABRICATOR, "Fabricator");
      addBlock(QuantumBlocks.IMAGINARY_TIME, "Imaginary Time Block");

      addBlock(QuantumBlocks.DARKSTONE, "Darkstone");
      addBlock(QuantumBlocks.DARKSTONE_LAMP, "Darkstone Lamp");
      addBlock(QuantumBlocks.DARKSTONE_PILLAR, "Darkstone Pillar");
      addBlock(QuantumBlocks.DARKSTONE_TILE, "Darkstone Tile");
      addBlock(QuantumBlocks.DARKSTONE_ORNATE, "Ornate Darkstone");
      addBlock(QuantumBlocks.TITANIUM_ORE, "Titanium Ore");

      addBlock(QuantumBlocks.MACHINE_BLOCK, "Machine Block");
      addBlock(QuantumBlocks.RAW_TITANIUM_BLOCK, "Block of Raw Titanium");
      addBlock(QuantumBlocks.TITANIUM_BLOCK, "Block of Titanium");

      addBlock(QuantumBlocks.DARKSTONE_STAIRS, "Darkstone Stairs");
      addBlock(QuantumBlocks.DARKSTONE_SLAB, "Darkstone Slab");
      addBlock(QuantumBlocks.DARKSTONE_WALL, "Darkstone Wall");
      addBlock(QuantumBlocks.DARKSTONE_TILE_STAIRS, "Darkstone Tile Stairs");
      addBlock(QuantumBlocks.DARKSTONE_TILE_SLAB, "Darkstone Tile Slab");
      addBlock(QuantumBlocks.DARKSTONE_TILE_WALL, "Darkstone Tile Wall");
      addBlock(QuantumBlocks.DARKSTONE_ORNATE_STAIRS, "Ornate Darkstone Stairs");
      addBlock(QuantumBlocks.DARKSTONE_ORNATE_SLAB, "Ornate Darkstone Slab");
      addBlock(QuantumBlocks.DARKSTONE_ORNATE_WALL, "Ornate Darkstone Wall");

      // Tiers
      add("tier.quantumflux_reforged.basic", "Basic");
      // There are six tier labels, basic through creative. The upgrade items above only cover
      // advanced through creative, so basic has no matching upgrade item.
      add("tier.quantumflux_reforged.advanced", "Advanced");
      add("tier.quantumflux_reforged.elite", "Elite");
      add("tier.quantumflux_reforged.ultimate", "Ultimate");
      add("tier.quantumflux_reforged.quantum", "Quantum");
      add("tier.quantumflux_reforged.creative", "Creative");

      // Zero Point Extractor
      add("tooltip.quantumflux_reforged.zero_point_extractor.1", "Generates FE from a localized region of Space and Time");
      // The numbered suffixes .1 and .2 store the two tooltip lines under separate keys.
      add("tooltip.quantumflux_reforged.zero_point_extractor.2", "Performs more efficiently at low altitudes.");

      // Wireless Transmitter
      add("tooltip.quantumflux_reforged.wireless_transmitter.1", "Uploads (FE/t) to the player's Energy Network");

      // Wireless Receiver
      add("tooltip.quantumflux_reforged.wireless_receiver.1", "Downloads (FE/t) from the player's Energy Network");

      // Charge
      add("tooltip.quantumflux_reforged.charge", "%s / %s FE");

      // Quibit Cluster
      add("tooltip.quantumflux_reforged.quibit_cluster.charge_rate", "(+%s/t)");
      // Each takes one %s, so with 120 it reads In: 120 FE/t. The wireless transmitter has
      // identical wording under its own keys further down.
      add("gui.quantumflux_reforged.quibit_cluster.in", "In: %s FE/t");
      add("gui.quantumflux_reforged.quibit_cluster.out", "Out: %s FE/t");

      // Storehouse
      add("tooltip.quantumflux_reforged.storehouse.contains", "Contains: %s items");

      // Toggle mode
      add("tooltip.quantumflux_reforged.toggle_hint", "Shift + R-Click to toggle.");

      // Quibit Cell
      add("tooltip.quantumflux_reforged.quibit_cell.active", "Active");
      add("tooltip.quantumflux_reforged.quibit_cell.inactive", "Inactive");
      // The channel number is the only argument: with 3 this reads Channel: 3 (Shift+Scroll to
      // change). The shorter wireless.channel key below carries no scroll hint.
      add("tooltip.quantumflux_reforged.quibit_cell.channel", "Channel: %s (Shift+Scroll to change)");

      // Magnet
      add("tooltip.quantumflux_reforged.magnet.active", "Active");
      // The magnet's state labels repeat the quibit cell's Active and Inactive text, but under
      // magnet-specific keys.
      add("tooltip.quantumflux_reforged.magnet.inactive", "Inactive");

      // Energy Cell
      add("tooltip.quantumflux_reforged.energy_cell.active", "Active - distributing charge");
      // Only the active energy-cell label adds a description; the inactive one stays a bare word.
      add("tooltip.quantumflux_reforged.energy_cell.inactive", "Inactive");

      // Curios
      add("curios.identifier.quibit_cell", "Battery");
      // These keys fall outside the tooltip.quantumflux_reforged scheme and use the
      // curios.identifier prefix that the Curios API reads for slot names. Slots with the
      // quibit_cell identifier are therefore shown as Battery.
      add("curios.identifier.accessory", "Accessory");

      // Battlesuit
      add("tooltip.quantumflux_reforged.battlesuit.ability_momentum", "Grants Speed while charged");
      // There is one tooltip line per battlesuit ability, and each applies only while the suit
      // holds charge.
      add("tooltip.quantumflux_reforged.battlesuit.ability_strength", "Grants Strength while charged");
      add("tooltip.quantumflux_reforged.battlesuit.ability_flight", "Grants Flight while charged");
      add("tooltip.quantumflux_reforged.battlesuit.ability_visibility", "Grants Night Vision while charged");

      // GUI
      add("gui.quantumflux_reforged.wireless_transmitter.stored", "Stored: %s / %s FE");
      // The stored line above takes two arguments, like the charge tooltip, so 500 and 10000 give
      // Stored: 500 / 10000 FE. The in and out lines take one each.
      add("gui.quantumflux_reforged.wireless_transmitter.in", "In: %s FE/t");
      add("gui.quantumflux_reforged.wireless_transmitter.out", "Out: %s FE/t");
      add("gui.quantumflux_reforged.wireless_receiver.net_power", "Stored: %s FE/t");
      add("gui.quantumflux_reforged.wireless_receiver.used", "Delivered: %s FE/t");
      // Unlike the other keys in this group, this one has no block name, so a single entry serves
      // any screen that formats it.
      add("gui.quantumflux_reforged.wireless.channel", "Channel: %s");

      // Config
      add("config.quantumflux_reforged.title", "Quantum Flux: Reforged Configuration");

   }
}
