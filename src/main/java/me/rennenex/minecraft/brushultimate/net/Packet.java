/*
 * Base type for each message on the channel: write serializes its fields into the buffer, and
 * handle runs on the receiving side with the network context.
 */
package me.rennenex.minecraft.brushultimate.net;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public abstract class Packet {

    public abstract void write(FriendlyByteBuf buf);

    public abstract boolean handle(Supplier<NetworkEvent.Context> ctx);

}
