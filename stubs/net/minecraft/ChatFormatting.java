// Stand-in for Minecraft's ChatFormatting: only what the mod and the stand-in game use.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN, DARK_AQUA, DARK_PURPLE, GRAY, GREEN, AQUA, RED, LIGHT_PURPLE
}
