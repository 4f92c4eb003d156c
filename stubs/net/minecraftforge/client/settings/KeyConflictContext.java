// Stand-in for Forge's KeyConflictContext: only what the mod and the stand-in game use.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    IN_GAME
}
