/*
 * Tests the armor-module smithing recipe as the game would load it. recipe() reads the shipped
 * JSON, finds its serializer by the JSON's type field and decodes the whole object with that
 * serializer's codec. input() builds the three-stack smithing input: an empty template, the armor
 * piece as base and a module item as addition. The test checks matching and assembly on a
 * chestplate, including duplicate, conflicting, wrong-slot and any-slot modules and a filled
 * template slot.
 */
package torririo.quantumflux_reforged.item.armor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

import net.minecraft.*;
import torririo.quantumflux_reforged.TestGame;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.platform.RegistrySupplier;
import torririo.quantumflux_reforged.recipe.ArmorModuleRecipe;

/** Issue 6: the smithing recipe that installs armor modules. */
class ArmorModuleTest {
    private final TestGame game = TestGame.start();
    private final class_3218 world = game.world;

    /** The recipe as the game loads it: the shipped JSON, decoded by the serializer its type names. */
    private static ArmorModuleRecipe recipe() throws Exception {
        JsonObject json = TestGame.data("quantumflux_reforged/recipe/armor_module");
        // Taking the serializer from the JSON's own type field means a wrong type name in the data
        // breaks the lookup or the cast that follows.
        class_1865<?> serializer = class_7923.field_41189.method_10223(class_2960.method_60654(json.get("type").getAsString()));
        // getOrThrow turns a decode failure into an exception, so the test fails here instead of
        // at a later null.
        return (ArmorModuleRecipe) serializer.method_53736().decode(json).getOrThrow();
    }

    private static class_9697 input(class_1799 base, RegistrySupplier<class_1792> module) {
        // The template slot is left empty, the form the recipe accepts; the base is second and the
        // module third.
        return new class_9697(class_1799.field_8037, base, new class_1799(module.get()));
    }

    @Test
    void smithingInstallsAFittingModuleOnceWithoutTouchingTheInput() throws Exception {
        ArmorModuleRecipe recipe = recipe();
        class_1799 chest = new class_1799(QuantumItems.BATTLESUIT_CHESTPLATE.get());
        class_9697 input = input(chest, QuantumItems.FLIGHT_ARMOR_MODULE);
        assertTrue(recipe.method_8115(input, world));
        // Assembly must add FLIGHT to a new stack; the next assertion shows that the chestplate
        // passed in still has no modules.
        class_1799 out = recipe.method_8116(input, world.method_30349());
        assertEquals(List.of(ArmorModule.FLIGHT), ArmorModules.list(out));
        assertEquals(List.of(), ArmorModules.list(chest), "the input stays as it was");

        // Each of these checks runs against the assembled chestplate, which already carries
        // FLIGHT.
        assertFalse(recipe.method_8115(input(out, QuantumItems.FLIGHT_ARMOR_MODULE), world), "duplicate");
        assertFalse(recipe.method_8115(input(out, QuantumItems.ELYTRA_ARMOR_MODULE), world), "conflict");
        assertFalse(recipe.method_8115(input(out, QuantumItems.NIGHT_VISION_ARMOR_MODULE), world), "helmet slot");
        assertTrue(recipe.method_8115(input(out, QuantumItems.EFFICIENCY_ARMOR_MODULE), world), "fits every piece");
        // Silica in the template slot stops the match even with a valid base and module.
        assertFalse(recipe.method_8115(new class_9697(new class_1799(QuantumItems.SILICA.get()), chest,
                new class_1799(QuantumItems.FLIGHT_ARMOR_MODULE.get())), world), "no template is taken");
    }
}
