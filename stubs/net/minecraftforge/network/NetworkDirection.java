// Stand-in for Forge's NetworkDirection: only what the mod and the stand-in game use.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
