// Stand-in for Forge's Capability: only what the mod and the stand-in game use.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {

    Capability() {
    }

}
