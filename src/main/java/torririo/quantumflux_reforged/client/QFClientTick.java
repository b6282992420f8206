package torririo.quantumflux_reforged.client;

import java.util.List;

import torririo.quantumflux_reforged.item.BattlesuitEvents;
import torririo.quantumflux_reforged.item.PhaseAnkletItem;
import torririo.quantumflux_reforged.item.staff.ModuleWheelScreen;
import torririo.quantumflux_reforged.item.staff.QuantumStaffItem;
import torririo.quantumflux_reforged.item.staff.StaffModules;
import torririo.quantumflux_reforged.network.BlinkPacket;
import torririo.quantumflux_reforged.network.QuantumNetworking;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Client work done once at the end of every client tick: beams age, the battlesuit's client
 * buoyancy runs, the staff wheel opens and the phase anklet's blink is requested.
 */
public final class QFClientTick {

    /** Whether the player was off the ground when the last tick ended, that is before this tick's jump lifted them. */
    private static boolean inAir;

    private QFClientTick() {}

    public static void tick(class_310 client) {
        ClientBeams.tick();
        class_746 player = client.field_1724;
        // No world joined yet (title screen): only the beams age.
        if (player == null) return;

        BattlesuitEvents.clientTick(player);

        // The wheel opens on a press of its key while no screen is open; the wheel itself confirms
        // once the key is released.
        boolean wheel = false;
        while (QFKeys.STAFF_WHEEL.method_1436()) wheel = true;
        if (wheel && client.field_1755 == null) openWheel(client, player);

        // Blink: jump pressed again while in the air with an anklet worn (the inferred gesture; no
        // loader binds a key for it). By now this tick's jump has lifted the player, so "in the air"
        // is read from the end of the last tick. Players who may fly keep double-jump for flight.
        // The server decides everything else (power, cooldown, destination).
        boolean jumped = false;
        while (client.field_1690.field_1903.method_1436()) jumped = true;
        if (jumped && client.field_1755 == null && inAir
                && !player.method_31549().field_7478 && !PhaseAnkletItem.find(player).method_7960()) {
            QuantumNetworking.sendToServer(new BlinkPacket());
        }
        inAir = !player.method_24828();
    }

    /** Opens the wheel for the first hand holding a staff, as SelectModulePacket picks it, if the player has modules. */
    private static void openWheel(class_310 client, class_746 player) {
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = player.method_5998(hand);
            if (stack.method_7909() instanceof QuantumStaffItem) {
                List<StaffModules.Found> modules = StaffModules.find(player);
                // The wheel needs at least one module to show.
                if (!modules.isEmpty()) {
                    client.method_1507(new ModuleWheelScreen(modules, QuantumStaffItem.selected(stack)));
                }
                return;
            }
        }
    }
}
