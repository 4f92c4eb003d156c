// Stand-in for Minecraft's ResourceLocation: only what the mod and the stand-in game use.
package net.minecraft.resources;

/**
 * Nothing is checked here, unlike Minecraft, which throws on characters not allowed in a namespace
 * or path.
 */
public record ResourceLocation(String namespace, String path) {

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

}
