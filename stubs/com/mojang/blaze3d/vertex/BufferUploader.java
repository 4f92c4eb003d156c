// Stand-in for Minecraft's BufferUploader: instead of drawing, prints the vertex count, mode, bounds and colour of what it is given.
package com.mojang.blaze3d.vertex;

import java.util.Locale;

public class BufferUploader {

    /**
     * Prints a line instead of drawing, unlike Minecraft; the colour is the first vertex's, or all
     * zeros when the buffer is empty.
     */
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
        float[] min = { Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE };
        float[] max = { -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
        for (float[] vertex : buffer.vertices()) {
            for (int axis = 0; axis < 3; axis++) {
                min[axis] = Math.min(min[axis], vertex[axis]);
                max[axis] = Math.max(max[axis], vertex[axis]);
            }
        }
        float[] first = buffer.vertices().isEmpty() ? new float[7] : buffer.vertices().get(0);
        System.out.println(String.format(Locale.ROOT, "drew %d vertices as %s x %.2f..%.2f y %.2f..%.2f z %.2f..%.2f colour %.2f %.2f %.2f alpha %.2f", buffer.vertices().size(),
            buffer.mode(), min[0], max[0], min[1], max[1], min[2], max[2], first[3], first[4], first[5], first[6]));
    }

}
