// Stand-in for Minecraft's AbstractNbtNumber (intermediary class_2514), for running the mod here.
package net.minecraft;

/** A numeric NBT value; every getter converts. */
public abstract class class_2514 implements class_2520 { // nbt/AbstractNbtNumber
    public abstract Number method_10702(); // numberValue

    public byte method_10698() { // byteValue
        return method_10702().byteValue();
    }

    public int method_10701() { // intValue
        return method_10702().intValue();
    }

    public long method_10699() { // longValue
        return method_10702().longValue();
    }

    public float method_10700() { // floatValue
        return method_10702().floatValue();
    }

    public double method_10697() { // doubleValue
        return method_10702().doubleValue();
    }

    @Override
    public String method_10714() {
        return String.valueOf(method_10702());
    }

    @Override
    public class_2520 method_10707() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && method_10702().equals(((class_2514) o).method_10702());
    }

    @Override
    public int hashCode() {
        return method_10702().hashCode();
    }

    @Override
    public String toString() {
        return method_10714();
    }
}
