// Stand-in for Minecraft's Entity (intermediary class_1297), for running the mod here.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An entity in a world: position (with last-tick position), velocity, rotation, a bounding box of
 * fixed width and height, a few flags and a removed state. Nothing moves on its own; tick() only
 * ages the entity and remembers the previous position.
 */
public abstract class class_1297 implements class_1275 { // entity/Entity
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private int id = NEXT_ID.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    private class_1937 world;
    private double x, y, z;
    public double field_6014; // prevX
    public double field_6036; // prevY
    public double field_5969; // prevZ
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw, pitch;
    private final float width, height;
    private class_238 boundingBox;
    private boolean onGround, sneaking, sprinting, silent;
    private boolean removed;
    public int field_6012; // age
    public float field_6017; // fallDistance

    /** The entity type of the real game is left out; width and height give the box. */
    protected class_1297(class_1937 world, float width, float height) {
        this.world = world;
        this.width = width;
        this.height = height;
        this.boundingBox = method_33332();
    }

    public int method_5628() { return id; } // getId
    /** The client takes each entity's id from the server's spawn packet. */
    public void method_5838(int id) { this.id = id; } // setId
    public UUID method_5667() { return uuid; } // getUuid
    public class_238 method_5829() { return boundingBox; } // getBoundingBox

    /** Box centred on x/z, standing on y. */
    protected class_238 method_33332() { // calculateBoundingBox
        double half = width / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + height, z + half);
    }

    public class_1937 method_37908() { return world; } // getWorld
    public void method_51502(class_1937 world) { this.world = world; } // setWorld
    public class_5455 method_56673() { return world.method_30349(); } // getRegistryManager

    public double method_23317() { return x; } // getX
    public double method_23318() { return y; } // getY
    public double method_23321() { return z; } // getZ
    public class_243 method_19538() { return new class_243(x, y, z); } // getPos
    public double method_23320() { return y + method_5751(); } // getEyeY

    public double method_5649(double x, double y, double z) { // squaredDistanceTo
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); } // squaredDistanceTo
    public class_243 method_33571() { return new class_243(x, method_23320(), z); } // getEyePos

    /** Moves the entity and its box; the previous position is kept. */
    public void method_5814(double x, double y, double z) { // setPosition
        this.x = x;
        this.y = y;
        this.z = z;
        this.boundingBox = method_33332();
    }


    /** A teleport also resets the previous position, so nothing interpolates across it. */
    public void method_5859(double x, double y, double z) { // requestTeleport
        method_5814(x, y, z);
        method_22862();
    }

    public void method_22862() { // resetPosition
        this.field_6014 = x;
        this.field_6036 = y;
        this.field_5969 = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) { // refreshPositionAndAngles
        method_5814(x, y, z);
        method_22862();
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_243 method_18798() { return velocity; } // getVelocity
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); } // setVelocity

    public float method_36454() { return yaw; } // getYaw
    public void method_36456(float yaw) { this.yaw = yaw; } // setYaw

    /** 85% of the height, as for most entities. */
    public float method_5751() { return height * 0.85f; } // getStandingEyeHeight

    /** Unit look vector from pitch and yaw in degrees (yaw 0 looks toward +z, pitch 90 straight down). */
    public final class_243 method_5720() { // getRotationVector
        float p = pitch * ((float) Math.PI / 180f);
        float w = -yaw * ((float) Math.PI / 180f);
        float cosW = (float) Math.cos(w);
        float sinW = (float) Math.sin(w);
        float cosP = (float) Math.cos(p);
        float sinP = (float) Math.sin(p);
        return new class_243(sinW * cosP, -sinP, cosW * cosP);
    }
    public class_243 method_5828(float tickDelta) { return method_5720(); } // getRotationVec

    /** Eye position, between last tick's and this tick's position by tickDelta. */
    public final class_243 method_5836(float tickDelta) { // getCameraPosVec
        double px = field_6014 + (x - field_6014) * tickDelta;
        double py = field_6036 + (y - field_6036) * tickDelta + method_5751();
        double pz = field_5969 + (z - field_5969) * tickDelta;
        return new class_243(px, py, pz);
    }

    /**
     * Looks along the rotation vector from the eyes for up to maxDistance blocks, in small steps,
     * and stops at the first block whose state is not air. Fluids are not told apart here.
     * The side is the face the ray crossed to enter the block; a miss ends at the far point.
     */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) { // raycast
        class_243 start = method_5836(tickDelta);
        class_243 dir = method_5828(tickDelta);
        class_2338 last = class_2338.method_49637(start.field_1352, start.field_1351, start.field_1350);
        double step = 0.05;
        for (double d = 0; d <= maxDistance; d += step) {
            double px = start.field_1352 + dir.field_1352 * d;
            double py = start.field_1351 + dir.field_1351 * d;
            double pz = start.field_1350 + dir.field_1350 * d;
            class_2338 pos = class_2338.method_49637(px, py, pz);
            if (!world.method_8320(pos).method_26215()) {
                return new class_3965(new class_243(px, py, pz), enteredSide(last, pos, dir), pos, false);
            }
            last = pos;
        }
        class_243 end = start.method_1019(dir.method_1021(maxDistance));
        class_2350 side = class_2350.method_10142(dir.field_1352, dir.field_1351, dir.field_1350).method_10153();
        return class_3965.method_17778(end, side, class_2338.method_49637(end.field_1352, end.field_1351, end.field_1350));
    }

    /** Face of {@code pos} the ray came through from {@code last}; the facing against the ray if unclear. */
    private static class_2350 enteredSide(class_2338 last, class_2338 pos, class_243 dir) {
        if (last.method_10263() != pos.method_10263()) return last.method_10263() < pos.method_10263() ? class_2350.field_11039 : class_2350.field_11034;
        if (last.method_10264() != pos.method_10264()) return last.method_10264() < pos.method_10264() ? class_2350.field_11033 : class_2350.field_11036;
        if (last.method_10260() != pos.method_10260()) return last.method_10260() < pos.method_10260() ? class_2350.field_11043 : class_2350.field_11035;
        return class_2350.method_10142(dir.field_1352, dir.field_1351, dir.field_1350).method_10153();
    }

    public boolean method_24828() { return onGround; } // isOnGround
    public void method_24830(boolean onGround) { this.onGround = onGround; } // setOnGround
    public boolean method_5715() { return sneaking; } // isSneaking
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; } // setSneaking
    public boolean method_5624() { return sprinting; } // isSprinting
    public boolean method_5701() { return silent; } // isSilent
    public void method_5803(boolean silent) { this.silent = silent; } // setSilent

    /** No riding in the stand-in. */
    public boolean method_5765() { return false; } // hasVehicle

    public boolean method_7325() { return false; } // isSpectator

    /** True when the fluid at eye level is in the tag. */
    public boolean method_5777(class_6862 tag) { // isSubmergedIn
        class_2338 eyes = class_2338.method_49637(x, method_23320(), z);
        return world.method_8316(eyes).method_15767(tag);
    }

    /** Ages the entity by one tick and remembers where it was. */
    public void method_5773() { // tick
        method_22862();
        field_6012++;
    }

    public boolean method_31481() { return removed; } // isRemoved
    public boolean method_5805() { return !removed; } // isAlive

    /** Marks the entity removed; the world leaves removed entities out. */
    public void method_31472() { removed = true; } // discard

    public class_8109 method_48923() { return new class_8109(method_56673()); } // getDamageSources

    public class_2561 method_5477() { return class_2561.method_43471("entity." + getClass().getSimpleName()); } // getName
}
