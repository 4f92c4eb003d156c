/*
 * Gives every server-to-client packet one fixed handle: it takes the network context from the
 * supplier, runs the subclass's handleOnClient with it, then marks the packet handled and reports
 * success.
 */
package me.rennenex.minecraft.brushultimate.net;

import java.util.function.Supplier;

import net.minecraftforge.network.NetworkEvent;

/**
 * A packet sent from the server to the client; Network registers it for PLAY_TO_CLIENT.
 */
public abstract class ClientboundPacket extends Packet {

    @Override
    public final boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        handleOnClient(context);
        context.setPacketHandled(true);
        return true;
    }

    protected abstract void handleOnClient(NetworkEvent.Context context);

}
