// Stand-in for Minecraft's ItemUsageContext (intermediary class_1838), for running the mod here.
package net.minecraft;

/** Using an item on a block: who, with which hand and stack, and where the ray hit. */
public class class_1838 { // item/ItemUsageContext
    private final class_1657 field_8942; // player
    private final class_1268 field_19176; // hand
    private final class_3965 field_17543; // hit
    private final class_1937 field_8945; // world
    private final class_1799 field_8941; // stack

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    protected class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.field_8942 = player;
        this.field_19176 = hand;
        this.field_17543 = hit;
        this.field_8941 = stack;
        this.field_8945 = world;
    }

    protected final class_3965 method_30344() { return field_17543; } // getHitResult
    public class_2338 method_8037() { return field_17543.method_17777(); } // getBlockPos
    public class_2350 method_8038() { return field_17543.method_17780(); } // getSide
    public class_243 method_17698() { return field_17543.method_17784(); } // getHitPos
    public boolean method_17699() { return field_17543.method_17781(); } // hitsInsideBlock
    public class_1799 method_8041() { return field_8941; } // getStack
    public class_1657 method_8036() { return field_8942; } // getPlayer
    public class_1268 method_20287() { return field_19176; } // getHand
    public class_1937 method_8045() { return field_8945; } // getWorld

    /** The horizontal direction the player looks; north without a player. */
    public class_2350 method_8042() { // getHorizontalPlayerFacing
        return field_8942 == null ? class_2350.field_11043 : class_2350.method_10150(field_8942.method_36454());
    }
}
