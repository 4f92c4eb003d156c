// Stand-in for Minecraft's BufferBuilder: keeps each vertex's position and colour (x, y, z, red, green, blue, alpha).
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {

    private final List<float[]> vertices = new ArrayList<>();
    private final float[] vertex = new float[7];
    private VertexFormat.Mode mode;

    /**
     * The capacity is ignored; the list grows as needed.
     */
    public BufferBuilder(int capacity) {
    }

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        this.mode = mode;
        vertices.clear();
    }

    @Override
    public VertexConsumer m_85982_(Matrix4f pose, float x, float y, float z) {
        vertex[0] = x;
        vertex[1] = y;
        vertex[2] = z;
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        vertex[3] = red;
        vertex[4] = green;
        vertex[5] = blue;
        vertex[6] = alpha;
        return this;
    }

    @Override
    public VertexConsumer m_85977_(Matrix3f normal, float x, float y, float z) {
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(vertex.clone());
    }

    public RenderedBuffer m_231175_() {
        return new RenderedBuffer(mode, List.copyOf(vertices));
    }

    public record RenderedBuffer(VertexFormat.Mode mode, List<float[]> vertices) {
    }

}
