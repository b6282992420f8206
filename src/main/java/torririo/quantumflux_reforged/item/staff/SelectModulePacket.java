/*
 * Carries a module id from client to server, encoded as a UTF-8 string capped at 32 characters. On
 * the server, handle puts that module on the first staff in the player's hands, checking the main
 * hand before the off hand.
 */
package torririo.quantumflux_reforged.item.staff;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Client to server: select the named module on the holder's staff, when the holder has
 *  that module. */
public record SelectModulePacket(String moduleId) implements class_8710 {
    public static final class_8710.class_9154<SelectModulePacket> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("quantumflux_reforged", "select_module"));

    public static final class_9139<class_9129, SelectModulePacket> STREAM_CODEC = class_9135.method_56364(32)
            .method_56432(SelectModulePacket::new, SelectModulePacket::moduleId)
            .method_56430();

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public void handle(class_3222 player) {
        StaffModule module = StaffModule.byId(moduleId);
        // Unknown ids and modules the player does not own are ignored, so the client cannot select
        // a module the player lacks.
        if (module == null || !StaffModules.has(player, module)) return;
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = player.method_5998(hand);
            if (stack.method_7909() instanceof QuantumStaffItem) {
                QuantumStaffItem.select(stack, module);
                // Stops after the first staff, so only one staff changes even when both hands hold
                // one.
                return;
            }
        }
    }
}
