// Stand-in for Minecraft's Random (intermediary class_5819), for running the mod here.
package net.minecraft;

/** A random source; the stand-in wraps java.util.Random. */
public interface class_5819 { // util/math/random/Random
    static class_5819 method_43047() { return new Impl(new java.util.Random()); } // create

    int method_43048(int bound); // nextInt
    float method_43057(); // nextFloat
    double method_43058(); // nextDouble
    double method_43059(); // nextGaussian

    /** The stand-in's only implementation. */
    final class Impl implements class_5819 {
        private final java.util.Random random;

        Impl(java.util.Random random) { this.random = random; }

        @Override public int method_43048(int bound) { return random.nextInt(bound); }
        @Override public float method_43057() { return random.nextFloat(); }
        @Override public double method_43058() { return random.nextDouble(); }
        @Override public double method_43059() { return random.nextGaussian(); }
    }
}
