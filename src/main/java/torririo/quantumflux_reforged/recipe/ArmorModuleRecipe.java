/*
 * Defines a data-free smithing recipe whose base must be battlesuit armor, whose addition must be
 * an armor module item, and whose comp_2677 stack must satisfy method_7960. The three per-slot
 * overrides check only those item types. matches also requires ArmorModules.canAdd, and assemble
 * applies the module to the stack from method_7972 rather than to the input base. method_8116 and
 * method_8115 forward to assemble and matches, and the nested Serializer builds every instance
 * with no stored data.
 */
package torririo.quantumflux_reforged.recipe;

import com.mojang.serialization.MapCodec;

import torririo.quantumflux_reforged.item.BattlesuitArmorItem;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.item.armor.ArmorModuleItem;
import torririo.quantumflux_reforged.item.armor.ArmorModules;

import net.minecraft.class_1799;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_7225;
import net.minecraft.class_8059;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9697;

/**
 * Smithing recipe that installs an armor module onto battlesuit armor.
 * Output = a copy of the base armor with the module added.
 */
public class ArmorModuleRecipe implements class_8059 {


    @Override
    public boolean method_48453(class_1799 stack) {
        return stack.method_7960();
    }

    @Override
    public boolean method_48454(class_1799 stack) {
        return stack.method_7909() instanceof BattlesuitArmorItem;
    }

    @Override
    public boolean method_30029(class_1799 stack) {
        return stack.method_7909() instanceof ArmorModuleItem;
    }

    /**
     * All four checks must pass; canAdd depends on both the base stack and the module's value, so
     * a correctly typed pair can still be rejected.
     */
    public boolean matches(class_9697 input, class_1937 level) {
        class_1799 base = input.comp_2678();
        class_1799 addition = input.comp_2679();
        return input.comp_2677().method_7960()
                && base.method_7909() instanceof BattlesuitArmorItem
                && addition.method_7909() instanceof ArmorModuleItem module
                && ArmorModules.canAdd(base, module.module());
    }

    public class_1799 assemble(class_9697 input, class_7225.class_7874 lookup) {
        class_1799 result = input.comp_2678().method_7972();
        // Repeats the type test so a mismatched addition returns the result without a module
        // instead of failing.
        if (input.comp_2679().method_7909() instanceof ArmorModuleItem module) {
            ArmorModules.add(result, module.module());
        }
        return result;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 lookup) {
        // This fixed chestplate does not depend on the input, unlike the result from assemble.
        return new class_1799(QuantumItems.BATTLESUIT_CHESTPLATE.get());
    }

    @Override
    public class_1865<?> method_8119() {
        return QuantumRecipes.ARMOR_MODULE.get();
    }

    @Override
    public class_1799 method_8116(class_9697 input, class_7225.class_7874 lookup) {
        return assemble(input, lookup);
    }

    @Override
    public boolean method_8115(class_9697 input, class_1937 level) {
        return matches(input, level);
    }

    public static class Serializer implements class_1865<ArmorModuleRecipe> {
        /**
         * The recipe has no fields, so decoding reads nothing and always constructs a fresh
         * instance.
         */
        private static final MapCodec<ArmorModuleRecipe> CODEC = MapCodec.unit(ArmorModuleRecipe::new);

        // No ingredients, no fields → the stream codec carries nothing.
        private static final class_9139<class_9129, ArmorModuleRecipe> STREAM_CODEC =
                class_9139.method_56437((buffer, recipe) -> {}, buffer -> new ArmorModuleRecipe());

        @Override
        public MapCodec<ArmorModuleRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public class_9139<class_9129, ArmorModuleRecipe> method_56104() {
            return STREAM_CODEC;
        }
    }
}
