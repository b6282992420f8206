/*
 * Carries one beam, identified by an owner id with start and end points, a color and a lifetime,
 * as a custom payload registered under the "beam" id. STREAM_CODEC pairs write with read, so both
 * must handle the fields in the same order: owner, start, end, color, then life. On arrival,
 * handle passes the decoded fields straight to ClientBeams.add.
 */
package torririo.quantumflux_reforged.network;

import torririo.quantumflux_reforged.client.ClientBeams;

import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record BeamPacket(int owner, class_243 start, class_243 end, int color, int life) implements class_8710 {

    public static final class_8710.class_9154<BeamPacket> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("quantumflux_reforged", "beam")
    );

    public static final class_9139<class_9129, BeamPacket> STREAM_CODEC =
            class_9139.method_56437(
                    (buf, p) -> p.write(buf),
                    BeamPacket::read
            );

    /**
     * Field order mirrors write exactly; life is read with method_10816 to match the method_10804
     * used to write it, unlike the two fixed-width ints.
     */
    public static BeamPacket read(class_2540 buf) {
        return new BeamPacket(
                buf.readInt(),
                new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble()),
                new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble()),
                buf.readInt(),
                buf.method_10816()
        );
    }

    public void write(class_2540 buf) {
        buf.method_53002(owner);

        // The three components of each point are written in the same order in which read passes
        // them to the class_243 constructor.
        buf.method_52940(start.field_1352);
        buf.method_52940(start.field_1351);
        buf.method_52940(start.field_1350);

        buf.method_52940(end.field_1352);
        buf.method_52940(end.field_1351);
        buf.method_52940(end.field_1350);

        buf.method_53002(color);
        buf.method_10804(life);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    /**
     * Passes the fields through with no checks, so any values that were written arrive at
     * ClientBeams unchanged.
     */
    public void handle() {
        ClientBeams.add(owner, start, end, color, life);
    }
}
