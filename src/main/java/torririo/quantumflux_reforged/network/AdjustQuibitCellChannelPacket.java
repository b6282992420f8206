/*
 * Client-to-server message asking to shift the channel of the quibit cell held in a given hand by
 * delta. The server decodes it, then on the main thread looks up the sender's held stack and
 * passes delta to QuibitCellItem.changeChannel.
 */
package torririo.quantumflux_reforged.network;

import java.util.function.Supplier;

import torririo.quantumflux_reforged.item.QuibitCellItem;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class AdjustQuibitCellChannelPacket {

    private final InteractionHand hand;
    private final int delta;

    public AdjustQuibitCellChannelPacket(InteractionHand hand, int delta) {
        this.hand = hand;
        this.delta = delta;
    }

    /**
     * Reads the fields in the same order that write emits them: hand first, then delta.
     */
    public AdjustQuibitCellChannelPacket(FriendlyByteBuf buf) {
        this.hand = buf.m_130066_(InteractionHand.class);
        this.delta = buf.m_130242_();
    }

    public void write(FriendlyByteBuf buf) {
        buf.m_130068_(hand);
        buf.m_130130_(delta);
    }

    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // Skip the packet when no player sent it.
            if (player == null) return;
            ItemStack stack = player.m_21120_(hand);
            // Do nothing unless that hand still holds a quibit cell.
            if (!(stack.m_41720_() instanceof QuibitCellItem)) return;
            QuibitCellItem.changeChannel(stack, delta);
        });
        ctx.setPacketHandled(true);
    }
}
