// Stand-in for Minecraft's BlockHitResult (intermediary class_3965), for running the mod here.
package net.minecraft;

/** A ray hit on a block face (or a miss at a block). */
public class class_3965 extends class_239 { // util/hit/BlockHitResult
    private final class_2350 field_17588; // side
    private final class_2338 field_17589; // blockPos
    private final boolean field_17590; // missed
    private final boolean field_17591; // insideBlock

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        this(false, pos, side, blockPos, insideBlock);
    }

    private class_3965(boolean missed, class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        super(pos);
        this.field_17590 = missed;
        this.field_17588 = side;
        this.field_17589 = blockPos;
        this.field_17591 = insideBlock;
    }

    public static class_3965 method_17778(class_243 pos, class_2350 side, class_2338 blockPos) { // createMissed
        return new class_3965(true, pos, side, blockPos, false);
    }

    public class_2338 method_17777() { return field_17589; } // getBlockPos
    public class_2350 method_17780() { return field_17588; } // getSide
    public boolean method_17781() { return field_17591; } // isInsideBlock

    @Override
    public class_239.class_240 method_17783() { return field_17590 ? class_239.class_240.field_1333 : class_239.class_240.field_1332; } // getType
}
