package torririo.quantumflux_reforged.client;

import torririo.quantumflux_reforged.item.QuibitCellItem;
import torririo.quantumflux_reforged.network.AdjustQuibitCellChannelPacket;
import torririo.quantumflux_reforged.network.QuantumNetworking;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.InputEvent;

/**
 * Intercepts scroll events while Shift is held with a Quibit Cell in hand to adjust its channel.
 * <p>
 * Only acts when no screen is open, so scrolling inside a GUI behaves as normal.
 * The event is canceled so the hotbar slot does not also change.
 */
public final class QuibitCellScrollHandler {

    private QuibitCellScrollHandler() {}

    public static void onMouseScrolled(InputEvent.MouseScrollingEvent event) {
        // Every early return leaves the event uncanceled, so vanilla scrolling still happens
        // whenever no cell is adjusted.
        if (!Screen.m_96638_() || Minecraft.m_91087_().f_91080_ != null) {
            return;
        }
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        // The main hand wins when both hands hold a cell. Null means neither hand holds one.
        InteractionHand hand = findQuibitCellHand(player);
        if (hand == null) return;

        // Positive scroll delta steps up by one, anything else steps down by one
        int direction = event.getScrollDelta() > 0 ? 1 : -1;
        QuantumNetworking.CHANNEL.sendToServer(new AdjustQuibitCellChannelPacket(hand, direction));
        // Canceled only on this path, after the packet is sent, so the hotbar stays put only when
        // a cell was adjusted.
        event.setCanceled(true);
    }

    private static InteractionHand findQuibitCellHand(Player player) {
        if (player.m_21205_().m_41720_() instanceof QuibitCellItem) return InteractionHand.MAIN_HAND;
        if (player.m_21206_().m_41720_() instanceof QuibitCellItem) return InteractionHand.OFF_HAND;
        return null;
    }
}
