// Stand-in for Minecraft's BlockItem (intermediary class_1747), for running the mod here.
package net.minecraft;

/**
 * The item of a block. Using it on a block places the block's placement state, calls the
 * block's onPlaced, and loads the stack's block-entity data into the new block entity.
 */
public class class_1747 extends class_1792 { // item/BlockItem
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        class_1792.field_8003.put(block, this);
    }

    public class_2248 method_7711() { // getBlock
        return block;
    }

    @Override
    public String method_7876() { // getTranslationKey
        class_2960 id = class_7923.field_41175.method_10221(block);
        return id == null ? super.method_7876() : id.method_42093("block");
    }

    @Override
    public class_1269 method_7884(class_1838 context) { // useOnBlock
        return method_7712(new class_1750(context));
    }

    public class_1269 method_7712(class_1750 context) { // place
        if (!context.method_7716()) return class_1269.field_5814;
        class_2680 state = block.method_9605(context);
        if (state == null) return class_1269.field_5814;
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!world.method_8652(pos, state, 11)) return class_1269.field_5814;
        class_1799 stack = context.method_8041();
        class_1657 player = context.method_8036();
        method_7714(world, player, pos, stack);
        block.method_9567(world, pos, world.method_8320(pos), player, stack);
        if (player == null || !player.method_31549().field_7477) stack.method_7934(1);
        return class_1269.method_29236(world.field_9236);
    }

    /** Loads the stack's block-entity data (without "id") into the block entity at pos. */
    public static boolean method_7714(class_1937 world, class_1657 player, class_2338 pos, class_1799 stack) { // writeNbtToBlockEntity
        class_9279 data = stack.method_57824(class_9334.field_49611);
        class_2586 blockEntity = world.method_8321(pos);
        if (data == null || blockEntity == null) return false;
        class_2487 nbt = data.method_57461();
        nbt.method_10551("id");
        class_2487 merged = blockEntity.method_38244(world.method_30349()).method_10543(nbt);
        blockEntity.method_58690(merged, world.method_30349());
        blockEntity.method_5431();
        return true;
    }

    /** Stores nbt, tagged with the type's id, as the stack's block-entity data; empty data removes it. */
    public static void method_57338(class_1799 stack, class_2591<?> type, class_2487 data) { // setBlockEntityData
        class_2487 nbt = data.method_10707();
        nbt.method_10551("id");
        if (nbt.method_33133()) {
            stack.method_57381(class_9334.field_49611);
        } else {
            nbt.method_10582("id", class_2591.method_11033(type).toString());
            stack.method_57379(class_9334.field_49611, class_9279.method_57456(nbt));
        }
    }
}
