// Stand-in for Minecraft's InputConstants: only what the mod and the stand-in game use.
package com.mojang.blaze3d.platform;

public class InputConstants {

    /**
     * Only KEYSYM here; Minecraft's also has SCANCODE and MOUSE.
     */
    public enum Type {
        KEYSYM
    }

}
