/*
 * Gives every client-to-server packet one fixed handle: it takes the network context from the
 * supplier, runs the subclass's handleOnServer with it, then marks the packet handled and reports
 * success.
 */
package me.rennenex.minecraft.brushultimate.net;

import java.util.function.Supplier;

import net.minecraftforge.network.NetworkEvent;

/**
 * A packet sent from the client to the server; Network registers it for PLAY_TO_SERVER.
 */
public abstract class ServerboundPacket extends Packet {

    @Override
    public final boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        handleOnServer(context);
        context.setPacketHandled(true);
        return true;
    }

    protected abstract void handleOnServer(NetworkEvent.Context context);

}
