// Stand-in for Minecraft's Player: only what the mod and the stand-in game use.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {

    public int permissionLevel;

    protected Player(Level level) {
        super(level);
    }

    public boolean m_20310_(int level) {
        return permissionLevel >= level;
    }

}
