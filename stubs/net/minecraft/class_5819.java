// Stand-in for Minecraft's Random (intermediary class_5819), for running the mod here.
package net.minecraft;

/** A random source; the stand-in wraps java.util.Random. */
public interface class_5819 { // util/math/random/Random
    static class_5819 method_43047() { return new Impl(new java.util.Random()); } // create
    static class_5819 method_43049(long seed) { return new Impl(new java.util.Random(seed)); } // create
    static class_5819 method_43053() { return method_43047(); } // createLocal

    void method_43052(long seed); // setSeed
    int method_43054(); // nextInt
    int method_43048(int bound); // nextInt
    long method_43055(); // nextLong
    boolean method_43056(); // nextBoolean
    float method_43057(); // nextFloat
    double method_43058(); // nextDouble
    double method_43059(); // nextGaussian

    default int method_39332(int min, int max) { return method_43048(max - min + 1) + min; } // nextBetween

    /** The stand-in's only implementation. */
    final class Impl implements class_5819 {
        private final java.util.Random random;

        Impl(java.util.Random random) { this.random = random; }

        @Override public void method_43052(long seed) { random.setSeed(seed); }
        @Override public int method_43054() { return random.nextInt(); }
        @Override public int method_43048(int bound) { return random.nextInt(bound); }
        @Override public long method_43055() { return random.nextLong(); }
        @Override public boolean method_43056() { return random.nextBoolean(); }
        @Override public float method_43057() { return random.nextFloat(); }
        @Override public double method_43058() { return random.nextDouble(); }
        @Override public double method_43059() { return random.nextGaussian(); }
    }
}
