/*
 * Starts the mod and fills its creative tab. init loads the common config file first, then reads
 * the entries of each registry, and registers networking last. fillCreativeTab walks the item
 * registry in order and adds each item as it is. After some items it adds extra preset stacks from
 * the two private helpers. Each helper builds a fresh stack, sets a tier and extra data on it, and
 * gives it a custom name with a suffix.
 */
package torririo.quantumflux_reforged;

import java.util.List;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.block.QuantumEntityBlock;
import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.creative.QuantumCreativeTabs;
import torririo.quantumflux_reforged.energy.flux.GearTiers;
import torririo.quantumflux_reforged.item.BlockEntityStackData;
import torririo.quantumflux_reforged.item.QFComponents;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.item.armor.ArmorModule;
import torririo.quantumflux_reforged.item.armor.ArmorModules;
import torririo.quantumflux_reforged.machine.MachineTier;
import torririo.quantumflux_reforged.menu.QuantumMenus;
import torririo.quantumflux_reforged.network.QuantumNetworking;
import torririo.quantumflux_reforged.platform.Services;
import torririo.quantumflux_reforged.recipe.QuantumRecipes;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_9334;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class QuantumFlux {
    /**
     * Also the logger name and the config file prefix, which gives
     * "quantumflux_reforged-common.toml".
     */
    public static final String MOD_ID = "quantumflux_reforged";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    private QuantumFlux() {
    }

    public static void init() {
        // Resolved inside the platform's config directory, and loaded before any registry is read.
        QFConfig.SPEC.load(Services.PLATFORM.configDir().resolve(MOD_ID + "-common.toml"));

        // Touch each registry so its class loads and its entries get registered.
        QuantumItems.ITEMS.getEntries();
        QuantumBlocks.BLOCKS.getEntries();
        QuantumBlocks.BLOCK_ENTITIES.getEntries();
        QuantumMenus.MENUS.getEntries();
        QuantumRecipes.RECIPE_SERIALIZERS.getEntries();
        QuantumRecipes.RECIPE_TYPES.getEntries();
        QuantumCreativeTabs.CREATIVE_TABS.getEntries();
        QFComponents.COMPONENTS.getEntries();

        // Runs only after every registry above has been read.
        QuantumNetworking.register();
    }

    /**
     * Fills the creative tab from the item registry: every item, plus a creative-tier stack
     * for each machine block, a max-tier staff, and a fully-moduled stack per battlesuit piece.
     */
    public static void fillCreativeTab(class_1761.class_7704 output) {
        QuantumItems.ITEMS.getEntries().forEach(holder -> {
            class_1792 item = holder.get();
            output.method_45421(item);
            // A block item whose block is a QuantumEntityBlock gets a creative-tier copy right
            // after its plain entry. Because this is an else-if chain, such an item never gets the
            // staff or armor presets.
            if (item instanceof class_1747 blockItem && blockItem.method_7711() instanceof QuantumEntityBlock) {
                output.method_45420(createCreativeTierStack(item));
            } else if (item == QuantumItems.QUANTUM_STAFF.get()) {
                class_1799 stack = new class_1799(item);
                GearTiers.set(stack, GearTiers.MAX);
                // The name is the translated item name with " (Quantum)" appended. The style call
                // sets the italic flag to false so the custom name renders upright.
                stack.method_57379(class_9334.field_49631, class_2561.method_43471(item.method_7866(stack))
                        .method_27693(" (Quantum)")
                        .method_27694(style -> style.method_10978(false)));
                output.method_45420(stack);
            } else if (item == QuantumItems.BATTLESUIT_BOOTS.get()) {
                for (class_1792 armor : List.of(QuantumItems.BATTLESUIT_HELMET.get(),
                        QuantumItems.BATTLESUIT_CHESTPLATE.get(),
                        QuantumItems.BATTLESUIT_LEGGINGS.get(),
                        QuantumItems.BATTLESUIT_BOOTS.get())) {
                    output.method_45420(createModdedStack(armor));
                }
            }
        });
    }

    private static class_1799 createCreativeTierStack(class_1792 blockItem) {
        class_1799 stack = new class_1799(blockItem);
        class_2487 tag = new class_2487();
        // Stores the CREATIVE tier level and an energy of Integer.MAX_VALUE (2147483647) as block
        // entity data.
        tag.method_10569("Tier", MachineTier.CREATIVE.level());
        tag.method_10569("Energy", Integer.MAX_VALUE);
        // typeOf picks the block entity type that this data is tagged with on the stack.
        BlockEntityStackData.write(stack, BlockEntityStackData.typeOf(blockItem), tag);
        stack.method_57379(class_9334.field_49631, class_2561.method_43471(blockItem.method_7866(stack))
                .method_27693(" (Creative)")
                .method_27694(style -> style.method_10978(false)));
        return stack;
    }

    private static class_1799 createModdedStack(class_1792 armorItem) {
        class_1799 stack = new class_1799(armorItem);
        // The tier is set before any module is added, so canAdd sees a max-tier stack.
        GearTiers.set(stack, GearTiers.MAX);
        // Only the four battlesuit pieces reach this method, and each is cast to an armor item
        // here. The slot read from it decides which modules fit.
        class_1304 slot = ((class_1738) armorItem).method_7685();
        // Modules are tried in enum declaration order. canAdd is asked before each add, while the
        // stack already holds the modules added so far.
        for (ArmorModule module : ArmorModule.values()) {
            if (module.fits(slot) && ArmorModules.canAdd(stack, module)) {
                ArmorModules.add(stack, module);
            }
        }
        stack.method_57379(class_9334.field_49631,
                class_2561.method_43471(armorItem.method_7866(stack)).method_27693(" (Quantum, all modules)")
                        .method_27694(style -> style.method_10978(false)));
        return stack;
    }
}
