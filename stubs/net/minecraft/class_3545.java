// Stand-in for Minecraft's Pair (intermediary class_3545), for running the mod here.
package net.minecraft;

public class class_3545<A, B> { // util/Pair
    private final B right;

    /** Only the right value is kept: nothing here reads the left one. */
    public class_3545(A left, B right) {
        this.right = right;
    }

    public B method_15441() { // getRight
        return right;
    }
}
