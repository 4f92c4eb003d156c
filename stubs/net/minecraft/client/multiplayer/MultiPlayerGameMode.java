// Stand-in for Minecraft's MultiPlayerGameMode: only what the mod and the stand-in game use.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {

    /**
     * Starts in creative here, unlike Minecraft's game mode, which starts in survival until the
     * server sets it.
     */
    public GameType gameType = GameType.CREATIVE;

    public GameType m_105295_() {
        return gameType;
    }

}
