// Stand-in for Minecraft's VertexFormat: only what the mod and the stand-in game use.
package com.mojang.blaze3d.vertex;

public class VertexFormat {

    /**
     * Only LINES here.
     */
    public enum Mode {
        LINES
    }

}
