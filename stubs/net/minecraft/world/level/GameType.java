// Stand-in for Minecraft's GameType: only what the mod and the stand-in game use.
package net.minecraft.world.level;

public enum GameType {
    /**
     * Only two modes exist here; Minecraft also has adventure and spectator.
     */
    SURVIVAL, CREATIVE;

    public boolean m_46408_() {
        return this == CREATIVE;
    }
}
