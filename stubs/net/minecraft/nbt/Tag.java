// Stand-in for Minecraft's Tag: only what the mod and the stand-in game use.
package net.minecraft.nbt;

/**
 * Empty here, unlike Minecraft's Tag, which declares writing, copying and a type id.
 */
public interface Tag {
}
