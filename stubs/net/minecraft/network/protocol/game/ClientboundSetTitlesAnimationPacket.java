// Stand-in for Minecraft's ClientboundSetTitlesAnimationPacket: only what the mod and the stand-in game use.
package net.minecraft.network.protocol.game;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet<ClientPacketListener> {

    @Override
    public void handle(ClientPacketListener listener) {
        // The listener is ignored; in Minecraft the packet goes through it, which then sets the
        // title timings.
        Minecraft.m_91087_().f_91065_.m_168684_(fadeIn, stay, fadeOut);
    }

}
