// Stand-in for Minecraft's Connection: the in-memory link between the client and the integrated server.
package net.minecraft.network;

import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class Connection {

    /**
     * Unlike Minecraft's Netty-backed Connection, this only holds the server listener directly.
     */
    public ServerGamePacketListenerImpl server;

}
