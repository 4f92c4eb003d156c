// Stand-in for Minecraft's ServerGamePacketListenerImpl: hands each packet to the client of the stand-in game.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {

    public final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    /**
     * Handled at once on the client, unlike Minecraft, which sends the packet over the network
     * connection.
     */
    public void m_9829_(Packet<ClientPacketListener> packet) {
        packet.handle(Minecraft.m_91087_().m_91403_());
    }

}
