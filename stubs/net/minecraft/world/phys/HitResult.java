// Stand-in for Minecraft's HitResult: only what the mod and the stand-in game use.
package net.minecraft.world.phys;

public abstract class HitResult {

    public abstract Type m_6662_();

    public enum Type {
        MISS, BLOCK, ENTITY
    }

}
