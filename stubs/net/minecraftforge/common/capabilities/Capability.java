// Stand-in for Forge's Capability: only what the mod and the stand-in game use.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {

    private final String name;

    Capability(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

}
