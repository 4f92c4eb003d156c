// Stand-in for Minecraft's DefaultVertexFormat: only what the mod and the stand-in game use.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {

    /**
     * Holds no elements, unlike Minecraft's.
     */
    public static final VertexFormat f_166851_ = new VertexFormat();

}
