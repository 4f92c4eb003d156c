// Stand-in for Minecraft's CommandSourceStack: a player running a command.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {

    private static final SimpleCommandExceptionType NOT_PLAYER = new SimpleCommandExceptionType(() -> "A player is required to run this command here");

    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) {
            throw NOT_PLAYER.create();
        }
        return player;
    }

    /**
     * With no player this is false, unlike Minecraft, which checks the source's own permission
     * level, so a console source can pass.
     */
    public boolean m_6761_(int level) {
        return player != null && player.m_20310_(level);
    }

}
