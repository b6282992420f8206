// Stand-in for Minecraft's ServerPlayerInteractionManager (intermediary class_3225), for running the mod here.
package net.minecraft;

/** Breaks blocks on behalf of a server player. */
public class class_3225 { // server/network/ServerPlayerInteractionManager
    protected final class_3222 field_14008; // player

    public class_3225(class_3222 player) {
        this.field_14008 = player;
    }

    /**
     * Breaks the block as the player would: the block is told, the block is removed, and outside
     * creative it drops what a block drops when harvested with the held tool. False for air.
     */
    public boolean method_14266(class_2338 pos) { // tryBreakBlock
        class_1937 world = field_14008.method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return false;
        class_2586 blockEntity = world.method_8321(pos);
        class_2248 block = state.method_26204();
        class_2680 broken = block.method_9576(world, pos, state, field_14008);
        boolean removed = world.method_8650(pos, false);
        if (removed) block.method_9585(world, pos, broken);
        if (removed && !field_14008.method_7337() && field_14008.method_7305(state)) {
            class_1799 tool = field_14008.method_6047();
            block.method_9556(world, field_14008, pos, broken, blockEntity, tool.method_7972());
        }
        return true;
    }
}
