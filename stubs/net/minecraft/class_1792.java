// Stand-in for Minecraft's Item (intermediary class_1792), for running the mod here.
package net.minecraft;

import java.util.List;
import java.util.Optional;

/**
 * An item. Its settings give its default components (stack size, durability, attributes...);
 * its translation key comes from its registry id. The behaviour methods do nothing by default.
 */
public class class_1792 implements class_1935 { // item/Item
    public static final class_2960 field_8006 = class_2960.method_60656("base_attack_damage"); // BASE_ATTACK_DAMAGE_MODIFIER_ID
    public static final class_2960 field_8001 = class_2960.method_60656("base_attack_speed"); // BASE_ATTACK_SPEED_MODIFIER_ID

    /** Each block's item, filled as block items are made. */
    public static final java.util.Map<class_2248, class_1792> field_8003 = new java.util.HashMap<>(); // BLOCK_ITEMS

    private final class_9323 components;
    private String translationKey;

    public class_1792(class_1792.class_1793 settings) {
        this.components = settings.method_57350();
    }

    /** The item of a block; the empty stack's item when it has none. */
    public static class_1792 method_7867(class_2248 block) { // fromBlock
        return field_8003.getOrDefault(block, class_1799.field_8037.method_7909());
    }

    @Override
    public class_1792 method_8389() { // asItem
        return this;
    }

    public class_9323 method_57347() { // getComponents
        return components;
    }

    /** {@code item.<namespace>.<path>} of the registry id. */
    public String method_7876() { // getTranslationKey
        if (translationKey == null) {
            class_2960 id = class_7923.field_41178.method_10221(this);
            if (id == null) return "item.unregistered";
            translationKey = id.method_42093("item");
        }
        return translationKey;
    }

    public String method_7866(class_1799 stack) { // getTranslationKey
        return method_7876();
    }


    public class_2561 method_7864(class_1799 stack) { // getName
        return class_2561.method_43471(method_7866(stack));
    }

    public int method_7837() { // getEnchantability
        return 0;
    }

    public boolean method_7870(class_1799 stack) { // isEnchantable
        return stack.method_7914() == 1 && stack.method_57826(class_9334.field_50072);
    }

    public boolean method_7886(class_1799 stack) { // hasGlint
        return false;
    }

    public boolean method_31567(class_1799 stack) { // isItemBarVisible
        return stack.method_7986();
    }

    /** 0..13 as durability is left. */
    public int method_31569(class_1799 stack) { // getItemBarStep
        return Math.round(13.0F - stack.method_7919() * 13.0F / stack.method_7936());
    }

    public int method_31571(class_1799 stack) { // getItemBarColor
        float f = Math.max(0.0F, (stack.method_7936() - stack.method_7919()) / (float) stack.method_7936());
        return java.awt.Color.HSBtoRGB(f / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { // use
        return class_1271.method_22430(user.method_5998(hand));
    }

    public class_1269 method_7884(class_1838 context) { // useOnBlock
        return class_1269.field_5811;
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { // inventoryTick
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) { // usageTick
    }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { // onStoppedUsing
    }

    public int method_7881(class_1799 stack, class_1309 user) { // getMaxUseTime
        return 0;
    }

    /** The tool component's speed for the block, else 1. */
    public float method_58404(class_1799 stack, class_2680 state) { // getMiningSpeed
        class_9424 tool = stack.method_57824(class_9334.field_50077);
        return tool != null ? tool.method_58425(state) : 1.0f;
    }

    /** Whether the tool component allows drops from the block. */
    public boolean method_58405(class_1799 stack, class_2680 state) { // isCorrectForDrops
        class_9424 tool = stack.method_57824(class_9334.field_50077);
        return tool != null && tool.method_58426(state);
    }

    public class_1839 method_7853(class_1799 stack) { // getUseAction
        return class_1839.field_8952;
    }

    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) { // appendTooltip
    }

    public Optional<class_5632> method_32346(class_1799 stack) { // getTooltipData
        return Optional.empty();
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? super.toString() : id.toString();
    }

    /** What an item is made with: its default components. */
    public static class class_1793 { // item/Item$Settings
        private final class_9323.class_9324 components = class_9323.method_57827()
                .method_57840(class_9334.field_50071, 64);

        public class_1792.class_1793 method_7889(int maxCount) { // maxCount
            return method_57349(class_9334.field_50071, maxCount);
        }

        /** Durability: one per stack, starting undamaged. */
        public class_1792.class_1793 method_7895(int maxDamage) { // maxDamage
            method_57349(class_9334.field_50072, maxDamage);
            method_57349(class_9334.field_50071, 1);
            return method_57349(class_9334.field_49629, 0);
        }

        public class_1792.class_1793 method_57348(class_9285 attributeModifiers) { // attributeModifiers
            return method_57349(class_9334.field_49636, attributeModifiers);
        }

        public <T> class_1792.class_1793 method_57349(class_9331<T> type, T value) { // component
            components.method_57840(type, value);
            return this;
        }

        public class_9323 method_57350() { // getComponents
            return components.method_57838();
        }
    }

    /** What a tooltip is built with; nothing is read from it here. */
    public interface class_9635 { // item/Item$TooltipContext
        class_1792.class_9635 field_51353 = new class_9635() { }; // DEFAULT
    }
}
