// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334), for running the mod here.
package net.minecraft;

import java.util.function.UnaryOperator;

import com.mojang.serialization.Codec;

/** The vanilla component types the mod uses, registered in {@link class_7923#field_49658}. */
public final class class_9334 { // component/DataComponentTypes
    public static final class_9331<Integer> field_50071 = method_57906("max_stack_size", // MAX_STACK_SIZE
            b -> b.method_57881(Codec.intRange(1, 99)).method_57882(class_9135.field_48550));
    public static final class_9331<Integer> field_50072 = method_57906("max_damage", // MAX_DAMAGE
            b -> b.method_57881(class_5699.field_33442).method_57882(class_9135.field_48550));
    public static final class_9331<Integer> field_49629 = method_57906("damage", // DAMAGE
            b -> b.method_57881(Codec.intRange(0, Integer.MAX_VALUE)).method_57882(class_9135.field_48550));
    /**
     * Identity builders leave custom_name, attribute_modifiers, food and tool without codecs, so
     * they are neither saved nor sent; Minecraft gives each both.
     */
    public static final class_9331<class_2561> field_49631 = method_57906("custom_name", // CUSTOM_NAME
            UnaryOperator.identity());
    public static final class_9331<class_9285> field_49636 = method_57906("attribute_modifiers", // ATTRIBUTE_MODIFIERS
            UnaryOperator.identity());
    public static final class_9331<class_4174> field_50075 = method_57906("food", UnaryOperator.identity()); // FOOD
    public static final class_9331<class_9424> field_50077 = method_57906("tool", UnaryOperator.identity()); // TOOL
    /**
     * It is sent as JSON of its save codec; Minecraft has a packet codec of its own for it.
     */
    public static final class_9331<class_9282> field_49644 = method_57906("dyed_color", // DYED_COLOR
            b -> b.method_57881(class_9282.field_49312));
    public static final class_9331<class_9279> field_49611 = method_57906("block_entity_data", // BLOCK_ENTITY_DATA
            b -> b.method_57881(class_9279.field_49303).method_57882(class_9279.field_49305));

    private class_9334() {
    }

    private static <T> class_9331<T> method_57906(String id, UnaryOperator<class_9331.class_9332<T>> builder) { // register
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id),
                builder.apply(class_9331.method_57873()).method_57880());
    }
}
