// Stand-in for Minecraft's Packet: only what the mod and the stand-in game use.
package net.minecraft.network.protocol;

@FunctionalInterface
public interface Packet<T> {

    /**
     * Only handling is declared; Minecraft's packets also write themselves to a buffer.
     */
    void handle(T listener);

}
