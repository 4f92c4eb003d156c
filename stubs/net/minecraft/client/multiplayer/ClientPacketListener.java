// Stand-in for Minecraft's ClientPacketListener: only what the mod and the stand-in game use.
package net.minecraft.client.multiplayer;

import net.minecraft.network.Connection;

public class ClientPacketListener {

    private final Connection connection;

    public ClientPacketListener(Connection connection) {
        this.connection = connection;
    }

    public Connection m_6198_() {
        return connection;
    }

}
