// Stand-in for Minecraft's Pair (intermediary class_3545), for running the mod here.
package net.minecraft;

public class class_3545<A, B> { // util/Pair
    private final A left;
    private final B right;

    public class_3545(A left, B right) {
        this.left = left;
        this.right = right;
    }

    public A method_15442() { // getLeft
        return left;
    }

    public B method_15441() { // getRight
        return right;
    }
}
